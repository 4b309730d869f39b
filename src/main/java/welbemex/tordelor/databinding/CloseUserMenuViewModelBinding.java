/*
 * Declares the binding type for the close-user-menu layout: a bindable close-menu view model
 * field, an abstract setter that subclasses implement, and static factories that inflate the
 * layout or bind an existing view. The three-argument and one-argument factories delegate to
 * deprecated overloads, passing DataBindingUtil's default component. Those overloads hand the
 * layout id to the data binding runtime, which builds the concrete binding.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ja.LayoutIds;

public abstract class CloseUserMenuViewModelBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
     * view model is set.
     */
    @Bindable
    protected dc.CloseUserMenuViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData or observable slots the subclass will track.
     */
    public CloseUserMenuViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setViewModel(@Nullable dc.CloseUserMenuViewModel viewModel);

    @Nullable
    public dc.CloseUserMenuViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CloseUserMenuViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component in place of a caller-supplied one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CloseUserMenuViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CloseUserMenuViewModelBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloseUserMenuViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies the layout parameters.
        return androidx.databinding.ViewDataBinding.<CloseUserMenuViewModelBinding>inflateInternal(inflater, LayoutIds.close_user_menu_view_model, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CloseUserMenuViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the view is not attached and its root layout parameters are not
        // resolved against any parent.
        return androidx.databinding.ViewDataBinding.<CloseUserMenuViewModelBinding>inflateInternal(inflater, LayoutIds.close_user_menu_view_model, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CloseUserMenuViewModelBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an already inflated view, using the layout id to pick this binding type for it.
        return (CloseUserMenuViewModelBinding)bind(component, view, LayoutIds.close_user_menu_view_model);
    }
}
