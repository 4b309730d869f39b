/*
 * Abstract data binding for the view pager layout, exposing the layout's TabLayout and the bound
 * ViewPagerViewModel. Its static factories all resolve to LayoutIds.view_pager_view_model. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result to this type, while the subclass supplies setViewModel.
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

import com.google.android.material.tabs.TabLayout;

import fc.ViewPagerViewModel;

import ja.LayoutIds;

/**
 * The base implementation for [ViewPagerViewModelBindingImpl].
 */
public abstract class ViewPagerViewModelBinding extends ViewDataBinding {
  /**
   * Tab strip taken from the inflated layout; it is set once, from the constructor argument the
   * subclass passes in.
   */
  public final TabLayout tabLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel only reads it and returns null until a
   * model has been set.
   */
  @Bindable
  protected ViewPagerViewModel mViewModel;

  public ViewPagerViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable ViewPagerViewModel viewModel);

  @Nullable
  public ViewPagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPagerViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component here makes this overload produce the same binding as the
    // four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPagerViewModelBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.view_pager_view_model, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPagerViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return (ViewPagerViewModelBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.view_pager_view_model, null, false, component);
  }

  @NonNull
  public static ViewPagerViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree from this layout instead of inflating a new one.
    return (ViewPagerViewModelBinding) ViewDataBinding.bind(component, view,
        LayoutIds.view_pager_view_model);
  }
}
