/*
 * Abstract data-binding class for the bottom_navigation_view_model layout, holding only the
 * BottomNavigationViewModel variable and no view fields. Every static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * ones without a component argument pass DataBindingUtil.getDefaultComponent(), and a subclass
 * implements setViewModel.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import qa.BottomNavigationViewModel;

public abstract class BottomNavigationViewModelBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setViewModel. getViewModel returns it as is, null until one is
     * set.
     */
    @Bindable
    protected BottomNavigationViewModel mViewModel;

    public abstract void setViewModel(BottomNavigationViewModel bottomNavigationViewModel);

    /**
     * localFieldCount is passed straight through as the number of observable sources the subclass
     * tracks.
     */
    public BottomNavigationViewModelBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public BottomNavigationViewModel getViewModel() {
        return this.mViewModel;
    }

    public static BottomNavigationViewModelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomNavigationViewModelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent decides whether the inflated root is added to viewGroup or returned
        // detached.
        return (BottomNavigationViewModelBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.bottom_navigation_view_model, viewGroup, attachToParent, obj);
    }

    public static BottomNavigationViewModelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomNavigationViewModelBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the root comes back detached for the caller to place.
        return (BottomNavigationViewModelBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.bottom_navigation_view_model, null, false, obj);
    }

    public static BottomNavigationViewModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomNavigationViewModelBinding bind(View view, Object obj) {
        // Binds to an existing hierarchy inflated from this layout instead of inflating one.
        return (BottomNavigationViewModelBinding) ViewDataBinding.bind(obj, view, LayoutIds.bottom_navigation_view_model);
    }
}
