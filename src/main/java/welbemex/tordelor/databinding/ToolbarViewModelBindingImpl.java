/*
 * Binds a ToolbarViewModel to a layout whose bound views are a ConstraintLayout, the custom
 * Toolbar and an ImageView. setViewModel and seven LiveData observers (slots 0 to 6, listed in the
 * flag mapping at the end) set bits in mDirtyFlags under the object lock. executeBindings takes
 * and clears those bits, re-registers and reads each LiveData whose mask matches, then applies
 * visibility, image, colors, title, navigation icon and description, and rebuilds the menu with
 * icons and badges. Several masks combine bits because one view update needs more than one value;
 * the navigation icon, for instance, needs both the action and showNavigationButton. Clicks on the
 * navigation button come back through _internalCallbackOnClick, which reads the current action at
 * click time.
 */
package welbemex.tordelor.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import appbar.BackNavigation;
import appbar.CloseDrawerNavigation;
import appbar.CloseNavigation;
import appbar.DrawableTintUtil;
import appbar.MenuItemClickHandler;
import appbar.MenuItemClickListener;
import appbar.MenuItemViewModel;
import appbar.MenuUserImageTarget;
import appbar.NavigationAction;
import appbar.NoNavigation;
import appbar.OpenDrawerNavigation;
import appbar.ToolbarViewModel;

import badges.BadgeConfiguration;

import callback.OnClickCallback;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import com.squareup.picasso.Picasso;

import images.ImageBindingAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import welbemex.tordelor.BR;

import resources.DrawableIds;
import resources.PluralsIds;
import resources.StringIds;
import resources.ViewIds;

import theme.ToolbarTheme;
import theme.ToolbarThemeKt;

/**
 * Acts as its own ClickCallbackHandler, so the OnClickCallback made in the constructor calls back
 * into _internalCallbackOnClick.
 */
public class ToolbarViewModelBindingImpl extends ToolbarViewModelBinding implements OnClickCallback.ClickCallbackHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    /**
     * Created once and set on the toolbar only during a full rebind (bit 0x100); that is enough
     * because the listener looks up the navigation action when clicked, not when bound.
     */
    private final View.OnClickListener navigationClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ToolbarViewModelBindingImpl(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings finds 3 views: index 0 is the root ConstraintLayout, index 1 the toolbar
        // handed to the superclass and index 2 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarViewModelBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // 7 observable slots, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (welbemex.tordelor.views.Toolbar) bindings[1]
        );
        final androidx.constraintlayout.widget.ConstraintLayout _viewModelToolbarView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout = _viewModelToolbarView;
        this.constraintLayout.setTag(null);
        final android.widget.ImageView _viewModelToolbarViewImageView = (android.widget.ImageView) bindings[2];
        this.imageView = _viewModelToolbarViewImageView;
        this.imageView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // sourceId 1 comes back as the first argument of _internalCallbackOnClick.
        navigationClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone forces everything: every mask in executeBindings contains it,
                // and it is the only bit that attaches the navigation click listener.
                mDirtyFlags = 0x100L;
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
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every read mask (0x191, 0x1d2, 0x184, 0x188, 0x193, 0x1a0, 0x1c2), so a
            // new model re-reads and re-registers all seven LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the first argument of the matching updateLiveDataRegistration call, and each
        // handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationAction((MediatorLiveData<NavigationAction>) object, fieldId);
            case 1 :
                return onChangeViewModelTopNavigationBarTheme((LiveData<ToolbarTheme>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowNavigationButton((LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayTitle((LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMenuItemViewModels((MutableLiveData<java.util.List<MenuItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationAction(MediatorLiveData<NavigationAction> ViewModelNavigationAction, int fieldId) {
        // Like every handler below, this one reacts only to BR._all, the id LiveData changes
        // arrive with, and returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopNavigationBarTheme(LiveData<ToolbarTheme> ViewModelTopNavigationBarTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(LiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(MutableLiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNavigationButton(LiveData<java.lang.Boolean> ViewModelShowNavigationButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayTitle(LiveData<java.lang.String> ViewModelDisplayTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuItemViewModels(MutableLiveData<java.util.List<MenuItemViewModel>> ViewModelMenuItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets a change made during this pass set fresh bits
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationAction viewModelNavigationActionGetValue = null;
        // Each of these defaults stands whenever its read step is skipped or finds a null model,
        // LiveData or value.
        int toolbarBToolbarTextColor = 0;
        int toolbarBToolbarBackgroundColor = 0;
        int toolbarBIconTintColor = 0;
        boolean useDarkIcons = false;
        java.lang.String viewModelImageUrlGetValue1 = null;
        boolean viewModelIsVisibleGetValue = false;
        java.lang.Boolean viewModelShowNavigationButtonGetValue = null;
        boolean viewModelShowNavigationButtonUnboxed = false;
        java.lang.String viewModelDisplayTitleGetValue = null;
        java.util.List<MenuItemViewModel> viewModelMenuItemViewModelsGetValue = null;
        ToolbarViewModel viewModel = mViewModel;

        // 0x1ff is all nine bits, so the read phase runs whenever anything is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x191 also includes showNavigationButton (0x10), because the navigation icon block
            // below needs the action as well.
            if ((dirtyFlags & 0x191L) != 0) {
                LiveData<NavigationAction> viewModelNavigationAction = null;

                if (viewModel != null) {
                    // read viewModel.navigationAction
                    viewModelNavigationAction = viewModel.navigationAction;
                }
                // Called even with null, so slot 0 follows the current model's LiveData or stops
                // observing when there is none.
                updateLiveDataRegistration(0, viewModelNavigationAction);

                if (viewModelNavigationAction != null) {
                    // read viewModel.navigationAction.getValue()
                    viewModelNavigationActionGetValue = viewModelNavigationAction.getValue();
                }
            }
            // 0x1d2 reads the theme for its own change (0x2), for the icon tint when
            // showNavigationButton (0x10) changes, and for useDarkIcons when the menu items (0x40)
            // change.
            if ((dirtyFlags & 0x1d2L) != 0) {
                LiveData<ToolbarTheme> viewModelTopNavigationBarTheme = null;
                ToolbarTheme viewModelTopNavigationBarThemeGetValue = null;

                if (viewModel != null) {
                    // read viewModel.topNavigationBarTheme
                    viewModelTopNavigationBarTheme = viewModel.topNavigationBarTheme;
                }
                updateLiveDataRegistration(1, viewModelTopNavigationBarTheme);

                if (viewModelTopNavigationBarTheme != null) {
                    // read viewModel.topNavigationBarTheme.getValue()
                    viewModelTopNavigationBarThemeGetValue = viewModelTopNavigationBarTheme.getValue();
                }
                // Kept only under 0x182; for example a menu-only change 0x40 reads the theme but
                // leaves both colors at 0, and the color block below is skipped too.
                if ((dirtyFlags & 0x182L) != 0 && viewModelTopNavigationBarThemeGetValue != null) {
                    // read viewModel.topNavigationBarTheme.getValue().toolbarTextColor
                    toolbarBToolbarTextColor = viewModelTopNavigationBarThemeGetValue.toolbarTextColor;
                    // read viewModel.topNavigationBarTheme.getValue().backgroundColor
                    toolbarBToolbarBackgroundColor = viewModelTopNavigationBarThemeGetValue.backgroundColor;
                }
                if ((dirtyFlags & 0x192L) != 0 && viewModelTopNavigationBarThemeGetValue != null) {
                    // read viewModel.topNavigationBarTheme.getValue().iconTintColor
                    toolbarBIconTintColor = viewModelTopNavigationBarThemeGetValue.iconTintColor;
                }
                if ((dirtyFlags & 0x1c2L) != 0) {
                    // Called even when the theme value is null; the result picks the overflow icon
                    // color and is handed to remote menu icon targets.
                    useDarkIcons = ToolbarThemeKt.useDarkIcons(viewModelTopNavigationBarThemeGetValue);
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<java.lang.String> viewModelImageUrl = null;

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
                updateLiveDataRegistration(2, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    viewModelImageUrlGetValue1 = viewModelImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsVisible = null;

                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible;
                }
                updateLiveDataRegistration(3, viewModelIsVisible);

                // read viewModel.isVisible.getValue()
                viewModelIsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsVisible != null ? viewModelIsVisible.getValue() : null);
            }
            // 0x193 is exactly 0x191 | 0x192, the masks of the two blocks that use this value: the
            // navigation icon and its tint.
            if ((dirtyFlags & 0x193L) != 0) {
                LiveData<java.lang.Boolean> viewModelShowNavigationButton = null;

                if (viewModel != null) {
                    // read viewModel.showNavigationButton
                    viewModelShowNavigationButton = viewModel.showNavigationButton;
                }
                updateLiveDataRegistration(4, viewModelShowNavigationButton);

                if (viewModelShowNavigationButton != null) {
                    // read viewModel.showNavigationButton.getValue()
                    viewModelShowNavigationButtonGetValue = viewModelShowNavigationButton.getValue();
                }
                // Unboxed only when the icon block will run; with dirtyFlags 0x2 (theme only), 0x2
                // & 0x191 is 0, so it stays false and the icon block that would read it is
                // skipped.
                viewModelShowNavigationButtonUnboxed = (dirtyFlags & 0x191L) != 0 ? ViewDataBinding.safeUnbox(viewModelShowNavigationButtonGetValue) : false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<java.lang.String> viewModelDisplayTitle = null;

                if (viewModel != null) {
                    // read viewModel.displayTitle
                    viewModelDisplayTitle = viewModel.displayTitle;
                }
                updateLiveDataRegistration(5, viewModelDisplayTitle);

                if (viewModelDisplayTitle != null) {
                    // read viewModel.displayTitle.getValue()
                    viewModelDisplayTitleGetValue = viewModelDisplayTitle.getValue();
                }
            }
            // 0x1c2 includes the theme bit because the menu icons depend on useDarkIcons.
            if ((dirtyFlags & 0x1c2L) != 0) {
                LiveData<java.util.List<MenuItemViewModel>> viewModelMenuItemViewModels = null;

                if (viewModel != null) {
                    // read viewModel.menuItemViewModels
                    viewModelMenuItemViewModels = viewModel.menuItemViewModels;
                }
                updateLiveDataRegistration(6, viewModelMenuItemViewModels);

                if (viewModelMenuItemViewModels != null) {
                    // read viewModel.menuItemViewModels.getValue()
                    viewModelMenuItemViewModelsGetValue = viewModelMenuItemViewModels.getValue();
                }
            }
        }
        // Writes start here, and each one uses values read above under a mask that contains the
        // write's own mask.
        if ((dirtyFlags & 0x188L) != 0) {
            constraintLayout.setVisibility(VisibilityConverter.toVisibility(viewModelIsVisibleGetValue));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Runs for a new URL, a new model or full invalidation, and passes a null URL through
            // unchanged.
            ImageBindingAdapter.loadImage(imageView, viewModelImageUrlGetValue1, ImageView.ScaleType.CENTER_INSIDE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Color 0 from a missing theme gives a transparent background.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBToolbarBackgroundColor));
            this.toolbar.setTitleTextColor(toolbarBToolbarTextColor);
            // The overflow icon is tinted by useDarkIcons, black or white, not by a theme color.
            int overflowIconColor = useDarkIcons ? Color.BLACK : Color.WHITE;
            Drawable overflowIcon = this.toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                DrawableTintUtil.applyTint(overflowIcon, overflowIconColor);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Only the four known action types get a description; NoNavigation, null and any other
            // type pass 0.
            this.toolbar.setNavigationContentDescription(viewModelNavigationActionGetValue instanceof BackNavigation ? StringIds.browser_back
                    : viewModelNavigationActionGetValue instanceof CloseNavigation ? StringIds.close
                    : viewModelNavigationActionGetValue instanceof OpenDrawerNavigation ? StringIds.open_drawer
                    : viewModelNavigationActionGetValue instanceof CloseDrawerNavigation ? StringIds.close_drawer : 0);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.toolbar.setTitle(viewModelDisplayTitleGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            // The menu is cleared and rebuilt from the list on each matching pass, so items, ids
            // and icons from the previous pass are discarded.
            this.toolbar.getMenu().clear();
            // Before a view model (or its list) is set there are no items: the menu stays empty.
            List<MenuItemViewModel> menuItemViewModels = viewModelMenuItemViewModelsGetValue != null ? viewModelMenuItemViewModelsGetValue : java.util.Collections.<MenuItemViewModel>emptyList();
            for (MenuItemViewModel menuItemViewModel : menuItemViewModels) {
                // Items are added in list order by title; clicks reach the item's view model
                // through a MenuItemClickHandler.
                MenuItem item = this.toolbar.getMenu().add(menuItemViewModel.title);
                MenuItemClickHandler clickHandler = new MenuItemClickHandler(menuItemViewModel);
                item.setOnMenuItemClickListener(new MenuItemClickListener(clickHandler));
                int showAsAction;
                // Ordinals 0, 1 and 2 map to always, if room and never; any other ordinal throws
                // NoWhenBranchMatchedException and ends the pass.
                switch (menuItemViewModel.showAsAction.ordinal()) {
                    case 0:
                        showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS;
                        break;
                    case 1:
                        showAsAction = MenuItem.SHOW_AS_ACTION_IF_ROOM;
                        break;
                    case 2:
                        showAsAction = MenuItem.SHOW_AS_ACTION_NEVER;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                item.setShowAsAction(showAsAction);

                MenuItemViewModel.Icon icon = menuItemViewModel.icon;
                String iconUrl = icon.url;
                int iconResId = icon.resId;
                // A URL takes precedence, and resId then serves only as the placeholder while
                // loading.
                if (iconUrl != null) {
                    // remote icons are loaded at twice the height of the legacy user menu icon
                    int size = this.toolbar.getResources().getDrawable(DrawableIds.menu_user_legacy).getIntrinsicHeight() * 2;
                    MenuUserImageTarget target = new MenuUserImageTarget(this.toolbar, item, useDarkIcons);
                    // Picasso holds a Target only weakly, so the target is stored on the toolbar
                    // under a view id to keep it reachable until the load finishes.
                    ListenerUtil.trackListener(this.toolbar, target, ViewIds.toolbar_user_menu_picasso_target);
                    // A remote icon needs a nonzero placeholder resource: placeholder(0) throws
                    // before the request starts.
                    Picasso.get().load(icon.url).resize(size, size).placeholder(iconResId).into(target);
                } else {
                    item.setIcon(iconResId);
                }

                // Read after add, so any badge attaches to the id the menu assigned to this new
                // item.
                int itemId = item.getItemId();
                BadgeConfiguration badge = menuItemViewModel.badge;
                BadgeConfiguration.Count countBadge;
                // Only a Count badge creates a drawable; any other configuration, including null,
                // goes to the detach step.
                if (badge instanceof BadgeConfiguration.Count) {
                    countBadge = (BadgeConfiguration.Count) badge;
                } else {
                    countBadge = null;
                }
                BadgeDrawable badgeDrawable;
                if (countBadge != null) {
                    badgeDrawable = BadgeDrawable.create(this.toolbar.getContext());
                    badgeDrawable.setContentDescriptionQuantityStringsResource(PluralsIds.unread_messages_count_content_description);
                    // Negative counts are clamped to 0 by setNumber.
                    badgeDrawable.setNumber(countBadge.count);
                    // Stored on the toolbar so a later pass without a count badge can find it and
                    // detach it.
                    ListenerUtil.trackListener(this.toolbar, badgeDrawable, ViewIds.user_menu_badge_drawable);
                    // BadgeUtils posts the attach, so it runs after the toolbar lays out the newly
                    // added item.
                    BadgeUtils.attachBadgeDrawable(badgeDrawable, this.toolbar, itemId);
                } else {
                    badgeDrawable = null;
                }
                if (badgeDrawable == null) {
                    // detach a badge left over from an earlier binding
                    BadgeDrawable listener = (BadgeDrawable) ListenerUtil.getListener(this.toolbar, ViewIds.user_menu_badge_drawable);
                    if (listener != null) {
                        BadgeUtils.detachBadgeDrawable(listener, this.toolbar, itemId);
                    }
                }
                // The title also serves as the tooltip text.
                MenuItemCompat.setTooltipText(item, menuItemViewModel.title);
            }
        }
        // CloseDrawerNavigation reuses the back icon, NoNavigation and null mean no icon, and any
        // other action type throws.
        if ((dirtyFlags & 0x191L) != 0) {
            Integer navigationIcon;
            if (viewModelNavigationActionGetValue instanceof BackNavigation) {
                navigationIcon = DrawableIds.ic_action_back;
            } else if (viewModelNavigationActionGetValue instanceof CloseNavigation) {
                navigationIcon = DrawableIds.close_white_24dp;
            } else if (viewModelNavigationActionGetValue instanceof OpenDrawerNavigation) {
                navigationIcon = DrawableIds.menu;
            } else if (viewModelNavigationActionGetValue instanceof CloseDrawerNavigation) {
                navigationIcon = DrawableIds.ic_action_back;
            } else {
                if (!Objects.equals(viewModelNavigationActionGetValue, NoNavigation.INSTANCE) && viewModelNavigationActionGetValue != null) {
                    throw new NoWhenBranchMatchedException();
                }
                navigationIcon = null;
            }
            // A false or null showNavigationButton hides the icon whatever the action is.
            if (!viewModelShowNavigationButtonUnboxed) {
                navigationIcon = null;
            }
            if (navigationIcon == null) {
                this.toolbar.setNavigationIcon(null);
            } else {
                this.toolbar.setNavigationIcon(navigationIcon.intValue());
            }
        }
        // Runs after the icon block so the tint lands on the icon just set, and only an explicit
        // TRUE tints; with dirtyFlags 0x2 the icon block is skipped and the current icon is
        // retinted with the new theme color.
        if ((dirtyFlags & 0x192L) != 0) {
            if (Objects.equals(viewModelShowNavigationButtonGetValue, Boolean.TRUE)) {
                Drawable navigationIcon = this.toolbar.getNavigationIcon();
                if (navigationIcon != null) {
                    navigationIcon.setTint(toolbarBIconTintColor);
                }
            }
        }
    }

    /**
     * Reads mViewModel and the action's current value at click time, and does nothing if the
     * model, the LiveData or its value is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.navigationAction
        NavigationAction viewModelNavigationAction = null;
        // viewModel
        ToolbarViewModel viewModel = mViewModel;
        // viewModel.navigationAction != null
        boolean viewModelNavigationActionJavaLangObjectNull = false;
        // viewModel.navigationAction
        LiveData<NavigationAction> viewModelNavigationAction1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // read viewModel.navigationAction
            viewModelNavigationAction1 = viewModel.navigationAction;

            viewModelNavigationActionJavaLangObjectNull = (viewModelNavigationAction1) != (null);
            if (viewModelNavigationActionJavaLangObjectNull) {

                // read viewModel.navigationAction.getValue()
                viewModelNavigationAction = viewModelNavigationAction1.getValue();

                if (viewModelNavigationAction != null) {
                    // read viewModel.navigationAction.getValue().onTrigger
                    viewModelNavigationAction.onTrigger.invoke();
                }
            }
        }
    }
     /* flag mapping
        flag 0 (0x1L): viewModel.navigationAction
        flag 1 (0x2L): viewModel.topNavigationBarTheme
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.isVisible
        flag 4 (0x10L): viewModel.showNavigationButton
        flag 5 (0x20L): viewModel.displayTitle
        flag 6 (0x40L): viewModel.menuItemViewModels
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
