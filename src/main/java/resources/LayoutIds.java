/*
 * Collects the ids of the data binding layouts as named constants, so the bindings and the mapper
 * refer to one list. Each field copies the R field of the same name.
 */
package resources;

import welbemex.tordelor.R;

/**
 * Layout ids of the data binding layouts, as the bindings and their mapper read them.
 */
public final class LayoutIds {
    /**
     * A layout file that is renamed or removed must be changed here too, because the missing R
     * field stops the build.
     */
    public static final int bottom_navigation_view_model = R.layout.bottom_navigation_view_model;
    public static final int content_view_model = R.layout.content_view_model;
    public static final int navigation_menu_footer_view_model = R.layout.navigation_menu_footer_view_model;
    public static final int navigation_menu_link_view_model = R.layout.navigation_menu_link_view_model;
    public static final int navigation_menu_section_header_view_model = R.layout.navigation_menu_section_header_view_model;
    public static final int navigation_menu_section_heading_view_model = R.layout.navigation_menu_section_heading_view_model;
    public static final int navigation_menu_view_model = R.layout.navigation_menu_view_model;
    public static final int screen_view_model = R.layout.screen_view_model;
    public static final int splash_view_model = R.layout.splash_view_model;
    public static final int tabbed_content_view_model = R.layout.tabbed_content_view_model;
    public static final int toolbar_view_model = R.layout.toolbar_view_model;
    public static final int web_content_view_model = R.layout.web_content_view_model;
    public static final int web_view_view_model = R.layout.web_view_view_model;

    /**
     * Private, so the class is never instantiated; it only holds constants.
     */
    private LayoutIds() {
    }
}
