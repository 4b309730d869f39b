/*
 * Concrete binding for the view pager layout that records pending work in a dirty-flag word and
 * applies it in executeBindings. Bit 0x1 marks a new view model from setViewModel and bit 0x2
 * marks a full invalidation. Both paths call requestRebind, which schedules executeBindings. The
 * constructor maps three views from the root, clears their tags and calls invalidateAll so the
 * first pass runs. executeBindings reads and clears the flags under the object lock, then works on
 * the ViewPager2 and the TabLayout.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import gc.ViewPagerAdapter;

import welbemex.tordelor.BR;

import kotlin.jvm.internal.Intrinsics;

public class ViewPagerViewModelBindingImpl extends ViewPagerViewModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 mboundView2;
    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll; every access happens inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ViewPagerViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root LinearLayout, 1 the TabLayout,
        // 2 the ViewPager2; there are no included layouts and no extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPagerViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, matching onFieldChange,
        // which returns false for any change.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate views during mapping are cleared once each view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.viewpager2.widget.ViewPager2) bindings[2];
        this.mboundView2.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; executeBindings
                // tests the mask 0x3, so either bit triggers the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the initial -1 before invalidateAll runs.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // non-null value of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((fc.ViewPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fc.ViewPagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the viewModel property are notified before the rebind is scheduled.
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
        // Snapshot and clear happen in one locked step, so a setViewModel arriving mid-pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewPager2 viewPager = this.mboundView2;
            TabLayout tabs = this.tabLayout;
            Intrinsics.checkNotNullParameter(viewPager, "viewPager");
            Intrinsics.checkNotNullParameter(tabs, "tabLayout");
            Intrinsics.checkNotNullParameter(null, "viewModels");
            Intrinsics.checkNotNullParameter(null, "titles");
            // reuse the pager's adapter if it is already set, else install a new one
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            ViewPagerAdapter pagerAdapter;
            if (adapter instanceof ViewPagerAdapter) {
                pagerAdapter = (ViewPagerAdapter) adapter;
            } else {
                pagerAdapter = null;
            }
            if (pagerAdapter == null) {
                pagerAdapter = new ViewPagerAdapter();
                viewPager.setAdapter(pagerAdapter);
            }
            pagerAdapter.setViewModels(null);
            // no view models or titles are bound, so binding fails here
            throw null;
        }
    }
}
