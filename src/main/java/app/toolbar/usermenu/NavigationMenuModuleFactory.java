/*
 * Builds the parameters for the navigation menu's binder adapter: the coroutine scope it was given
 * and a set of four row descriptors. Each descriptor ties a row layout to its view model class and
 * to the inflater that creates that row's binding. invoke returns them as a Koin parameters holder
 * whose values list holds the scope first and the set second.
 */
package app.toolbar.usermenu;

import app.R;
import app.adapter.BinderDescriptors;
import app.content.binding.NavigationMenuFooterViewModel;
import app.content.binding.NavigationMenuFooterInflater;
import app.content.binding.NavigationMenuLinkInflater;
import app.content.binding.NavigationMenuLinkViewModel;
import app.content.binding.NavigationMenuSectionHeaderInflater;
import app.content.binding.NavigationMenuSectionHeadingInflater;
import viewmodels.NavigationMenuSectionHeadingViewModel;
import app.content.binding.NavigationMenuSectionHeaderViewModel;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * The binder setup of the navigation menu, next to UserMenuModuleFactory for the user menu. (The
 * drawer binds its rows by data binding, and the inflaters named here are not in the project, so
 * this file is kept out of the build.)
 */
public final class NavigationMenuModuleFactory implements Function0 {
    public final CoroutineScope coroutineScope;

    public NavigationMenuModuleFactory(CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        Object[] values = new Object[2];
        // The four rows are the section heading, the section header, the link and the footer. The
        // footer row uses the same layout that MenuFooterInflater inflates.
        Set set = SetsKt.setOf(new BinderDescriptors.Descriptor[]{new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_section_heading_view_model2,
                NavigationMenuSectionHeadingViewModel.class, NavigationMenuSectionHeadingInflater.INSTANCE),
                new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_section_header_view_model2, NavigationMenuSectionHeaderViewModel.class, NavigationMenuSectionHeaderInflater.INSTANCE),
                new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_link_view_model2, NavigationMenuLinkViewModel.class, NavigationMenuLinkInflater.INSTANCE),
                new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_footer_view_model2, NavigationMenuFooterViewModel.class, NavigationMenuFooterInflater.INSTANCE)});
        values[0] = this.coroutineScope;
        values[1] = set;
        // Readers take the values by position, as UserMenuLoadCoroutine does with
        // UserMenuModuleFactory's holder, so index 0 must stay the scope and index 1 the
        // descriptor set.
        return ParametersHolderKt.parametersOf(values);
    }
}
