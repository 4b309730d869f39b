/*
 * A false flag gives GONE, so the hidden view also takes no layout space.
 */
package welbemex.tordelor.databinding;

import android.view.View;

/**
 * Turns a shown flag into a view visibility.
 */
public final class VisibilityConverter {
    private VisibilityConverter() {
    }

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
