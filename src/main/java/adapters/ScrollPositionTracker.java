/*
 * Copies a WebView's vertical scroll offset into WebViewViewModel.scrollY on every scroll of the
 * view tree this tracker is registered with.
 */
package adapters;

import android.view.ViewTreeObserver;
import android.webkit.WebView;

import app.content.binding.WebViewViewModel;

/**
 * Keeps the page's scroll position in its view model, so a new view of the page starts there.
 */
public final class ScrollPositionTracker implements ViewTreeObserver.OnScrollChangedListener {
    public final WebView webView;
    public final WebViewViewModel viewModel;

    public ScrollPositionTracker(WebView webView, WebViewViewModel viewModel) {
        this.webView = webView;
        this.viewModel = viewModel;
    }

    @Override
    public final void onScrollChanged() {
        // The offset is read from the WebView because the tree observer's callback carries no
        // offsets; horizontal position is not kept.
        viewModel.scrollY = webView.getScrollY();
    }
}
