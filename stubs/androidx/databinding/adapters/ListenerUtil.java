// Stand-in for the androidx data binding runtime, written for this project
// (the real runtime is served by no registry).
package androidx.databinding.adapters;

import android.view.View;

/** Keeps the last listener set on a view under a resource-id key, so it can be replaced or removed later. */
public class ListenerUtil {
    /** Stores listener on view under listenerResourceId and returns the one stored there before (or null). */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T previous = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return previous;
    }

    /** Returns the listener stored on view under listenerResourceId, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getListener(View view, int listenerResourceId) {
        return (T) view.getTag(listenerResourceId);
    }
}
