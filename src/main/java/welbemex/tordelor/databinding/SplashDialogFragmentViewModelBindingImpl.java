/*
 * Binds the splash dialog layout to a SplashDialogViewModel by passing its splashViewModel into
 * the splash container through BindingAdapters.bindViewModel. It observes no LiveData, so a rebind
 * happens only after setViewModel or invalidateAll. Each of those sets a bit, and executeBindings
 * clears the bits under the object lock and then updates the container.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.SplashViewModel;

import ja.ViewIds;

import jb.BindingAdapters;

import welbemex.tordelor.BR;

import nb.SplashDialogViewModel;

public class SplashDialogFragmentViewModelBindingImpl extends SplashDialogFragmentViewModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The snackbar anchor has no expressions, so it is located by id and placed at index 2.
        sViewsWithIds.put(ViewIds.snackbar_anchor, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout splashContainer;

    public SplashDialogFragmentViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at 0, the splash container at 1, and the id-mapped anchor at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashDialogFragmentViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observer slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.splashContainer = (android.widget.FrameLayout) bindings[1];
        this.splashContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks a full invalidate; it replaces pending bits and triggers the
                // first bind from the constructor.
                mDirtyFlags = 0x2L;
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
            setViewModel((SplashDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 marks a new view model; either flag makes executeBindings re-read
            // splashViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered here, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setViewModel from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplashViewModel viewModelSplashViewModel = null;
        SplashDialogViewModel viewModel = mViewModel;

        // 0x3 is both flags. splashViewModel is a plain field, so replacing it inside the same
        // view model is not seen until the next setViewModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {




                    // read viewModel.splashViewModel
                    viewModelSplashViewModel = ((viewModel != null) ? (viewModel.splashViewModel) : (null));
        }
        // With a null view model the container is bound to null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindViewModel(this.splashContainer, viewModelSplashViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
