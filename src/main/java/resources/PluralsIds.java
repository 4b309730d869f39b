/*
 * Copies one plurals resource id into a constant for the bindings.
 */
package resources;

import welbemex.tordelor.R;

/**
 * Plurals ids the bindings read.
 */
public final class PluralsIds {
    public static final int unread_messages_count_content_description = R.plurals.unread_messages_count_content_description;

    private PluralsIds() {
    }
}
