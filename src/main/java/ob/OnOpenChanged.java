/*
 * Adapts jb.DrawerListener to a Listener whose one method also takes a source id.
 */
package ob;

/**
 * Forwards the drawer's open state to the binding that installed it.
 */
public final class OnOpenChanged implements jb.DrawerListener {
    final Listener mListener;

    public OnOpenChanged(Listener listener) {
        mListener = listener;
    }

    @Override
    public void openChanged(boolean isOpen) {
        // 1 identifies this callback to the receiver; SubmitCallbackBinder uses 0.
        mListener._internalCallbackOpenChanged(1, isOpen);
    }

    public interface Listener {
        void _internalCallbackOpenChanged(int sourceId, boolean isOpen);
    }
}
