/*
 * Wraps an already inflated close row; getRoot returns exactly the view that was passed in.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/close_user_menu_view_model: the user menu's close row.
 */
public final class CloseUserMenuBinding implements ViewBinding {
  public final View root;

  public CloseUserMenuBinding(View root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
