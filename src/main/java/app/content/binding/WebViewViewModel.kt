/*
 * Holds everything a page's WebView is bound to, together with the work around it, all running in
 * the injected scope. Scripts queued on javaScriptRequests wait until contentRef gets its first
 * non-null value and then run in that content's WebView. pageInfo turns contentRef into a screen
 * state. refresh reloads the page through loadPage and announces the fresh HTML on
 * cachedPageUpdates, while the LiveData fields are what the bound views read.
 */
package app.content.binding

import android.webkit.WebChromeClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.ContentRef
import app.content.IdleScreenState
import app.content.LoadedScreenState
import app.content.ScreenState
import app.web.JavaScriptCallbackPayload
import cache.CachedPage
import cache.CachedPageUpdate
import core.Signal
import event.Event
import intercept.PostInterceptor
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import theme.SiteTheme
import viewmodel.DownloadRequestHandler
import web.Page
import web.PageWebViewClient

/**
 * One page in a WebView: the fetched [page], the WebView's clients, the load state its
 * WebViewClient reports, and the scripts and native API answers sent to it. Its work runs in
 * [scope], which ends when the page leaves its pipeline.
 */
class WebViewViewModel(
    @JvmField val scope: CoroutineScope,
    @JvmField val viewKey: Any,
    @JvmField var page: Page,
    @JvmField val siteTheme: LiveData<SiteTheme>,
    @JvmField val requestDownload: DownloadRequestHandler,
    private val loadPage: suspend () -> Page,
) : ViewModel() {
    @JvmField val scrollToTopEvent = MutableLiveData<Event<Signal>>()
    @JvmField val javaScriptCallbackPayload = MutableLiveData<JavaScriptCallbackPayload>()
    @JvmField val webViewClient = MutableLiveData<PageWebViewClient>()
    @JvmField val javaScriptPostIntercept = MutableLiveData<PostInterceptor>()
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val webChromeClient = MutableLiveData<WebChromeClient>()
    @JvmField val cachedPageUpdates = MutableLiveData<Event<CachedPageUpdate>>()
    @JvmField var scrollY = 0
    @JvmField val scrolledToTop = MutableLiveData<Boolean>()

    /** Scripts to run in the page; each runs once, when the page has loaded. */
    @JvmField val javaScriptRequests = MutableSharedFlow<Event<String>>(extraBufferCapacity = 16)
    @JvmField val webState = MutableLiveData<WebState>()
    /** A new WebView has no history to go back or forward in. */
    @JvmField val navigationState = MutableLiveData(NavigationState(null, false, false))
    /** The loaded page; null until the WebView has finished loading it. */
    @JvmField val contentRef = MutableStateFlow<ContentRef?>(null)
    /**
     * Eagerly starts collecting at construction, with null as the first value. Once the map has
     * run, the value is never null again: it shows IdleScreenState until contentRef is set, then
     * that content's state.
     */
    @JvmField val pageInfo: StateFlow<ScreenState?> =
        contentRef.map { it?.state ?: IdleScreenState }.stateIn(scope, SharingStarted.Eagerly, null)

    init {
        scope.observeWebState(this)
        // UNDISPATCHED subscribes to javaScriptRequests before the constructor returns. A shared
        // flow with no subscriber drops what is emitted, so scripts queued right after creation
        // would otherwise be lost.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            javaScriptRequests.collect { request ->
                val state = contentRef.filterNotNull().first().state
                // Requests are taken one at a time. compareAndSet flips handled, so the same Event
                // object never runs twice here, and a request that meets content that is not in a
                // loaded state is dropped, not retried.
                if (state is LoadedScreenState && request.handled.compareAndSet(false, true)) {
                    state.webView.evaluateJavascript(request.content, null)
                }
            }
        }
    }

    /** Fetches the page again and shows the new HTML in the WebView; a failed fetch is an error state. */
    fun refresh() {
        // Loading is set before the fetch starts, and on success this method does not set Loaded
        // itself.
        webState.value = WebState.Loading
        scope.launch {
            val fresh = try {
                loadPage()
            } catch (e: IOException) {
                webState.value = WebState.Error(e.message)
                return@launch
            }
            // page is replaced before the update event is posted, so a reader reacting to the
            // event already sees the fresh page.
            page = fresh
            cachedPageUpdates.value =
                Event(CachedPageUpdate(CachedPage(fresh.baseUrl, fresh.data, fresh.mimeType, fresh.encoding)))
        }
    }
}
