/*
 * Abstract data-binding base for the screen_view_model layout. It exposes six views of that layout
 * as public final fields and holds the ScreenViewModel for subclasses. Its static factories either
 * inflate the layout or bind a view that already exists. They default the binding component to
 * DataBindingUtil.getDefaultComponent() and build the concrete binding through ViewDataBinding
 * with LayoutIds.screen_view_model.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import viewmodels.ScreenViewModel;

import resources.LayoutIds;

public abstract class ScreenViewModelBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from views the subclass passes in.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomNavigation;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final FrameLayout screenViewModelCustomView;

  @Bindable
  protected ScreenViewModel mViewModel;

  public ScreenViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, AppBarLayout appBarLayout, FrameLayout bottomNavigation,
      FrameLayout contentFrame, DrawerLayout navigationDrawer,
      FrameLayout screenViewModelCustomView) {
    // _localFieldCount sets how many observable slots the binding tracks; the subclass chooses it
    // along with the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.contentFrame = contentFrame;
    this.navigationDrawer = navigationDrawer;
    this.screenViewModelCustomView = screenViewModelCustomView;
  }

  /**
   * Abstract here; the concrete binding decides how a new view model is applied to the views.
   */
  public abstract void setViewModel(@Nullable ScreenViewModel ViewModel);

  @Nullable
  public ScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScreenViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The factories without a component argument all fall back to
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ScreenViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ScreenViewModelBinding>inflateInternal(inflater, LayoutIds.screen_view_model, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScreenViewModelBinding>inflateInternal(inflater, LayoutIds.screen_view_model, null, false, component);
  }

  @Nullable
  @Deprecated
  public static ScreenViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the cast assumes the
    // view came from screen_view_model.
    return (ScreenViewModelBinding)bind(component, view, LayoutIds.screen_view_model);
  }
}
