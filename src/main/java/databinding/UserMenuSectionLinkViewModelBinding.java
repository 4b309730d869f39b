/*
 * Holds seven views of the link row, all supplied by the constructor; nothing here inflates them
 * or checks that they belong together.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/user_menu_section_link_view_model: a link row with its icon, title and
 * subtitle, below an optional heading space.
 */
public final class UserMenuSectionLinkViewModelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout navMenuTextContainer;

  public final TextView navmenuItemSubtitle;

  public final TextView navmenuItemTitle;

  public final LinearLayout userMenuSectionLinkContainer;

  public final View userMenuSectionLinkHeadingSpace;

  public final ImageView userMenuSectionLinkIcon;

  /**
   * Arguments follow the field order with root first. Title and subtitle are both TextViews, as
   * are the two containers both LinearLayouts, so swapping either pair still compiles.
   */
  public UserMenuSectionLinkViewModelBinding(LinearLayout rootView, LinearLayout navMenuTextContainer, TextView navmenuItemSubtitle,
      TextView navmenuItemTitle, LinearLayout userMenuSectionLinkContainer, View userMenuSectionLinkHeadingSpace,
      ImageView userMenuSectionLinkIcon) {
    this.rootView = rootView;
    this.navMenuTextContainer = navMenuTextContainer;
    this.navmenuItemSubtitle = navmenuItemSubtitle;
    this.navmenuItemTitle = navmenuItemTitle;
    this.userMenuSectionLinkContainer = userMenuSectionLinkContainer;
    this.userMenuSectionLinkHeadingSpace = userMenuSectionLinkHeadingSpace;
    this.userMenuSectionLinkIcon = userMenuSectionLinkIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
