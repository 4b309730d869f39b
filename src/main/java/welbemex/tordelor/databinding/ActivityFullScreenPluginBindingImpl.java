/*
 * Concrete binding for the full-screen plugin layout that turns dirty bits into view updates. Each
 * source owns one bit of mDirtyFlags: 1 toolbar view model, 2 menu open state, 4 menu enabled
 * state, 8 navigation menu view model, 16 the viewModel variable and 32 a full invalidation.
 * setViewModel and the onChange handlers set bits and lead to a rebind. executeBindings takes and
 * clears the flags under the lock, then runs only the updates whose masks overlap them. Drawer
 * open changes come back through an OpenChangedCallbackImpl into _internalCallbackOpenChanged.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cc.ToolbarViewModel;

import com.google.android.material.appbar.AppBarLayout;

import gb.NavigationMenuViewModel;

import ja.ViewIds;

import jb.BindingAdapters;
import jb.DrawerBindingAdapters;
import jb.DrawerListener;

import welbemex.tordelor.BR;
import welbemex.tordelor.views.FullScreenLoader;

import kotlin.jvm.internal.Intrinsics;

import wb.FullScreenPluginViewModel;

public class ActivityFullScreenPluginBindingImpl extends ActivityFullScreenPluginBinding implements ob.OpenChangedCallbackImpl.OpenChangedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final DrawerListener mCallback2;
    /**
     * Bit set of pending updates. It is read and written only while synchronized on this binding,
     * because changes may arrive off the thread that rebinds.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView1;
    private final FrameLayout mboundView3;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags together lets a change arriving during the update set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean navigationMenuOpen = false;
        boolean navigationMenuEnabled = false;
        // 0x3f covers all six bits, so the lookups below run whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is the toolbar (1), the view model (16) and invalidation (32), the bits that
            // affect slot 0.
            if ((dirtyFlags & 0x31L) != 0L) {
                updateLiveDataRegistration(0, null);
            }
            // 0x3e spans bits 2 to 32. For example, setViewModel alone sets 16, which matches here
            // and in both inner masks, so open and enabled are both recomputed.
            if ((dirtyFlags & 0x3eL) != 0L) {
                updateLiveDataRegistration(3, null);
                if ((dirtyFlags & 0x3aL) != 0L) {
                    updateLiveDataRegistration(1, null);
                    // safeUnbox turns a null Boolean into false.
                    navigationMenuOpen = ViewDataBinding.safeUnbox((Boolean) null);
                }
                if ((dirtyFlags & 0x3cL) != 0L) {
                    updateLiveDataRegistration(2, null);
                    navigationMenuEnabled = ViewDataBinding.safeUnbox((Boolean) null);
                }
            }
        }
        // Bit 32 comes from invalidateAll, so the drawer listener is attached on the first pass
        // and again only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0L) {
            DrawerBindingAdapters.setDrawerListener(this.drawerLayout, this.mCallback2);
        }
        if ((dirtyFlags & 0x3aL) != 0L) {
            DrawerLayout drawerLayout = this.drawerLayout;
            Intrinsics.checkNotNullParameter(drawerLayout, "drawerLayout");
            if (navigationMenuOpen) {
                drawerLayout.openDrawer(drawerLayout.getForegroundGravity());
            } else {
                drawerLayout.closeDrawer(drawerLayout.getForegroundGravity());
            }
        }
        if ((dirtyFlags & 0x3cL) != 0L) {
            DrawerLayout drawerLayout = this.drawerLayout;
            // Lock mode is recomputed on bits 4, 8, 16 or 32, independently of the open state
            // above.
            Intrinsics.checkNotNullParameter(drawerLayout, "drawerLayout");
            // An enabled menu is unlocked, a disabled one stays locked closed
            drawerLayout.setDrawerLockMode(navigationMenuEnabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        // The first frame is rebound on the same bits that refresh slot 0. The second frame below
        // uses 0x38, the navigation menu view model, variable and invalidation bits.
        if ((dirtyFlags & 0x31L) != 0L) {
            BindingAdapters.bindViewModel(this.mboundView1, null);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            BindingAdapters.bindViewModel(this.mboundView3, null);
        }
    }

    @Override // ob.OpenChangedCallbackImpl.OpenChangedCallback
    public final void _internalCallbackOpenChanged(int sourceId, boolean isOpen) {
        FullScreenPluginViewModel fullScreenPluginViewModel = this.mViewModel;
        if (fullScreenPluginViewModel != null) {
            fullScreenPluginViewModel.getClass();
        }
    }

    private boolean onChangeViewModelToolbarViewModel(LiveData<ToolbarViewModel> liveData, int fieldId) {
        // Only whole-object changes (BR._all) mark the toolbar bit. Returning false for any other
        // field id tells the framework no rebind is needed.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelNavigationMenuViewModelIsOpen(MutableLiveData<Boolean> liveData, int fieldId) {
        // Marks bit 2, which feeds the open or close call in executeBindings.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelNavigationMenuViewModelIsEnabled(LiveData<Boolean> liveData, int fieldId) {
        // Marks bit 4, which feeds the drawer lock mode.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelNavigationMenuViewModel(LiveData<NavigationMenuViewModel> liveData, int fieldId) {
        // Marks bit 8, which sits in the masks of both menu values and of the second frame.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    static {
        // Maps each id'd view without a binding expression to its slot in the array from
        // mapBindings. Slots 0 to 3 hold the root, the two bound frames and the drawer.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.app_bar_layout, 4);
        sparseIntArray.put(ViewIds.anchor, 5);
        sparseIntArray.put(ViewIds.content_frame, 6);
        sparseIntArray.put(ViewIds.customViewContainer, 7);
        sparseIntArray.put(ViewIds.module_loading_indicator, 8);
    }

    public ActivityFullScreenPluginBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 9 is the slot count: four bound views plus the five ids mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFullScreenPluginBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 is the number of observed sources, matching the localFieldId cases 0 to 3 in
        // onFieldChange.
        super(dataBindingComponent, view, 4, (View) objArr[5], (AppBarLayout) objArr[4], (FrameLayout) objArr[6], (FrameLayout) objArr[7], (DrawerLayout) objArr[2], (FullScreenLoader) objArr[8]);
        // -1 marks everything dirty during setup. invalidateAll below narrows it to 32, which
        // every mask in executeBindings still includes.
        this.mDirtyFlags = -1L;
        this.drawerLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (FrameLayout) objArr[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        // Built once the views are assigned; executeBindings attaches it to the drawer on the
        // first pass.
        this.mCallback2 = new ob.OpenChangedCallbackImpl(this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing, since bit 32 alone already triggers every
            // update.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only BR.viewModel is accepted; false tells the caller this layout has no such variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((FullScreenPluginViewModel) obj);
        return true;
    }

    @Override // welbemex.tordelor.databinding.ActivityFullScreenPluginBinding
    public void setViewModel(FullScreenPluginViewModel fullScreenPluginViewModel) {
        // Sets bit 16, which reaches every update except the drawer listener, then notifies
        // BR.viewModel observers and schedules a rebind.
        this.mViewModel = fullScreenPluginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelToolbarViewModel((LiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelNavigationMenuViewModelIsOpen((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelNavigationMenuViewModelIsEnabled((LiveData) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModelNavigationMenuViewModel((LiveData) obj, fieldId);
    }
}
