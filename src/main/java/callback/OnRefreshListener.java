/*
 * Turns each SwipeRefreshLayout pull into a call on its Listener; the source id passed is always
 * 0.
 */
package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Forwards a pull-to-refresh to the binding that installed it.
 */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;

    public OnRefreshListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(0);
    }

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
