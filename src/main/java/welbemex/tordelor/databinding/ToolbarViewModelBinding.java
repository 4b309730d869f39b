/*
 * Declares the abstract binding for the toolbar layout: it holds the Toolbar view and the bound
 * ToolbarViewModel, while a subclass such as ToolbarViewModelBindingImpl sets the model and
 * updates the views. The static inflate and bind methods all go through ViewDataBinding with
 * LayoutIds.toolbar_view_model. The overloads without a component pass DataBindingUtil's default
 * component.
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

import appbar.ToolbarViewModel;

import resources.LayoutIds;

public abstract class ToolbarViewModelBinding extends ViewDataBinding {

    @NonNull
    public final welbemex.tordelor.views.Toolbar toolbar;

    /**
     * Read by getViewModel and written by setViewModel in ToolbarViewModelBindingImpl, which also
     * marks the binding dirty.
     */
    @Bindable
    protected ToolbarViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; toolbar is the
     * view the subclass found while mapping the layout.
     */
    public ToolbarViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , welbemex.tordelor.views.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }

    public static ToolbarViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every inflation ends in the deprecated
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarViewModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarViewModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ToolbarViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarViewModelBinding>inflateInternal(inflater, LayoutIds.toolbar_view_model, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ToolbarViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view itself.
        return ViewDataBinding.<ToolbarViewModelBinding>inflateInternal(inflater, LayoutIds.toolbar_view_model, null, false, component);
    }
    @Deprecated
    public static ToolbarViewModelBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for a view that was already inflated from the toolbar layout.
        return (ToolbarViewModelBinding)bind(component, view, LayoutIds.toolbar_view_model);
    }
}
