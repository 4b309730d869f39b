/*
 * Applies a MenuDimensions object to a view. applyTextStyle sets only the view's padding,
 * replacing all four sides with the dimensions' values.
 */
package app.util;

import android.view.View;

import app.theme.MenuDimensions;

/**
 * Applies a menu theme's dimensions to views.
 */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Pads view by the dimensions' paddings (start and end follow the layout direction). */
    public static void applyTextStyle(View view, MenuDimensions dimensions) {
        view.setPaddingRelative(dimensions.paddingStart, dimensions.paddingTop, dimensions.paddingEnd, dimensions.paddingBottom);
    }
}
