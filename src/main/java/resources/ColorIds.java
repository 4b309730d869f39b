/*
 * Copies colour resource ids into constants the bindings can read.
 */
package resources;

import welbemex.tordelor.R;

/**
 * Colour ids the bindings read.
 */
public final class ColorIds {
    public static final int defaultNavmenuBackgroundColor = R.color.defaultNavmenuBackgroundColor;

    private ColorIds() {
    }
}
