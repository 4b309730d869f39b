/*
 * Abstract data-binding base for the navigation_menu_view_model layout. It stores the bound
 * NavigationMenuViewModel for subclasses and offers static inflate and bind factories. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload. That overload calls ViewDataBinding with
 * LayoutIds.navigation_menu_view_model to build the concrete binding.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewmodels.NavigationMenuViewModel;

import resources.LayoutIds;

public abstract class NavigationMenuViewModelBinding extends ViewDataBinding {
  @Bindable
  protected NavigationMenuViewModel mViewModel;

  public NavigationMenuViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract here; the implementation shown stores the value in mViewModel, marks it dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable NavigationMenuViewModel ViewModel);

  @Nullable
  public NavigationMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavigationMenuViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationMenuViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static NavigationMenuViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<NavigationMenuViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_view_model, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NavigationMenuViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavigationMenuViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_view_model, null, false, component);
  }

  @Nullable
  @Deprecated
  public static NavigationMenuViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of inflating a new one; the cast assumes
    // that view came from this layout.
    return (NavigationMenuViewModelBinding)bind(component, view, LayoutIds.navigation_menu_view_model);
  }
}
