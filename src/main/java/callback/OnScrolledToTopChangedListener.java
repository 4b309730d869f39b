/*
 * Relays each scrolled-to-top change to its Listener, passing the new state through unchanged and
 * always using source id 0.
 */
package callback;

import adapters.ScrollToTopChangeListener;

/**
 * Forwards whether the page is scrolled to its top to the binding that installed it.
 */
public final class OnScrolledToTopChangedListener implements ScrollToTopChangeListener {
    final Listener mListener;

    public OnScrolledToTopChangedListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onScrolledToTopChanged(boolean scrolledToTop) {
        mListener._internalCallbackOnScrolledToTopChanged(0, scrolledToTop);
    }

    public interface Listener {
        void _internalCallbackOnScrolledToTopChanged(int sourceId, boolean scrolledToTop);
    }
}
