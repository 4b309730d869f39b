/*
 * Holds static helpers for menu values. requireValue turns blank text into null and returns
 * everything else unchanged, including non-text values and null.
 */
package app.util;

import kotlin.text.StringsKt;

/**
 * Values of the site's replies as the menus show them.
 */
public final class ValueHelpers {
    private ValueHelpers() {
    }

    /** The value, or null when it is a blank text (a heading of spaces shows nothing). */
    public static Object requireValue(Object value) {
        // Whitespace-only text gives null; " a " is returned as is, untrimmed.
        if (value instanceof CharSequence && StringsKt.isBlank((CharSequence) value)) {
            return null;
        }
        return value;
    }
}
