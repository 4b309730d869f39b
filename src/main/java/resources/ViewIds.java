/*
 * Copies view ids into constants that the bindings use to find views in inflated layouts.
 */
package resources;

import welbemex.tordelor.R;

/**
 * View ids the bindings look up.
 */
public final class ViewIds {
    public static final int anchor = R.id.anchor;
    public static final int app_bar_layout = R.id.app_bar_layout;
    public static final int screen_view_model_custom_view = R.id.screen_view_model_custom_view;
    public static final int splashBackground = R.id.splashBackground;
    public static final int splashLogo = R.id.splashLogo;
    public static final int toolbar_user_menu_picasso_target = R.id.toolbar_user_menu_picasso_target;
    public static final int user_menu_badge_drawable = R.id.user_menu_badge_drawable;

    /**
     * There are no instances; the ids are read statically. A view id that is renamed in a layout
     * must be renamed here as well.
     */
    private ViewIds() {
    }
}
