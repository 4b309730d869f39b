/*
 * Pushes a NavigationMenuFooterViewModel's background, text and text colour onto the root
 * TextView, and routes its clicks back to the view model. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings clears them under the lock, copies the view model's
 * fields when either is set, and attaches the click listener only for 0x2. Nothing is observed, so
 * later changes inside the view model show only after setViewModel or invalidateAll.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.content.binding.NavigationMenuFooterViewModel;

import callback.OnClickCallback;

import welbemex.tordelor.BR;

/**
 * Binds the navigation menu's footer (a TextView) to a NavigationMenuFooterViewModel: its
 * background, text and colour; a click is handed to the view model.
 */
public class NavigationMenuFooterViewModelBindingImpl extends ViewDataBinding implements OnClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private NavigationMenuFooterViewModel mViewModel;

    public NavigationMenuFooterViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavigationMenuFooterViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once and reused. _internalCallbackOnClick does not look at sourceId, so the 1 does
        // not alter what a click does.
        mCallback1 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((NavigationMenuFooterViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NavigationMenuFooterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationMenuFooterViewModel viewModel = mViewModel;

        // Both bits lead here, but with a null view model the view keeps whatever background, text
        // and colour it last showed.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            ViewBindingAdapter.setBackground(this.mboundView0, viewModel.background);
            this.mboundView0.setText(viewModel.text);
            this.mboundView0.setTextColor(viewModel.textColor);
        }
        // Only invalidateAll sets 0x2, so the listener is attached on the first binding and not
        // again on each setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at click time, so a click after setViewModel reaches the new model without
        // re-attaching the listener.
        NavigationMenuFooterViewModel viewModel = mViewModel;
        // With no view model a click does nothing.
        if (viewModel != null) {
            viewModel.onClick();
        }
    }

    /**
     * Its all-ones start is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
