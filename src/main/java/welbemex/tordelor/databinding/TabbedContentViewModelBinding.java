/*
 * Declares the binding for the tabbed content layout. It holds only the bindable
 * TabbedContentViewModel, with no view fields, and its static inflate and bind overloads fill in
 * the default binding component and resolve to an instance for the tabbed content layout id.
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

import app.content.binding.TabbedContentViewModel;

import resources.LayoutIds;

/**
 * No views are exposed, so callers interact with the layout only through the view model.
 */
public abstract class TabbedContentViewModelBinding extends ViewDataBinding {
  @Bindable
  protected TabbedContentViewModel mViewModel;

  /**
   * The local field count is passed through for the subclass's observable slots.
   */
  public TabbedContentViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides whether setting the view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable TabbedContentViewModel viewModel);

  @Nullable
  public TabbedContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; the parent supplies layout parameters even when not
   * attached.
   */
  public static TabbedContentViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TabbedContentViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabbedContentViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component arrive here with DataBindingUtil's default component.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.tabbed_content_view_model, root, attachToRoot, component);
  }

  @Deprecated
  public static TabbedContentViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.tabbed_content_view_model, null, false, component);
  }

  /**
   * Binds a view already inflated from the tabbed content layout, and casts the result to this
   * type.
   */
  public static TabbedContentViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabbedContentViewModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TabbedContentViewModelBinding)bind(component, view, LayoutIds.tabbed_content_view_model);
  }
}
