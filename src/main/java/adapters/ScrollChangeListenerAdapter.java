/*
 * Turns raw scroll offsets into an at-top signal for a ScrollToTopChangeListener, dropping
 * repeats.
 */
package adapters;

import android.view.View;

/**
 * Reports a view's scrolls as whether it is at its top, once per change.
 */
public final class ScrollChangeListenerAdapter implements View.OnScrollChangeListener {
    public final ScrollToTopChangeListener listener;
    /**
     * Null until the first scroll event, so the first event is always reported, whatever its
     * position.
     */
    private Boolean scrolledToTop;

    public ScrollChangeListenerAdapter(ScrollToTopChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean atTop = scrollY == 0;
        // Horizontal scrolling is ignored. For example, scrolls to 40 and then 80 report false
        // once, and a later scroll to 0 reports true.
        if (scrolledToTop == null || scrolledToTop != atTop) {
            scrolledToTop = atTop;
            listener.onScrolledToTopChanged(atTop);
        }
    }
}
