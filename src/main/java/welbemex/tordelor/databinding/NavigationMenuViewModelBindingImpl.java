/*
 * Binds a NavigationMenuViewModel to a ConstraintLayout root, a RecyclerView and a BusyBox. The
 * root's background comes from the menuTheme LiveData, the list from the itemViewModels LiveData,
 * and the BusyBox visibility from whether that list is empty. Both LiveData are registered as
 * local fields 0 and 1, so their changes reach onFieldChange and set dirty bits 0x1 and 0x2.
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings masks these bits, so a theme
 * change only redraws the background (mask 0xd) and a list change only updates the list and
 * BusyBox (mask 0xe).
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import androidx.lifecycle.ViewModel;

import viewmodels.NavigationMenuViewModel;

import java.util.List;

import resources.ColorIds;

import bindings.RecyclerViewBindings;

import welbemex.tordelor.BR;

import themes.SearchViewStyle;

public class NavigationMenuViewModelBindingImpl extends NavigationMenuViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final welbemex.tordelor.views.BusyBox mboundView2;

    public NavigationMenuViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavigationMenuViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for menuTheme and slot 1 for itemViewModels, matching the ids
        // later passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (welbemex.tordelor.views.BusyBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone runs both the theme and the list blocks, because 0x8 & 0xd and 0x8 &
                // 0xe are both nonzero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NavigationMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NavigationMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot id decides the cast: executeBindings registered slot 0 with menuTheme
                // and slot 1 with itemViewModels.
                return onChangeViewModelMenuTheme((LiveData<SearchViewStyle>) object, fieldId);
            case 1 :
                return onChangeViewModelItemViewModels((MediatorLiveData<List<ViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMenuTheme(LiveData<SearchViewStyle> ViewModelMenuTheme, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; returning true makes the framework
        // schedule a rebind, and false drops the change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModels(MediatorLiveData<List<ViewModel>> ViewModelItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<SearchViewStyle> viewModelMenuTheme = null;
        LiveData<List<ViewModel>> viewModelItemViewModels = null;
        List<ViewModel> viewModelItemViewModelsGetValue = null;
        int viewModelMenuThemeGetValueBackgroundColor = 0;
        SearchViewStyle viewModelMenuThemeGetValue = null;
        int viewModelMenuThemeGetValueBackgroundColorOrDefault = 0;
        NavigationMenuViewModel viewModel = mViewModel;
        boolean viewModelMenuThemeGetValueJavaLangObjectNull = false;
        boolean viewModelItemViewModelsGetValueEmpty = false;


        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuTheme
                        viewModelMenuTheme = viewModel.menuTheme;
                    }
                    // Re-registered on every pass, so a new view model's menuTheme gets observed
                    // and passing null stops watching the old one.
                    updateLiveDataRegistration(0, viewModelMenuTheme);


                    if (viewModelMenuTheme != null) {
                        // read viewModel.menuTheme.getValue()
                        viewModelMenuThemeGetValue = viewModelMenuTheme.getValue();
                    }


                    // read viewModel.menuTheme.getValue() == null
                    viewModelMenuThemeGetValueJavaLangObjectNull = ((viewModelMenuThemeGetValue) == (null));
                // Bits 0x10 and 0x20 live only in the local copy and record which side of the null
                // check was taken; 0x10 gates reading backgroundColor below.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelMenuThemeGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // Runs for 0x2 (list changed), 0x4 (new view model) or 0x8 (full invalidation); a
            // theme-only change, 0x1, skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemViewModels
                        viewModelItemViewModels = viewModel.itemViewModels;
                    }
                    // Slot 1 is re-registered the same way as slot 0, following any new
                    // itemViewModels.
                    updateLiveDataRegistration(1, viewModelItemViewModels);


                    if (viewModelItemViewModels != null) {
                        // read viewModel.itemViewModels.getValue()
                        viewModelItemViewModelsGetValue = viewModelItemViewModels.getValue();
                    }


                    // the busy indicator shows while there are no items
                    viewModelItemViewModelsGetValueEmpty = viewModelItemViewModelsGetValue == null || viewModelItemViewModelsGetValue.size() == 0;
            }
        }

        if((dirtyFlags & 0x10L) != 0) {
            if(viewModelMenuThemeGetValue != null) {
                // read viewModel.menuTheme.getValue().backgroundColor
                viewModelMenuThemeGetValueBackgroundColor = viewModelMenuThemeGetValue.backgroundColor;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.menuTheme.getValue() == null ? @color/defaultNavmenuBackgroundColor : viewModel.menuTheme.getValue().backgroundColor
                viewModelMenuThemeGetValueBackgroundColorOrDefault = ((viewModelMenuThemeGetValueJavaLangObjectNull) ? (getColorFromResource(mboundView0, ColorIds.defaultNavmenuBackgroundColor)) : (viewModelMenuThemeGetValueBackgroundColor));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelMenuThemeGetValueBackgroundColorOrDefault));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the list value as is, which may be null.
            RecyclerViewBindings.setItems(this.mboundView1, viewModelItemViewModelsGetValue);
            // The empty flag (true for a null list or a list of size 0, false for a list of 3) is
            // turned into a visibility by VisibilityConverter.
            this.mboundView2.setVisibility(VisibilityConverter.toVisibility(viewModelItemViewModelsGetValueEmpty));
        }
    }
    /**
     * Declared after the methods but set before the constructor body runs, so the constructor's
     * invalidateAll replaces this all-ones start with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
