/*
 * Maps each view model class to a factory that makes a fresh binder on every call, so no binder
 * instance is shared between views. The constructor fills the map. A Map lookup matches the exact
 * class key, so a subclass is not found under its parent's entry.
 */
package binders;

import java.util.LinkedHashMap;
import java.util.Map;

import app.content.ContentBinder;
import app.content.binding.NavigationMenuFooterViewModel;
import app.toolbar.usermenu.CloseUserMenuViewModel;
import app.toolbar.usermenu.CloseUserMenuViewModelBinder;
import app.toolbar.usermenu.UserMenuSectionHeadingViewModel;
import app.toolbar.usermenu.UserMenuSectionLinkViewModel;
import app.toolbar.usermenu.UserMenuSectionLinkViewModelBinder;
import app.toolbar.usermenu.UserMenuViewBinder;

import kotlin.jvm.functions.Function0;

import viewmodels.ScreenViewModel;
import viewmodels.ScreenViewModelBinder;

/**
 * The view binders of the app, each made by a factory and found by the class of the view model it
 * binds.
 */
public final class BinderRegistry {
    /**
     * Public and mutable. Insertion order is kept, and a second put for the same class replaces
     * the earlier factory.
     */
    public final Map<Class<?>, Function0<Object>> binders = new LinkedHashMap<>();

    public BinderRegistry() {
        binders.put(ScreenViewModel.class, ScreenViewModelBinder::new);
        binders.put(UserMenuSectionHeadingViewModel.class, () -> new UserMenuViewBinder(0));
        binders.put(UserMenuSectionLinkViewModel.class, UserMenuSectionLinkViewModelBinder::new);
        binders.put(CloseUserMenuViewModel.class, CloseUserMenuViewModelBinder::new);
        binders.put(NavigationMenuFooterViewModel.class, () -> new ContentBinder(1));
    }
}
