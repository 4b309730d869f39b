/*
 * Keeps the root frame in step with viewModel.content, a LiveData. setViewModel and the LiveData
 * observer only set dirty bits and ask for a rebind. executeBindings later takes and clears the
 * bits, re-registers the observer on the current content LiveData as local field slot 0, and hands
 * its value to BindingAdapters.bindViewModel. The bits are 0x1 for content changed, 0x2 for view
 * model replaced and 0x4 for a full invalidation; all of them are guarded by the instance lock.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.content.binding.ContentViewModel;

import jb.BindingAdapters;

import welbemex.tordelor.BR;

/**
 * Shows the bound ContentViewModel's content in the root frame; a new content value replaces the
 * shown view.
 */
public class ContentViewModelBindingImpl extends ContentViewModelBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ContentViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContentViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed field is slot 0, content.
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, yet executeBindings tests 0x7, so a full invalidation
                // redoes everything.
                mDirtyFlags = 0x4L;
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
            setViewModel((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as replaced; the content LiveData is read and re-observed in
            // executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((LiveData<ViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(LiveData<ViewModel> ViewModelContent, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind. The LiveData observer reports
        // its changes with BR._all, so any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change that arrives mid-binding
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ViewModel> viewModelContent = null;
        ViewModel viewModelContentGetValue = null;
        ContentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Moves the slot-0 observer to the current LiveData. For example, after
                // setViewModel swaps models, the old model's content stops triggering
                // onChangeViewModelContent, and a null LiveData drops the observer.
                updateLiveDataRegistration(0, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.getValue()
                    viewModelContentGetValue = viewModelContent.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for every dirty case, including a null value; what the frame then shows is up
            // to BindingAdapters.bindViewModel.
            BindingAdapters.bindViewModel(this.mboundView0, viewModelContentGetValue);
        }
    }
     /* flag mapping
         flag 0 (0x1L): viewModel.content
         flag 1 (0x2L): viewModel
         flag 2 (0x4L): null
     flag mapping end*/
}
