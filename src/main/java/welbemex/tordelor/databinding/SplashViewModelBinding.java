/*
 * Declares the binding for the splash layout, with its background, busy indicator and logo image
 * views and a bindable SplashViewModel. The static inflate and bind overloads fill in the default
 * binding component and resolve to an instance for the splash layout id.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content.binding.SplashViewModel;

import resources.LayoutIds;

public abstract class SplashViewModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView splashBackground;

  @NonNull
  public final ImageView splashBusyBox;

  @NonNull
  public final ImageView splashLogo;

  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * The three image views are handed in already located by the subclass and are stored for direct
   * access by callers.
   */
  public SplashViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView splashBackground, ImageView splashBusyBox, ImageView splashLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashBackground = splashBackground;
    this.splashBusyBox = splashBusyBox;
    this.splashLogo = splashLogo;
  }

  /**
   * The subclass decides whether setting the view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; the parent is used for layout parameters even when not
   * attached.
   */
  public static SplashViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SplashViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component arrive here with DataBindingUtil's default component.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.splash_view_model, root, attachToRoot, component);
  }

  @Deprecated
  public static SplashViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.splash_view_model, null, false, component);
  }

  /**
   * Binds an already inflated splash view and casts the result to this type.
   */
  public static SplashViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashViewModelBinding)bind(component, view, LayoutIds.splash_view_model);
  }
}
