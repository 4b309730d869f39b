/*
 * Concrete binding for the web content layout that pushes three values read from
 * WebContentViewModel onto two FrameLayouts. setViewModel and invalidateAll set bits 0x1 and 0x2
 * in a dirty word and request a rebind. executeBindings clears the word under the lock, and if
 * either bit was set it reads openInNativeBrowser, content and owner from the model. The content
 * goes to browserControl through jb.BindingAdapters.bindControl, the flag sets browserControl's
 * visibility, and owner goes to the second frame through bindWebView.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welbemex.tordelor.BR;

public class WebContentViewModelBindingImpl extends WebContentViewModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public WebContentViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebContentViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is browserControl, bindings[0] the root ConstraintLayout and bindings[2] the
        // frame that receives the web view model.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.browserControl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; the 0x3 mask in executeBindings still treats the
                // pass as dirty.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false with no state change.
        if (BR.viewModel == variableId) {
            setViewModel((app.content.binding.WebContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.content.binding.WebContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(welbemex.tordelor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps a concurrent setViewModel from losing
        // its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model: false for the flag and null for both content and owner, so a
        // cleared model still runs all three adapters with these values.
        boolean viewModelIsInitialized = false;
        app.content.binding.ContentEvent viewModelControl = null;
        app.content.binding.WebViewViewModel viewModelWebViewModel = null;
        app.content.binding.WebContentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openInNativeBrowser
                    viewModelIsInitialized = viewModel.getOpenInNativeBrowser();
                    // read viewModel.content
                    viewModelControl = viewModel.getContent();
                    // read viewModel.owner
                    viewModelWebViewModel = viewModel.getOwner();
                }
        }
        // Same 0x3 mask as the read step; the adapters run on every dirty pass whether or not the
        // values actually changed.
        if ((dirtyFlags & 0x3L) != 0) {
            jb.BindingAdapters.bindControl(this.browserControl, viewModelControl);
            // The boolean is turned into a View visibility constant; with a null model it is
            // false.
            this.browserControl.setVisibility(VisibilityConverter.toVisibility(viewModelIsInitialized));
            jb.BindingAdapters.bindWebView(this.mboundView2, viewModelWebViewModel);
        }
    }
}
