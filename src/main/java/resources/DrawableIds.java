/*
 * Copies drawable ids into named constants. Each name must match a drawable resource, or the R
 * lookup fails to compile.
 */
package resources;

import welbemex.tordelor.R;

/**
 * Drawable ids the bindings read.
 */
public final class DrawableIds {
    public static final int close_white_24dp = R.drawable.close_white_24dp;
    public static final int ic_action_back = R.drawable.ic_action_back;
    public static final int menu = R.drawable.menu;
    public static final int menu_user_legacy = R.drawable.menu_user_legacy;

    private DrawableIds() {
    }
}
