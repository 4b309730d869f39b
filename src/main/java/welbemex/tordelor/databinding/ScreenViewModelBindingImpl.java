/*
 * Keeps a screen layout in sync with a ScreenViewModel through Android data binding. The view
 * model exposes LiveData for content, toolbar, bottom navigation and navigation menu child view
 * models, and the menu exposes LiveData for its open and enabled state. Each LiveData is observed
 * in its own numbered slot, and a change sets one bit in mDirtyFlags and schedules a rebind.
 * executeBindings then reads only the values whose bits are set and pushes them into the container
 * views and the drawer. Drawer open/close events go the other way: the listener writes the new
 * state back into the menu's isOpen.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import appbar.ToolbarViewModel;

import androidx.lifecycle.ViewModel;

import viewmodels.NavigationMenuViewModel;
import viewmodels.ScreenViewModel;

import resources.ViewIds;

import jb.BindingAdapters;
import jb.DrawerBindingAdapters;
import jb.DrawerListener;

import welbemex.tordelor.BR;

import ob.OnOpenChanged;

import qa.BottomNavigationViewModel;

/**
 * Binds one variable, viewModel, and is itself the listener that the drawer callback reports
 * open-state changes to.
 */
public class ScreenViewModelBindingImpl extends ScreenViewModelBinding implements OnOpenChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions are found by view id rather than by tag, and land at
     * indices 6 to 8 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.app_bar_layout, 6);
        sViewsWithIds.put(ViewIds.anchor, 7);
        sViewsWithIds.put(ViewIds.screen_view_model_custom_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the drawer only when the 0x80 flag is set,
     * so a new view model reuses the same listener.
     */
    @Nullable
    private final DrawerListener mCallback5;
    @NonNull
    private final android.widget.FrameLayout toolbarContainer;
    @NonNull
    private final android.widget.FrameLayout navigationMenuContainer;

    public ScreenViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the total number of views to collect: indices 0 to 5 are tagged in the layout
        // and 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScreenViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of LiveData observer slots, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use.
        this.contentFrame.setTag(null);
        this.bottomNavigation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (android.widget.FrameLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        this.navigationMenuContainer = (android.widget.FrameLayout) bindings[5];
        this.navigationMenuContainer.setTag(null);
        this.navigationDrawer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnOpenChanged(this);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the drawer listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits, including the field's
                // all-ones initial value. Only 0x80 is set, yet every mask in executeBindings
                // includes 0x80, so a full rebind runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new view model, an observed LiveData change or invalidateAll,
            // counts as pending until executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel id; any other id leaves state unchanged and returns
        // false so the caller knows the variable is unknown here.
        if (BR.viewModel == variableId) {
            setViewModel((ScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x40 is in every mask in executeBindings, so a new view model re-reads every
            // LiveData and re-registers every observer slot.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so each case matches the LiveData registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentViewModel((MutableLiveData<ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelBottomNavigationViewModel((MutableLiveData<BottomNavigationViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelToolbarViewModel((MutableLiveData<ToolbarViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelNavigationMenuViewModelIsOpen((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNavigationMenuViewModelIsEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNavigationMenuViewModel((MutableLiveData<NavigationMenuViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentViewModel(MutableLiveData<ViewModel> ViewModelContentViewModel, int fieldId) {
        // A LiveData observer reports its change with BR._all; any other field id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomNavigationViewModel(MutableLiveData<BottomNavigationViewModel> ViewModelBottomNavigationViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarViewModel(MutableLiveData<ToolbarViewModel> ViewModelToolbarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationMenuViewModelIsOpen(MutableLiveData<Boolean> ViewModelNavigationMenuViewModelIsOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationMenuViewModelIsEnabled(LiveData<Boolean> ViewModelNavigationMenuViewModelIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationMenuViewModel(MutableLiveData<NavigationMenuViewModel> ViewModelNavigationMenuViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called through mCallback5 when the drawer opens or closes, and pushes isOpen into
     * viewModel.navigationMenuViewModel's value. Each link of the chain is null-checked, so with
     * no view model or no menu value the event is dropped. Setting isOpen fires its observer (slot
     * 3), which rebinds the drawer to the state it already has.
     */
    @Override
    public final void _internalCallbackOpenChanged(int sourceId, boolean isOpen) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.navigationMenuViewModel != null
        boolean viewModelNavigationMenuJavaLangObjectNull = false;
        // viewModel
        ScreenViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.navigationMenuViewModel
            LiveData<NavigationMenuViewModel> viewModelNavigationMenu = viewModel.navigationMenuViewModel;

            // viewModel.navigationMenuViewModel != null
            viewModelNavigationMenuJavaLangObjectNull = (viewModelNavigationMenu) != (null);
            if (viewModelNavigationMenuJavaLangObjectNull) {


                // viewModel.navigationMenuViewModel.getValue()
                NavigationMenuViewModel viewModelNavigationMenuData = viewModelNavigationMenu.getValue();

                if (viewModelNavigationMenuData != null) {
                    // read viewModel.navigationMenuViewModel.getValue().isOpen
                    MutableLiveData<Boolean> viewModelNavigationMenuDataIsOpen = viewModelNavigationMenuData.isOpen;


                    viewModelNavigationMenuDataIsOpen.setValue(isOpen);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ScreenViewModel viewModel = mViewModel;
        ViewModel viewModelContentViewModelValue = null;
        ToolbarViewModel viewModelToolbarViewModelValue = null;
        NavigationMenuViewModel viewModelNavigationMenuViewModelValue = null;
        int viewModelNavigationMenuViewModelIsEnabledValue = 0;
        BottomNavigationViewModel viewModelBottomNavigationViewModelValue = null;
        boolean viewModelNavigationMenuViewModelIsOpenValue = false;

        // 0xff covers all eight flags; with none set, only the view-updating checks below run, and
        // they all see zero.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x01: a full invalidate, a new view model, or a change to
            // contentViewModel.
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<ViewModel> viewModelContentViewModel = null;

                    if (viewModel != null) {
                        // read viewModel.contentViewModel
                        viewModelContentViewModel = viewModel.contentViewModel;
                    }
                    // Re-registers slot 0 on whatever LiveData the current view model holds;
                    // passing null drops any earlier observer for that slot.
                    updateLiveDataRegistration(0, viewModelContentViewModel);


                    if (viewModelContentViewModel != null) {
                        // read viewModel.contentViewModel.getValue()
                        viewModelContentViewModelValue = viewModelContentViewModel.getValue();
                    }
            }
            // 0xc2 adds the bottomNavigationViewModel bit 0x02 to the invalidate and view model
            // bits; 275 does the same with 0x04 for the toolbar.
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<BottomNavigationViewModel> viewModelBottomNavigationViewModel = null;

                    if (viewModel != null) {
                        // read viewModel.bottomNavigationViewModel
                        viewModelBottomNavigationViewModel = viewModel.bottomNavigationViewModel;
                    }
                    updateLiveDataRegistration(1, viewModelBottomNavigationViewModel);


                    if (viewModelBottomNavigationViewModel != null) {
                        // read viewModel.bottomNavigationViewModel.getValue()
                        viewModelBottomNavigationViewModelValue = viewModelBottomNavigationViewModel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<ToolbarViewModel> viewModelToolbarViewModel = null;

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
                    updateLiveDataRegistration(2, viewModelToolbarViewModel);


                    if (viewModelToolbarViewModel != null) {
                        // read viewModel.toolbarViewModel.getValue()
                        viewModelToolbarViewModelValue = viewModelToolbarViewModel.getValue();
                    }
            }
            // 0xf8 is 0x80 | 0x40 | 0x20 | 0x10 | 0x08. The menu value is read whenever isOpen or
            // isEnabled changed, because both are read through it.
            if ((dirtyFlags & 0xf8L) != 0) {
                    LiveData<NavigationMenuViewModel> viewModelNavigationMenuViewModel = null;

                    if (viewModel != null) {
                        // read viewModel.navigationMenuViewModel
                        viewModelNavigationMenuViewModel = viewModel.navigationMenuViewModel;
                    }
                    // Slot 5 watches the menu LiveData itself, so replacing the
                    // NavigationMenuViewModel moves the isOpen and isEnabled observers to the new
                    // instance on the next pass.
                    updateLiveDataRegistration(5, viewModelNavigationMenuViewModel);


                    if (viewModelNavigationMenuViewModel != null) {
                        // read viewModel.navigationMenuViewModel.getValue()
                        viewModelNavigationMenuViewModelValue = viewModelNavigationMenuViewModel.getValue();
                    }

                // 0xe8 is 0x80 | 0x40 | 0x20 | 0x08; an isEnabled-only change (0x10) skips
                // re-reading isOpen.
                if ((dirtyFlags & 0xe8L) != 0) {
                    LiveData<Boolean> viewModelNavigationMenuViewModelIsOpen = null;

                    if (viewModelNavigationMenuViewModelValue != null) {
                        // read viewModel.navigationMenuViewModel.getValue().isOpen
                        viewModelNavigationMenuViewModelIsOpen = viewModelNavigationMenuViewModelValue.isOpen;
                    }
                    // With no menu value the slot is unregistered, and safeUnbox turns the null
                    // into false, so the drawer closes.
                    updateLiveDataRegistration(3, viewModelNavigationMenuViewModelIsOpen);

                    // read safeUnbox(viewModel.navigationMenuViewModel.getValue().isOpen.getValue())
                    viewModelNavigationMenuViewModelIsOpenValue = androidx.databinding.ViewDataBinding.safeUnbox(
                            viewModelNavigationMenuViewModelIsOpen != null ? viewModelNavigationMenuViewModelIsOpen.getValue() : null);
                }
                // 0xf0 is 0x80 | 0x40 | 0x20 | 0x10; an isOpen-only change (0x08) skips this
                // block.
                if ((dirtyFlags & 0xf0L) != 0) {
                    LiveData<Boolean> viewModelNavigationMenuViewModelIsEnabled = null;

                    if (viewModelNavigationMenuViewModelValue != null) {
                        // read viewModel.navigationMenuViewModel.getValue().isEnabled
                        viewModelNavigationMenuViewModelIsEnabled = viewModelNavigationMenuViewModelValue.isEnabled;
                    }
                    updateLiveDataRegistration(4, viewModelNavigationMenuViewModelIsEnabled);

                    // read safeUnbox(viewModel.navigationMenuViewModel.getValue().isEnabled.getValue())
                    viewModelNavigationMenuViewModelIsEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(
                            viewModelNavigationMenuViewModelIsEnabled != null ? viewModelNavigationMenuViewModelIsEnabled.getValue() : null) ? 1 : 0;
                }
            }
        }
        // Each container is handed the value read above; when the view model or its LiveData is
        // null, bindViewModel receives null.
        if ((dirtyFlags & 0xc2L) != 0) {
                BindingAdapters.bindViewModel(this.bottomNavigation, viewModelBottomNavigationViewModelValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                BindingAdapters.bindViewModel(this.contentFrame, viewModelContentViewModelValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                BindingAdapters.bindViewModel(this.toolbarContainer, viewModelToolbarViewModelValue);
        }
        // 0xe0 leaves out 0x08 and 0x10, so opening, closing, enabling or disabling the menu does
        // not rebind its container.
        if ((dirtyFlags & 0xe0L) != 0) {
                BindingAdapters.bindViewModel(this.navigationMenuContainer, viewModelNavigationMenuViewModelValue);
        }
        // Only invalidateAll sets 0x80, so the listener is attached once per full invalidate and
        // not on setViewModel.
        if ((dirtyFlags & 0x80L) != 0) {
                DrawerBindingAdapters.setDrawerListener(this.navigationDrawer, mCallback5);
        }
        // Example: isOpen becomes true, onFieldChange sets 0x08, and 0x08 & 0xe8 is non-zero, so
        // the drawer opens; 0x08 & 0xe0 is zero, so the menu container is left alone.
        if ((dirtyFlags & 0xe8L) != 0) {
            DrawerLayout navigationDrawer = this.navigationDrawer;
            // Both calls use the drawer's own foreground gravity to pick which drawer to move.
            if (viewModelNavigationMenuViewModelIsOpenValue) {
                navigationDrawer.openDrawer(navigationDrawer.getForegroundGravity());
            } else {
                navigationDrawer.closeDrawer(navigationDrawer.getForegroundGravity());
            }
        }
        // With no view model or no menu value, the enabled value stays 0 and the drawer is locked
        // closed.
        if ((dirtyFlags & 0xf0L) != 0) {
            // 0 = LOCK_MODE_UNLOCKED when enabled, 1 = LOCK_MODE_LOCKED_CLOSED when disabled
            this.navigationDrawer.setDrawerLockMode(viewModelNavigationMenuViewModelIsEnabledValue ^ 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentViewModel
        flag 1 (0x2L): viewModel.bottomNavigationViewModel
        flag 2 (0x4L): viewModel.toolbarViewModel
        flag 3 (0x8L): viewModel.navigationMenuViewModel.isOpen
        flag 4 (0x10L): viewModel.navigationMenuViewModel.isEnabled
        flag 5 (0x20L): viewModel.navigationMenuViewModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
