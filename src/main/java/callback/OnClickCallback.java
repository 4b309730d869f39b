/*
 * Turns a View click into a call on a ClickCallbackHandler, tagged with the fixed source id given
 * at construction, so one handler can tell its listeners apart.
 */
package callback;

import android.view.View;

/**
 * Forwards a click to the binding that installed it, with the id of the bound listener.
 */
public final class OnClickCallback implements View.OnClickListener {
    final ClickCallbackHandler mListener;
    final int mSourceId;

    public OnClickCallback(ClickCallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface ClickCallbackHandler {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
