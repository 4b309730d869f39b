/*
 * Sets a section heading's text and colour from a NavigationMenuSectionHeaderViewModel; unlike the
 * link and footer rows, it has no click handling. setViewModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears them under the lock and rebinds for either.
 * Nothing inside the view model is observed, so a changed title shows only after setViewModel or
 * invalidateAll.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.content.binding.NavigationMenuSectionHeaderViewModel;

import themes.SearchViewStyle;

import welbemex.tordelor.BR;

/**
 * Binds a section heading of the navigation menu (a TextView) to a
 * NavigationMenuSectionHeaderViewModel.
 */
public class NavigationMenuSectionHeaderViewModelBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;
    @Nullable
    private NavigationMenuSectionHeaderViewModel mViewModel;

    public NavigationMenuSectionHeaderViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavigationMenuSectionHeaderViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, which executeBindings' 0x3 mask still catches, so the first
                // pass after construction binds the heading.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while setViewModel or invalidateAll has set a bit that executeBindings has not
            // yet taken.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((NavigationMenuSectionHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NavigationMenuSectionHeaderViewModel ViewModel) {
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
        NavigationMenuSectionHeaderViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        SearchViewStyle viewModelStyle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the title stays null and the TextView is cleared.
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                    viewModelStyle = viewModel.style;
                }
            this.mboundView0.setText(viewModelTitle);
            // A null style leaves the text colour as it was; only the text is reset.
            if (viewModelStyle != null) {
                // headings are drawn in the accent (icon) colour
                this.mboundView0.setTextColor(viewModelStyle.iconTint);
            }
        }
    }

    /**
     * Its all-ones start lasts only until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
