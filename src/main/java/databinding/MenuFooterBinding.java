/*
 * Wraps a single TextView that is the whole footer layout, acting as both its root and its only
 * view.
 */
package databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/navigation_menu_footer_view_model2: the menu footer's text.
 */
public final class MenuFooterBinding implements ViewBinding {
  public final TextView rootView;

  public MenuFooterBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
