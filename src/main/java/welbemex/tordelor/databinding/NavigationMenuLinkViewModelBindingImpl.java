/*
 * Fills a menu link row from a NavigationMenuLinkViewModel: the title into the first TextView, the
 * subtitle into the second, colours from its style, and clicks on the whole LinearLayout back to
 * the view model. Dirty bit 0x1 comes from setViewModel and 0x2 from invalidateAll.
 * executeBindings clears both under the lock, rebinds the texts for either bit, and attaches the
 * listener only for 0x2. Changes inside the view model are not observed.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.content.binding.NavigationMenuLinkViewModel;

import callback.OnClickCallback;

import themes.SearchViewStyle;

import welbemex.tordelor.BR;

/**
 * Binds a link row of the navigation menu (root LinearLayout, title and subtitle TextViews) to a
 * NavigationMenuLinkViewModel; a click is handed to the view model.
 */
public class NavigationMenuLinkViewModelBindingImpl extends ViewDataBinding implements OnClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private NavigationMenuLinkViewModel mViewModel;

    public NavigationMenuLinkViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: bindings[0] is the root LinearLayout, bindings[1] the title and
        // bindings[2] the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavigationMenuLinkViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A single click listener kept for the binding's life; the handler below does not read its
        // id.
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
            setViewModel((NavigationMenuLinkViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NavigationMenuLinkViewModel ViewModel) {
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
        NavigationMenuLinkViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        SearchViewStyle viewModelStyle = null;

        // Unlike the footer binding, a null view model still reaches the setters: both texts
        // become null and the subtitle is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                    viewModelSubtitle = viewModel.subtitle;
                    viewModelStyle = viewModel.style;
                }
            this.mboundView1.setText(viewModelTitle);
            // Visibility follows null, not emptiness: a subtitle of "" leaves the row VISIBLE with
            // no text, and only null makes it GONE.
            this.mboundView2.setText(viewModelSubtitle);
            // the subtitle row only shows when there is a subtitle
            this.mboundView2.setVisibility(viewModelSubtitle != null ? View.VISIBLE : View.GONE);
            // Without a style the colours are left as they were; with one, the title takes
            // textColor and the subtitle hintTextColor.
            if (viewModelStyle != null) {
                this.mboundView1.setTextColor(viewModelStyle.textColor);
                this.mboundView2.setTextColor(viewModelStyle.hintTextColor);
            }
        }
        // 0x2 is set only by invalidateAll, so the row's listener is attached on the first pass
        // rather than on every setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fetched at click time, so a tap calls onClick on whichever model is bound at that
        // moment.
        NavigationMenuLinkViewModel viewModel = mViewModel;
        // With no view model a click does nothing.
        if (viewModel != null) {
            viewModel.onClick();
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x2, so the first pass
     * binds both texts and the listener.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
