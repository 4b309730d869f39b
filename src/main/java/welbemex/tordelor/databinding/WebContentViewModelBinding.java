/*
 * Abstract data binding for the web content layout, exposing the browserControl frame and the
 * bound WebContentViewModel. Its static factories all resolve to LayoutIds.web_content_view_model.
 * The short overloads pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result, while the subclass
 * implements setViewModel.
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

import app.content.binding.WebContentViewModel;

import resources.LayoutIds;

/**
 * The base implementation for [WebContentViewModelBindingImpl].
 *
 * @property browserControl a browser control UI for the web content fragment.
 */
public abstract class WebContentViewModelBinding extends ViewDataBinding {
  /**
   * Set once from the constructor; the subclass binds a ContentEvent into it and switches its
   * visibility on each binding pass.
   */
  public final FrameLayout browserControl;

  /**
   * Only the subclass writes this; getViewModel returns null until a model is set.
   */
  @Bindable
  protected WebContentViewModel mViewModel;

  public WebContentViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout browserControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserControl = browserControl;
  }

  public abstract void setViewModel(@Nullable WebContentViewModel viewModel);

  @Nullable
  public WebContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebContentViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so this overload and the four-argument one behave the
    // same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebContentViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WebContentViewModelBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.web_content_view_model, root, attachToRoot, component);
  }

  @NonNull
  public static WebContentViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebContentViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the returned root view.
    return (WebContentViewModelBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.web_content_view_model, null, false, component);
  }

  @NonNull
  public static WebContentViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebContentViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view tree from this layout instead of inflating a new one.
    return (WebContentViewModelBinding) ViewDataBinding.bind(component, view,
        LayoutIds.web_content_view_model);
  }
}
