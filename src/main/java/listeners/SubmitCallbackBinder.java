/*
 * Adapts a query-submit callback to a SubmitListener, so a binding receives the submitted search
 * text.
 */
package listeners;

import bindings.QueryTextCallback;

/**
 * Forwards a submitted query to the binding that installed it; the query counts as handled.
 */
public final class SubmitCallbackBinder implements QueryTextCallback {
    final SubmitListener mListener;

    public SubmitCallbackBinder(SubmitListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // 0 is the id the listener gets for this callback; OnOpenChanged sends 1.
        mListener._internalCallbackOnSubmit(0, query);
        return true;
    }

    public interface SubmitListener {
        void _internalCallbackOnSubmit(int sourceId, String query);
    }
}
