/*
 * Bridges a WebView's download events to a DownloadRequestHandler, one handler call per event.
 */
package adapters;

import android.webkit.DownloadListener;

import viewmodel.DownloadRequestHandler;

/**
 * The WebView's download listener: hands the URL of a tapped download link to the view model's
 * handler.
 */
public final class DownloadRequestListener implements DownloadListener {
    public final DownloadRequestHandler handler;

    public DownloadRequestListener(final DownloadRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        // Only the URL reaches the handler; the user agent, content disposition, MIME type and
        // length the WebView reports are dropped here.
        handler.requestDownload(url);
    }
}
