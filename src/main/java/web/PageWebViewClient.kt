/*
 * Steers a WebView's links and reports each load to a WebViewViewModel. Links are resolved through
 * KgoUrlCreator: site links go to the router, others go to openExternal, and the WebView loads
 * neither itself. The page callbacks set webState, contentRef and navigationState.
 */
package web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.content.ContentRef
import app.content.LoadedScreenState
import app.content.Navigator
import app.content.binding.NavigationState
import app.content.binding.WebState
import app.content.binding.WebViewViewModel
import app.pipeline.PipelineRouter
import app.request.RequestOptions
import kgourl.KgoUrlCreator

/**
 * The page's WebViewClient. It reports the load state and the WebView's history to the page's view
 * model. A link on the site opens through the tab's pipeline [router]; a link elsewhere opens
 * outside the app ([openExternal]).
 */
class PageWebViewClient(
    private val viewModel: WebViewViewModel,
    private val router: PipelineRouter,
    private val openExternal: (String) -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Blank text gives no KgoUrl, and false lets the WebView handle the link as usual.
        val kgoUrl = KgoUrlCreator.create(url) ?: return false
        if (!kgoUrl.isExternal()) {
            // The router gets the resolved KgoUrl, while RequestOptions keeps the link as tapped.
            // A link in the app's own scheme resolves onto the base URL and so stays internal.
            router.navigate(Navigator(kgoUrl, RequestOptions(url)))
        } else {
            openExternal(url)
        }
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // Loading also clears an earlier Error, so the check in onPageFinished only keeps an error
        // from this load.
        viewModel.webState.value = WebState.Loading
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // A page that failed keeps its error state.
        if (viewModel.webState.value !is WebState.Error) {
            viewModel.webState.value = WebState.Loaded
        }
        viewModel.contentRef.value = ContentRef(url, LoadedScreenState(view, viewModel::refresh))
        updateNavigationState(view)
    }

    /**
     * History can change without a page finishing, so back and forward are refreshed here too.
     */
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        updateNavigationState(view)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of images, scripts and other subresources do not fail the page.
        if (request.isForMainFrame) {
            viewModel.webState.value = WebState.Error(error.description)
        }
    }

    private fun updateNavigationState(view: WebView) {
        viewModel.navigationState.value = NavigationState(view.title, view.canGoBack(), view.canGoForward())
    }
}
