/*
 * Holds the controls' root row and four buttons exactly as handed to the constructor, in the order
 * back, forward, open-external, refresh. Nothing here inflates or looks up views, so the caller
 * must pass the matching ones. Passing two buttons swapped still compiles, since all four share
 * one type.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the internal_browser_control_view_model layout: a row of back, forward,
 * open-in-external-browser and refresh buttons.
 */
public final class BrowserControlsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton internalBrowserControlBackButton;
    public final ImageButton internalBrowserControlForwardButton;
    public final ImageButton internalBrowserControlOpenExternalButton;
    public final ImageButton internalBrowserControlRefreshButton;

    public BrowserControlsBinding(LinearLayout rootView, ImageButton backButton, ImageButton forwardButton,
            ImageButton openExternalButton, ImageButton refreshButton) {
        this.rootView = rootView;
        this.internalBrowserControlBackButton = backButton;
        this.internalBrowserControlForwardButton = forwardButton;
        this.internalBrowserControlOpenExternalButton = openExternalButton;
        this.internalBrowserControlRefreshButton = refreshButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
