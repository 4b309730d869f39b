/*
 * Abstract data binding for the web view layout that holds only the bound WebViewViewModel and
 * exposes no view fields. Its static factories resolve to LayoutIds.web_view_view_model. The short
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result, while the
 * subclass implements setViewModel.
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

import app.content.binding.WebViewViewModel;

import resources.LayoutIds;

/**
 * The base implementation for [WebViewViewModelBindingImpl].
 */
public abstract class WebViewViewModelBinding extends ViewDataBinding {
  /**
   * Read by getViewModel and written only by a subclass; null until a model is set.
   */
  @Bindable
  protected WebViewViewModel mViewModel;

  /**
   * Takes no view arguments; only the component, the root and the local field count reach
   * ViewDataBinding.
   */
  public WebViewViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebViewViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so with true the inflated view is added to root.
    return (WebViewViewModelBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.web_view_view_model, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root view.
    return (WebViewViewModelBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.web_view_view_model, null, false, component);
  }

  @NonNull
  public static WebViewViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree from the web_view_view_model layout instead of inflating a new
    // one.
    return (WebViewViewModelBinding) ViewDataBinding.bind(component, view,
        LayoutIds.web_view_view_model);
  }
}
