/*
 * Binds a TabbedContentViewModel to a layout whose only bound view is a FrameLayout, and tracks
 * pending work in a long of dirty bits. setViewModel and the two LiveData observers (siteTheme in
 * slot 0, selectedTab in slot 1) set bits under the object lock and ask for a rebind.
 * executeBindings then takes and clears the bits, re-registers the observed LiveData, reads their
 * current values and applies them. The flag mapping at the end of the class names each bit; bit
 * 0x8 is set only by invalidateAll and forces every step.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import jb.BindingAdapters;

import welbemex.tordelor.BR;

import app.content.binding.TabbedContentViewModel;

import theme.SiteTheme;

/**
 * Shows the bound TabbedContentViewModel in one FrameLayout: the background comes from siteTheme
 * and the single child comes from selectedTab.
 */
public class TabbedContentViewModelBindingImpl extends TabbedContentViewModelBinding  {

    /**
     * Both are null because the layout has no included layouts and no extra views with ids, so
     * mapBindings has only the tagged FrameLayout to find.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The layout's single bound view, taken from bindings[0] in the constructor.
     */
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public TabbedContentViewModelBindingImpl(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings walks root looking for 1 tagged view, and the resulting array holds the
        // FrameLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TabbedContentViewModelBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The 2 observed fields match the LiveData slots in onFieldChange: 0 is siteTheme and 1 is
        // selectedTab.
        super(bindingComponent, root, 2
        );
        final FrameLayout _viewModelTabbedContentView = (FrameLayout) bindings[0];
        this.frameLayout = _viewModelTabbedContentView;
        // The tag only served mapBindings to find the view, so it is cleared once the view is
        // captured.
        this.frameLayout.setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Schedules the first pass, so the view gets its initial state even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone is enough because every mask checked in
                // executeBindings includes it.
                mDirtyFlags = 8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TabbedContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TabbedContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model makes executeBindings re-read
            // and re-register both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        // Observers of the viewModel property are told first; requestRebind then schedules the
        // pass rather than running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true marks the
        // binding dirty so a rebind follows, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSiteTheme((LiveData<SiteTheme>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedTab((LiveData<ViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSiteTheme(LiveData<SiteTheme> ViewModelSiteTheme, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id sets the siteTheme bit; any other
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTab(LiveData<ViewModel> ViewModelSelectedTab, int fieldId) {
        // Same rule as for siteTheme, with bit 0x2 for selectedTab.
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
        // Taking and clearing the bits under the lock means a change that arrives while the views
        // are being updated sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the model, a LiveData or its value is null: color 0 and no
        // selected tab.
        int viewModelSiteThemeBackgroundColor = 0;
        LiveData<SiteTheme> viewModelSiteTheme = null;
        LiveData<ViewModel> viewModelSelectedTab = null;
        ViewModel viewModelSelectedTabGetValue = null;
        TabbedContentViewModel viewModel = mViewModel;
        SiteTheme viewModelSiteThemeGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers siteTheme (0x1), a new view model (0x4) and full invalidation (0x8); a
            // selectedTab change alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.siteTheme
                    viewModelSiteTheme = viewModel.siteTheme;
                }
                // Called even with null, so the observer for slot 0 moves to the current LiveData
                // or is dropped when there is none.
                updateLiveDataRegistration(0, viewModelSiteTheme);

                if (viewModelSiteTheme != null) {
                    // read viewModel.siteTheme.getValue()
                    viewModelSiteThemeGetValue = viewModelSiteTheme.getValue();
                }

                // With no theme value the color stays 0, which the background step turns into a
                // fully transparent color drawable.
                if (viewModelSiteThemeGetValue != null) {
                    // read viewModel.siteTheme.getValue().backgroundColor
                    viewModelSiteThemeBackgroundColor = viewModelSiteThemeGetValue.backgroundColor;
                }
            }
            // 0xe is selectedTab (0x2), viewModel (0x4) or full invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTab
                    viewModelSelectedTab = viewModel.selectedTab;
                }
                // Moves the slot 1 observer to the current model's selectedTab, or drops it for a
                // null model.
                updateLiveDataRegistration(1, viewModelSelectedTab);

                if (viewModelSelectedTab != null) {
                    // read viewModel.selectedTab.getValue()
                    viewModelSelectedTabGetValue = viewModelSelectedTab.getValue();
                }
            }
        }
        // Writes come after all reads; for example dirtyFlags 0x2 (selectedTab only) fails 0xd and
        // leaves the background as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(viewModelSiteThemeBackgroundColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // replace the shown content with the view of the active view model
            ViewGroup viewGroup = this.frameLayout;
            // Removing the children first keeps the FrameLayout at one tab view at most, and a
            // null selected tab leaves it empty.
            viewGroup.removeAllViews();
            if (viewModelSelectedTabGetValue != null) {
                viewGroup.addView(BindingAdapters.createView(viewGroup, viewModelSelectedTabGetValue));
            }
        }
    }
     /* flag mapping
        flag 0 (0x1L): viewModel.siteTheme
        flag 1 (0x2L): viewModel.selectedTab
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
