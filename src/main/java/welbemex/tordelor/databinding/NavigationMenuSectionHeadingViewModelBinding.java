/*
 * Abstract binding base whose subclass supplies the SearchView and implements setViewModel. Its
 * model type is viewmodels.NavigationMenuSectionHeadingViewModel, not the app.content.binding
 * header model used by the section header binding.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodels.NavigationMenuSectionHeadingViewModel;

/**
 * Base binding for the navigation_menu_section_heading_view_model layout: the navigation menu's
 * search field, navigationMenuHeader.
 */
public abstract class NavigationMenuSectionHeadingViewModelBinding extends ViewDataBinding {
  @NonNull
  public final SearchView navigationMenuHeader;

  /**
   * Null before the first setViewModel; getViewModel returns it as it stands.
   */
  @Bindable
  protected NavigationMenuSectionHeadingViewModel mViewModel;

  public NavigationMenuSectionHeadingViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView navigationMenuHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationMenuHeader = navigationMenuHeader;
  }

  public abstract void setViewModel(@Nullable NavigationMenuSectionHeadingViewModel ViewModel);

  @Nullable
  public NavigationMenuSectionHeadingViewModel getViewModel() {
    return mViewModel;
  }
}
