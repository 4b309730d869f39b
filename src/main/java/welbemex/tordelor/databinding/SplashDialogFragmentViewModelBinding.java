/*
 * Declares the binding for the splash dialog layout: it holds the snackbar anchor view and the
 * bindable SplashDialogViewModel. Its static inflate and bind overloads supply the default binding
 * component when none is given, and resolve to an instance for the splash dialog layout id.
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

import ja.LayoutIds;

import nb.SplashDialogViewModel;

public abstract class SplashDialogFragmentViewModelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout snackbarAnchor;

  /**
   * Written by setViewModel in the subclass and read back unchanged by getViewModel.
   */
  @Bindable
  protected SplashDialogViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots the subclass will
   * register.
   */
  public SplashDialogFragmentViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout snackbarAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackbarAnchor = snackbarAnchor;
  }

  public abstract void setViewModel(@Nullable SplashDialogViewModel viewModel);

  @Nullable
  public SplashDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  public static SplashDialogFragmentViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SplashDialogFragmentViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashDialogFragmentViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take no component reach this path with DataBindingUtil's default
    // component.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.splash_dialog_fragment_view_model, root, attachToRoot, component);
  }

  @Deprecated
  public static SplashDialogFragmentViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.splash_dialog_fragment_view_model, null, false, component);
  }

  /**
   * Binds a view already inflated from the splash dialog layout, and casts the result to this
   * type.
   */
  public static SplashDialogFragmentViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashDialogFragmentViewModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SplashDialogFragmentViewModelBinding)bind(component, view, LayoutIds.splash_dialog_fragment_view_model);
  }
}
