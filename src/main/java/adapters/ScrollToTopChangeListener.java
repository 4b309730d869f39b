/*
 * The callback that ScrollChangeListenerAdapter calls only when the at-top state changes.
 */
package adapters;

/**
 * Told whether a scrolled view is at its top.
 */
public interface ScrollToTopChangeListener {
    void onScrolledToTopChanged(boolean scrolledToTop);
}
