/*
 * Copies string resource ids into constants for the bindings. Each field takes the id of the
 * string resource with the same name.
 */
package resources;

import welbemex.tordelor.R;

/**
 * String ids the bindings read.
 */
public final class StringIds {
    public static final int browser_back = R.string.browser_back;
    public static final int close = R.string.close;
    public static final int close_drawer = R.string.close_drawer;
    public static final int open_drawer = R.string.open_drawer;

    private StringIds() {
    }
}
