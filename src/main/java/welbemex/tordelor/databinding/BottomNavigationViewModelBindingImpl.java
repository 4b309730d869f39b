/*
 * Keeps a Material bottom navigation bar in step with a bottom-navigation view model: its
 * visibility, theme colours, menu items, selected tab and per-item badges all come from five
 * LiveData fields. Each field change or setter call ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads and re-registers only the
 * affected LiveData, and applies the view updates. Within one pass the menu is rebuilt before the
 * selected tab is restored and before badges are applied, so the item ids those steps look up
 * already exist. Going the other way, a selection made on the bar is written back into activeTabId
 * through mboundView0selectedItemIdAttrChanged.
 */
package welbemex.tordelor.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import welbemex.tordelor.BR;

/**
 * mViewModel is inherited from BottomNavigationViewModelBinding; every read and write of
 * mDirtyFlags here is done under this object's lock.
 */
public class BottomNavigationViewModelBindingImpl extends BottomNavigationViewModelBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no extra id'd views, so
     * mapBindings fills only slot 0 with the root bar.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.bottomnavigation.BottomNavigationView mboundView0;

    public BottomNavigationViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 sizes the bindings array for the root view alone, which the private
        // constructor then reads at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BottomNavigationViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 observer slots, ids 0 to 4, which are the slots used by
        // updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[0];
        // Clears the tag mapBindings used to find this view; setRootTag then stores this binding
        // on the root so the view can later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value. Every apply mask
                // below contains 0x40 (for example 0x65 & 0x40 = 0x40), so this single bit makes
                // the next pass read and apply everything, including the one-time selection
                // listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matters because observer callbacks and setViewModel write the flags that are
        // read here. Any non-zero flag means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves state untouched and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((qa.BottomNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable qa.BottomNavigationViewModel ViewModel) {
        // Bit 0x20 is contained in every read and apply mask (0x65, 0x64, 0x62, 0x68, 0x70), so
        // swapping the view model re-reads all five LiveData fields and moves each observer to the
        // new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBadgeConfigurations((androidx.lifecycle.LiveData<java.util.List<qa.BadgeConfiguration>>) object, fieldId);
            case 1 :
                return onChangeViewModelActiveTabId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBottomTabBarTheme((androidx.lifecycle.LiveData<theme.BottomTabBarTheme>) object, fieldId);
            case 3 :
                return onChangeViewModelIsActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMenuItemViewModels((androidx.lifecycle.MutableLiveData<java.util.List<app.menu.MenuItemViewModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) dirties the slot; any other fieldId returns false and
     * schedules nothing. Bit 0x1 alone triggers just the badge pass (mask 0x65).
     */
    private boolean onChangeViewModelBadgeConfigurations(androidx.lifecycle.LiveData<java.util.List<qa.BadgeConfiguration>> ViewModelBadgeConfigurations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 alone re-reads activeTabId and runs only the selection sync (mask 0x62).
     */
    private boolean onChangeViewModelActiveTabId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelActiveTabId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 triggers both the colour pass (0x64) and the badge pass (0x65), because badge
     * colours come from the theme.
     */
    private boolean onChangeViewModelBottomTabBarTheme(androidx.lifecycle.LiveData<theme.BottomTabBarTheme> ViewModelBottomTabBarTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 affects only the visibility step (mask 0x68).
     */
    private boolean onChangeViewModelIsActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rebuilds the menu (mask 0x70) but is not in 0x65, so a list-only change does not
     * re-run the badge pass.
     */
    private boolean onChangeViewModelMenuItemViewModels(androidx.lifecycle.MutableLiveData<java.util.List<app.menu.MenuItemViewModel>> ViewModelMenuItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so the whole pass works against one instance even if
        // setViewModel runs meanwhile.
        qa.BottomNavigationViewModel viewModel = mViewModel;
        java.util.List<qa.BadgeConfiguration> viewModelBadgeConfigurationsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<qa.BadgeConfiguration>> viewModelBadgeConfigurations = null;
        theme.BottomTabBarTheme viewModelBottomTabBarThemeGetValue = null;
        int viewModelBottomTabBarThemeBadgeBackgroundColor = 0;
        int viewModelBottomTabBarThemeSelectedColor = 0;
        java.lang.Boolean viewModelIsActiveGetValue = null;
        int viewModelBottomTabBarThemeBackgroundColor = 0;
        int viewModelBottomTabBarThemeUnselectedColor = 0;
        int viewModelBottomTabBarThemeBadgeTextColor = 0;
        java.lang.Integer viewModelActiveTabIdGetValue = null;
        androidx.lifecycle.LiveData<theme.BottomTabBarTheme> viewModelBottomTabBarTheme = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelActiveTabId = null;
        java.util.List<app.menu.MenuItemViewModel> viewModelMenuItemViewModelsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<app.menu.MenuItemViewModel>> viewModelMenuItemViewModels = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActive = null;

        // 0x7f covers all seven flag bits; when none are set, no LiveData is read and every local
        // keeps its default.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Badge list and theme are read together because the badge pass needs both the list
            // and the theme's badge colours.
            if ((dirtyFlags & 0x65L) != 0) {

                if (viewModel != null) {
                    // read viewModel.badgeConfigurations
                    viewModelBadgeConfigurations = viewModel.badgeConfigurations;
                    // read viewModel.bottomTabBarTheme
                    viewModelBottomTabBarTheme = viewModel.bottomTabBarTheme;
                }
                // Passing null detaches whatever was observed in that slot. A non-null value is
                // observed so that later changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelBadgeConfigurations);
                updateLiveDataRegistration(2, viewModelBottomTabBarTheme);

                if (viewModelBadgeConfigurations != null) {
                    // read viewModel.badgeConfigurations.getValue()
                    viewModelBadgeConfigurationsGetValue = viewModelBadgeConfigurations.getValue();
                }

                if (viewModelBottomTabBarTheme != null) {
                    // read viewModel.bottomTabBarTheme.getValue()
                    viewModelBottomTabBarThemeGetValue = viewModelBottomTabBarTheme.getValue();
                }

                // Main bar colours are read only for 0x64, the same mask as the step that applies
                // them, so a badge-only change leaves them at 0 without their being used.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModelBottomTabBarThemeGetValue != null) {
                            // read viewModel.bottomTabBarTheme.getValue().backgroundColor
                            viewModelBottomTabBarThemeBackgroundColor = viewModelBottomTabBarThemeGetValue.backgroundColor;
                            // read viewModel.bottomTabBarTheme.getValue().selectedColor
                            viewModelBottomTabBarThemeSelectedColor = viewModelBottomTabBarThemeGetValue.selectedColor;
                            // read viewModel.bottomTabBarTheme.getValue().unselectedColor
                            viewModelBottomTabBarThemeUnselectedColor = viewModelBottomTabBarThemeGetValue.unselectedColor;
                        }
                }

                // With no theme value, both badge colours stay 0.
                if (viewModelBottomTabBarThemeGetValue != null) {
                    // read viewModel.bottomTabBarTheme.getValue().badgeBackgroundColor
                    viewModelBottomTabBarThemeBadgeBackgroundColor = viewModelBottomTabBarThemeGetValue.badgeBackgroundColor;
                    // read viewModel.bottomTabBarTheme.getValue().badgeTextColor
                    viewModelBottomTabBarThemeBadgeTextColor = viewModelBottomTabBarThemeGetValue.badgeTextColor;
                }
            }

            // Reads activeTabId whenever the tab id or the view model changed, or on a full
            // invalidate.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeTabId
                        viewModelActiveTabId = viewModel.activeTabId;
                    }
                    updateLiveDataRegistration(1, viewModelActiveTabId);

                    if (viewModelActiveTabId != null) {
                        // read viewModel.activeTabId.getValue()
                        viewModelActiveTabIdGetValue = viewModelActiveTabId.getValue();
                    }
            }
            // A missing view model or LiveData leaves viewModelIsActiveGetValue null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActive
                        viewModelIsActive = viewModel.isActive;
                    }
                    updateLiveDataRegistration(3, viewModelIsActive);

                    if (viewModelIsActive != null) {
                        // read viewModel.isActive.getValue()
                        viewModelIsActiveGetValue = viewModelIsActive.getValue();
                    }
            }
            // A null list is handled below as an empty menu.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuItemViewModels
                        viewModelMenuItemViewModels = viewModel.menuItemViewModels;
                    }
                    updateLiveDataRegistration(4, viewModelMenuItemViewModels);

                    if (viewModelMenuItemViewModels != null) {
                        // read viewModel.menuItemViewModels.getValue()
                        viewModelMenuItemViewModelsGetValue = viewModelMenuItemViewModels.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // safeUnbox turns a null isActive into false before the conversion.
            this.mboundView0.setVisibility(VisibilityConverter.toVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsActiveGetValue)));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Without a theme every colour here is 0, which as an ARGB int is fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBottomTabBarThemeBackgroundColor));
            // Both values are boxed from ints, so neither is null and all three state/colour pairs
            // are always built.
            Integer selectedColor = viewModelBottomTabBarThemeSelectedColor;
            Integer unselectedColor = viewModelBottomTabBarThemeUnselectedColor;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mboundView0, "view");
            // Order matters because a ColorStateList uses the first state set that matches. A
            // checked item gets selectedColor, a pressed unchecked one also gets selectedColor,
            // and anything else falls through to the empty set and gets unselectedColor.
            kotlin.Pair[] colorList = new kotlin.Pair[3];
            colorList[0] = (selectedColor != null) ? new kotlin.Pair(new int[]{android.R.attr.state_checked}, selectedColor) : null;
            colorList[1] = (selectedColor != null) ? new kotlin.Pair(new int[]{android.R.attr.state_pressed}, selectedColor) : null;
            colorList[2] = (unselectedColor != null) ? new kotlin.Pair(new int[0], unselectedColor) : null;
            kotlin.Pair[] presentColors = kotlin.collections.ArraysKt.filterNotNull(colorList).toArray(new kotlin.Pair[0]);
            kotlin.Pair[] statesToColors = Arrays.copyOf(presentColors, presentColors.length);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statesToColors, "statesToColors");
            // Splits the pairs into parallel lists, so index i of states and of colorArray
            // describe the same entry.
            ArrayList statesList = new ArrayList(statesToColors.length);
            ArrayList colors = new ArrayList(statesToColors.length);
            for (kotlin.Pair stateColor : statesToColors) {
                statesList.add(stateColor.getFirst());
                colors.add(stateColor.getSecond());
            }
            int[][] states = (int[][]) statesList.toArray(new int[0][]);
            int[] colorArray = new int[colors.size()];
            Iterator colorIterator = colors.iterator();
            int currentIndex = 0;
            while (colorIterator.hasNext()) {
                colorArray[currentIndex] = ((Number) colorIterator.next()).intValue();
                currentIndex++;
            }
            ColorStateList colorStateList = new ColorStateList(states, colorArray);
            this.mboundView0.setItemTextColor(colorStateList);
            // The same list tints both item labels and icons.
            this.mboundView0.setItemIconTintList(colorStateList);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mboundView0, "view");
            // The menu is emptied and rebuilt from the list on every change; each item's id comes
            // from vm.id and its order from its list position.
            this.mboundView0.getMenu().clear();
            int itemIndex = 0;
            // Before a view model (or its list) is set there are no items: the menu stays empty.
            java.util.List<app.menu.MenuItemViewModel> menuItemViewModels = viewModelMenuItemViewModelsGetValue != null ? viewModelMenuItemViewModelsGetValue : java.util.Collections.<app.menu.MenuItemViewModel>emptyList();
            for (Object item : menuItemViewModels) {
                int order = itemIndex++;
                // Guards against the int counter wrapping negative, which would only happen after
                // more than Integer.MAX_VALUE items.
                if (order < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                app.menu.MenuItemViewModel vm = (app.menu.MenuItemViewModel) item;
                // Group 0, with the item id taken from the view model, so ids may repeat if the
                // list repeats them.
                MenuItem menuItem = this.mboundView0.getMenu().add(0, vm.id, order, vm.title);
                Resources resources = this.mboundView0.getResources();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                Integer iconRes = vm.defaultIconDrawableId;
                StateListDrawable icon = null;
                // An item with no default icon gets no icon, even if it has a selected icon.
                // Otherwise the selected drawable is added first, so a selected item shows it and
                // any other state falls through to the default drawable.
                if (iconRes != null) {
                    icon = new StateListDrawable();
                    Integer selectedIconRes = vm.selectedIconDrawableId;
                    if (selectedIconRes != null) {
                        icon.addState(new int[]{android.R.attr.state_selected}, resources.getDrawable(selectedIconRes));
                    }
                    icon.addState(new int[]{}, resources.getDrawable(iconRes));
                }
                if (icon != null) {
                    menuItem.setIcon(icon);
                }
                // A fresh listener is attached to each rebuilt item, carrying that item's view
                // model and the bar.
                menuItem.setOnMenuItemClickListener(new jb.MenuItemClickListener(vm, this.mboundView0));
            }
        }
        // When both bits are dirty, this runs after the rebuild above, so the target id is already
        // in the menu. A null activeTabId leaves the current selection untouched.
        if ((dirtyFlags & 0x62L) != 0) {

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mboundView0, "view");
            if (viewModelActiveTabIdGetValue != null) {
                int currentSelectedItemId = this.mboundView0.getSelectedItemId();
                // Selecting on the bar writes the id back into activeTabId, which triggers another
                // pass; this comparison makes that pass do nothing, ending the loop.
                if (viewModelActiveTabIdGetValue.intValue() != currentSelectedItemId)
                {
                    this.mboundView0.setSelectedItemId(viewModelActiveTabIdGetValue.intValue());
                }
            }
        }
        // 0x40 is set only by invalidateAll, so the listener is attached on full invalidation such
        // as the first bind, and not on ordinary data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mboundView0, "view");
            this.mboundView0.setOnNavigationItemSelectedListener(new listeners.NavigationItemSelectedWrapper(4, this.mboundView0, mboundView0selectedItemIdAttrChanged));
        }
        // Same mask as the read step at the top: badge list, theme, view model or full invalidate.
        if ((dirtyFlags & 0x65L) != 0) {

            Integer badgeBackgroundColor = viewModelBottomTabBarThemeBadgeBackgroundColor;
            Integer badgeTextColor = viewModelBottomTabBarThemeBadgeTextColor;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mboundView0, "view");
            // A null or empty badge list leaves every existing badge exactly as it is, rather than
            // hiding them.
            if (viewModelBadgeConfigurationsGetValue != null && !(viewModelBadgeConfigurationsGetValue.isEmpty())) {
                Menu menu = this.mboundView0.getMenu();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                int menuSize = menu.size();
                for (int index = 0; index < menuSize; index++) {
                    MenuItem menuItem = menu.getItem(index);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuItem, "getItem(index)");
                    // A list shorter than the menu counts as hiding the extra badges. For example,
                    // with 3 items and 1 configuration, items 2 and 3 have their badges hidden.
                    qa.BadgeConfiguration badgeConfig = kotlin.collections.CollectionsKt.getOrNull(viewModelBadgeConfigurationsGetValue, index);
                    if (badgeConfig == null) {
                        badgeConfig = qa.BadgeConfiguration.NoBadgeConfiguration.INSTANCE;
                    }
                    boolean hideBadge = kotlin.jvm.internal.Intrinsics.areEqual(badgeConfig, qa.BadgeConfiguration.NoBadgeConfiguration.INSTANCE);
                    if (hideBadge) {

                        int itemId = menuItem.getItemId();
                        // getBadge returns null for an item that never had a badge, so there is
                        // nothing to hide.
                        BadgeDrawable badgeDrawable = this.mboundView0.getBadge(itemId);
                        if (badgeDrawable != null) {
                            badgeDrawable.setVisible(false);
                        }
                    } else if (badgeConfig instanceof qa.BadgeConfiguration.ShowBadgeConfiguration) {

                        int itemId2 = menuItem.getItemId();
                        // Badges are stored by item id, so a badge created here is reused on later
                        // passes, including after a rebuild that keeps the same ids. An item
                        // without an id (-1) cannot hold a badge: getOrCreateBadge throws.
                        BadgeDrawable badgeDrawable2 = this.mboundView0.getOrCreateBadge(itemId2);

                        // A negative maxCount is clamped by setNumber, e.g. -3 becomes 0.
                        badgeDrawable2.setNumber(((qa.BadgeConfiguration.ShowBadgeConfiguration)badgeConfig).maxCount);
                        badgeDrawable2.setVisible(true);
                        // These are boxed from ints and so are always applied; with no theme, both
                        // colours are 0.
                        if (badgeBackgroundColor != null)
                        {
                            badgeDrawable2.setBackgroundColor(badgeBackgroundColor.intValue());
                        }
                        if (badgeTextColor != null)
                        {
                            badgeDrawable2.setBadgeTextColor(badgeTextColor.intValue());
                        }
                    }
                }
            }
        }
    }
    /**
     * Static accessor used by the inverse listener to reach the bar through the outer instance.
     */
    public static com.google.android.material.bottomnavigation.BottomNavigationView getBottomNavigationView(BottomNavigationViewModelBindingImpl binding) {
        return binding.mboundView0;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView0selectedItemIdAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the bar's current selected item id into viewModel.activeTabId. Nothing happens
        // when the view model or its LiveData is null. MutableLiveData.setValue has to be called
        // on the main thread.
        @Override
        public void onChange() {
            // Inverse of viewModel.activeTabId.value
            //         is viewModel.activeTabId.value = callbackArg_0
            BottomNavigationView view = getBottomNavigationView(BottomNavigationViewModelBindingImpl.this);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            int callbackArg_0 = view.getSelectedItemId();
            // localize variables for thread safety
            // viewModel.activeTabId
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelActiveTabId = null;
            // viewModel
            qa.BottomNavigationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelActiveTabId = viewModel.activeTabId;
                if (viewModelActiveTabId != null) {
                    // This write notifies slot 1, setting bit 0x2; the resulting selection pass
                    // sees equal ids and skips setSelectedItemId.
                    viewModelActiveTabId.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.badgeConfigurations
        flag 1 (0x2L): viewModel.activeTabId
        flag 2 (0x4L): viewModel.bottomTabBarTheme
        flag 3 (0x8L): viewModel.isActive
        flag 4 (0x10L): viewModel.menuItemViewModels
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
