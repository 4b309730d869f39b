/*
 * Receives, in one call, the URL of a download link chosen in a page.
 */
package viewmodel;

/**
 * Takes the URL of a download link tapped in a page.
 */
public interface DownloadRequestHandler {
    void requestDownload(String url);
}
