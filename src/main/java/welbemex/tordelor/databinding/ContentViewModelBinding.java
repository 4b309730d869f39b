/*
 * Abstract base holding the bound ContentViewModel. ContentViewModelBindingImpl implements
 * setViewModel, which stores into mViewModel and then marks the binding dirty and requests a
 * rebind.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.binding.ContentViewModel;

/**
 * Binding for the content_view_model layout: one frame that shows the view model's content.
 */
public abstract class ContentViewModelBinding extends ViewDataBinding {
  @Bindable
  protected ContentViewModel mViewModel;

  public ContentViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ContentViewModel viewModel);

  /**
   * Null until setViewModel is first called, or after it is called with null.
   */
  @Nullable
  public ContentViewModel getViewModel() {
    return mViewModel;
  }
}
