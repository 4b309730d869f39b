/*
 * Data-binding class for the activity_full_screen_plugin layout. It exposes that layout's id'd
 * views as final fields and holds the FullScreenPluginViewModel that binding expressions read.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel and applies
 * the bindings.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import ja.LayoutIds;

import welbemex.tordelor.views.FullScreenLoader;

import wb.FullScreenPluginViewModel;

public abstract class ActivityFullScreenPluginBinding extends ViewDataBinding {
    public final View anchor;
    public final AppBarLayout appBarLayout;
    public final FrameLayout contentFrame;
    public final FrameLayout customViewContainer;
    public final DrawerLayout drawerLayout;
    public final FullScreenLoader moduleLoadingIndicator;

    /**
     * Written by the subclass's setViewModel. getViewModel returns it unchanged, so it is null
     * until a view model is set.
     */
    @Bindable
    protected FullScreenPluginViewModel mViewModel;

    public abstract void setViewModel(FullScreenPluginViewModel viewModel);

    /**
     * localFieldCount is how many observable sources the subclass tracks. The view arguments come
     * already resolved from the inflated hierarchy and are stored as given.
     */
    public ActivityFullScreenPluginBinding(Object obj, View view, int localFieldCount, View anchor, AppBarLayout appBarLayout, FrameLayout contentFrame, FrameLayout customViewContainer, DrawerLayout drawerLayout, FullScreenLoader moduleLoadingIndicator) {
        super(obj, view, localFieldCount);
        this.anchor = anchor;
        this.appBarLayout = appBarLayout;
        this.contentFrame = contentFrame;
        this.customViewContainer = customViewContainer;
        this.drawerLayout = drawerLayout;
        this.moduleLoadingIndicator = moduleLoadingIndicator;
    }

    public FullScreenPluginViewModel getViewModel() {
        return this.mViewModel;
    }

    public static ActivityFullScreenPluginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullScreenPluginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ActivityFullScreenPluginBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.activity_full_screen_plugin, viewGroup, attachToParent, obj);
    }

    public static ActivityFullScreenPluginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullScreenPluginBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ActivityFullScreenPluginBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.activity_full_screen_plugin, null, false, obj);
    }

    public static ActivityFullScreenPluginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullScreenPluginBinding bind(View view, Object obj) {
        // Binds to a hierarchy already inflated from this layout instead of inflating a new one.
        return (ActivityFullScreenPluginBinding) ViewDataBinding.bind(obj, view, LayoutIds.activity_full_screen_plugin);
    }
}
