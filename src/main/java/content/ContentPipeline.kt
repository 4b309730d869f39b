/*
 * Mirrors a StateFlow of pipelines onto a TabbedContentViewModel. Each pipeline gets a Tab with
 * its own ContentViewModel and coroutine scope, and the active index is copied to the selection. A
 * Tab collects its pipeline's page stack and shows the top page. It loads that page over OkHttp
 * into a WebViewViewModel the first time and reuses it afterwards. Cancelling a Tab's scope also
 * ends every page scope made under it.
 */
package content

import app.content.Navigator
import app.content.PipelineState
import app.content.UrlOpener
import app.content.binding.ContentEvent
import app.content.binding.ContentViewModel
import app.content.binding.TabbedContentViewModel
import app.content.binding.ViewModelDependencies
import app.content.binding.WebContentViewModel
import app.content.binding.WebViewViewModel
import app.content.binding.evaluateJavaScript
import app.logging.AppLog
import app.pipeline.PipelineItem
import java.io.IOException
import kgourl.KgoUrl
import kgourl.KgoUrlCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import okhttp3.OkHttpClient
import viewmodel.DownloadRequestHandler
import web.PageWebViewClient
import web.loadWebContent

/**
 * Keeps the tabbed content in step with the pipelines: one content view model per pipeline, the
 * active one selected, each showing the top page of its pipeline in a WebView.
 */
class ContentPipeline(
    coroutineScope: CoroutineScope,
    pipelineState: StateFlow<PipelineState>,
    private val tabbedContent: TabbedContentViewModel,
    private val urlOpener: UrlOpener,
    private val requestDownload: DownloadRequestHandler,
    private val client: OkHttpClient,
) {
    /**
     * The Main dispatcher is added to the caller's scope; that scope's Job remains the parent of
     * every tab scope.
     */
    private val scope = coroutineScope + Dispatchers.Main
    private val tabs = HashMap<PipelineItem, Tab>()
    /**
     * Seeded from the current value so reload works before the first collection; load also reads
     * it to find the active pipeline.
     */
    private var state = pipelineState.value

    init {
        scope.launch {
            pipelineState.collect { state ->
                this@ContentPipeline.state = state
                (tabs.keys - state.pipelines.toSet()).forEach { tabs.remove(it)?.scope?.cancel() }
                tabbedContent.tabs.value = state.pipelines.map { tabs.getOrPut(it) { Tab(it) }.viewModel }
                // Set after tabs, so the index refers to the new list.
                tabbedContent.selectedIndex.value = state.activePipelineIndex
            }
        }
    }

    /** Loads the active pipeline's page again. */
    fun reload() {
        // An index out of range gives null from getOrNull, and then nothing is reloaded.
        tabs[state.pipelines.getOrNull(state.activePipelineIndex)]?.reload()
    }

    private inner class Tab(private val item: PipelineItem) {
        val viewModel = ContentViewModel()
        /**
         * This is a child Job of the pipeline scope. Cancelling the tab stops its collector and
         * its pages, and cancelling the pipeline scope stops every tab.
         */
        val scope = this@ContentPipeline.scope + Job(this@ContentPipeline.scope.coroutineContext.job)
        private val pages = HashMap<Navigator, WebContentViewModel>()

        init {
            // collectLatest cancels a show still loading when a newer stack arrives, so only the
            // latest top ends up shown.
            scope.launch { item.pipeline.pages.collectLatest { show(it) } }
        }

        fun reload() {
            val page = pages[item.pipeline.top]
            // A loaded top page refreshes itself. A top with no page, because its load gave null,
            // is tried again from the current stack.
            if (page != null) page.owner.refresh() else scope.launch { show(item.pipeline.pages.value) }
        }

        /**
         * Shows the top page; pages that left the pipeline end. A page that cannot be fetched is not
         * shown but taken off the pipeline, as a downloaded file is.
         */
        private suspend fun show(stack: List<Navigator>) {
            (pages.keys - stack.toSet()).forEach { pages.remove(it)?.owner?.scope?.cancel() }
            // Pages are cached per navigator. Going back from [A, B, C] to [A, B] cancels C's
            // scope and shows B again without fetching it.
            val top = stack.last()
            // When load gives null, the return leaves the previous content in place.
            viewModel.content.value = pages[top] ?: load(top) ?: return
        }

        private suspend fun load(navigator: Navigator): WebContentViewModel? {
            val url = navigator.options.url
            // A target that is already a KgoUrl is used as is. Otherwise one is made from the url,
            // and if that fails the page is never fetched.
            val requestKgoUrl = navigator.target as? KgoUrl ?: KgoUrlCreator.create(url) ?: return null
            val page = try {
                loadWebContent(client, url)
            } catch (e: IOException) {
                AppLog.warn("Unable to load $url: $e")
                item.pipeline.handleBack()
                return null
            }
            if (page.attachment) {
                // As a WebView does with such a link, the file is downloaded and the page stays.
                item.pipeline.handleBack()
                requestDownload.requestDownload(url)
                return null
            }
            // Each page owns a child of the tab scope, cancelled when it leaves the stack. The
            // trailing lambda lets the owner fetch the same url again.
            val owner = WebViewViewModel(scope + Job(scope.coroutineContext.job), navigator, page,
                tabbedContent.siteTheme, requestDownload) { loadWebContent(client, url) }
            // Set only once the owner exists, because the client is built from it.
            owner.webViewClient.value = PageWebViewClient(owner, item.router, urlOpener::open)
            val control = ContentEvent(owner, ViewModelDependencies(urlOpener::open))
            // Only the active pipeline's new page is told it is shown.
            if (state.pipelines.getOrNull(state.activePipelineIndex) === item) {
                evaluateJavaScript(owner, TRIGGER_PAGE_SHOW)
            }
            // Cached only on success, so a navigator whose load failed is fetched again the next
            // time it is on top.
            return WebContentViewModel(owner, control, requestKgoUrl).also { pages[navigator] = it }
        }
    }

    private companion object {
        const val TRIGGER_PAGE_SHOW =
            "window.kgoDeferred.add(\n    function () {\n        window.tordelor.triggerPageShow();\n    }\n); "
    }
}
