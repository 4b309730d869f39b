/*
 * Holds the heading row's root frame, spacer and text exactly as passed in; nothing here inflates
 * or looks them up.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/user_menu_section_heading_view_model: a spacer above the heading text.
 */
public final class UserMenuSectionHeadingViewModelBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View userMenuSectionHeadingSpacer;

  public final TextView userMenuSectionHeadingText;

  /**
   * Arguments come spacer first, then root, then text, unlike the field order.
   */
  public UserMenuSectionHeadingViewModelBinding(View userMenuSectionHeadingSpacer, FrameLayout rootView, TextView userMenuSectionHeadingText) {
    this.rootView = rootView;
    this.userMenuSectionHeadingSpacer = userMenuSectionHeadingSpacer;
    this.userMenuSectionHeadingText = userMenuSectionHeadingText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
