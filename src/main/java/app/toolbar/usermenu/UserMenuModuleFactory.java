package app.toolbar.usermenu;

import app.R;
import app.adapter.BinderDescriptors;
import app.content.binding.MenuFooterViewModel;
import app.content.binding.NavigationMenuFooterInflater;
import app.content.binding.NavigationMenuLinkInflater;
import app.content.binding.NavigationMenuLinkViewModel;
import app.content.binding.NavigationMenuSectionHeaderInflater;
import app.content.binding.NavigationMenuSectionHeadingInflater;
import app.content.binding.NavigationMenuSectionHeadingViewModel;
import app.content.binding.SectionHeaderViewModel;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.ArrayAsCollection;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the binder setup for one menu: classId 0 for the user menu, any other value for the
 * navigation menu.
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
        switch (this.classId) {
            case 0: {
                Object[] values = new Object[2];
                // Each descriptor ties a layout to the view model class it shows and to the
                // inflater that creates its binding.
                Set set = G5.k_2.i(new BinderDescriptors.Descriptor[]{new BinderDescriptors.Descriptor<>(R.layout.user_menu_section_heading_view_model,
                        UserMenuSectionHeadingViewModel.class, UserMenuSectionHeadingInflater.instance),
                        new BinderDescriptors.Descriptor<>(R.layout.user_menu_section_link_view_model, UserMenuSectionLinkViewModel.class, UserMenuSectionLinkInflater.INSTANCE),
                        new BinderDescriptors.Descriptor<>(R.layout.close_user_menu_view_model, CloseUserMenuViewModel.class, CloseUserMenuViewFactory.INSTANCE),
                        new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_footer_view_model2, MenuFooterViewModel.class, MenuFooterInflater.INSTANCE)});
                // The scope must come first and the descriptor set second; this order becomes the
                // list that is passed on.
                values[0] = this.coroutineScope;
                values[1] = set;
                return new P6.a_2(2, new ArrayList(new ArrayAsCollection(values, false)));
            }
            default: {
                Object[] values = new Object[2];
                Set set = G5.k_2.i(new BinderDescriptors.Descriptor[]{new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_section_heading_view_model2,
                        NavigationMenuSectionHeadingViewModel.class, NavigationMenuSectionHeadingInflater.INSTANCE),
                        new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_section_header_view_model2, SectionHeaderViewModel.class, NavigationMenuSectionHeaderInflater.INSTANCE),
                        new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_link_view_model2, NavigationMenuLinkViewModel.class, NavigationMenuLinkInflater.INSTANCE),
                        new BinderDescriptors.Descriptor<>(R.layout.navigation_menu_footer_view_model2, MenuFooterViewModel.class, NavigationMenuFooterInflater.INSTANCE)});
                values[0] = this.coroutineScope;
                values[1] = set;
                return new P6.a_2(2, new ArrayList(new ArrayAsCollection(values, false)));
            }
        }
    }
}
