/*
 * Builds Koin parameters for the user menu: a holder whose first value is the coroutine scope and
 * whose second is a set of four descriptors. Each descriptor pairs a layout resource with the view
 * model class shown in it and the inflater that makes its binding.
 */
package app.toolbar.usermenu;

import app.R;
import app.adapter.BinderDescriptors;
import app.content.binding.NavigationMenuFooterViewModel;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Builds the binder setup for the user menu. (The navigation menu's setup is
 * NavigationMenuModuleFactory.)
 */
public final class UserMenuModuleFactory implements Function0 {
    public final int classId;
    public final CoroutineScope coroutineScope;

    public UserMenuModuleFactory(CoroutineScope coroutineScope, int i2) {
        this.classId = i2;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Parameters are read by position, so the scope must stay at index 0 and the descriptor
        // set at index 1.
        Object[] values = new Object[2];
        // A new set is built on every invoke. Its descriptors cover headings, links, the close
        // item and the footer.
        Set set = SetsKt.setOf(new BinderDescriptors.Descriptor[]{new BinderDescriptors.Descriptor<>(R.layout.user_menu_section_heading_view_model,
                UserMenuSectionHeadingViewModel.class, UserMenuSectionHeadingInflater.instance),
                new BinderDescriptors.Descriptor<>(R.layout.user_menu_section_link_view_model, UserMenuSectionLinkViewModel.class, UserMenuSectionLinkInflater.INSTANCE),
                new BinderDescriptors.Descriptor<>(R.layout.close_user_menu_view_model, CloseUserMenuViewModel.class, CloseUserMenuViewFactory.INSTANCE),
                new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_footer_view_model2, NavigationMenuFooterViewModel.class, MenuFooterInflater.INSTANCE)});
        values[0] = this.coroutineScope;
        values[1] = set;
        return ParametersHolderKt.parametersOf(values);
    }
}
