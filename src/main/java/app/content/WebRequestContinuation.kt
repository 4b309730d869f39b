/*
 * Builds a web content fragment for one content request and publishes a resource loader wrapping
 * it to the view model's events. Web content is loaded on the IO dispatcher, then the fragment is
 * assembled from the runner's dependencies and the request's scope, and its menu, popup and
 * cached-update handlers are installed. Two coroutines start: a loader in the dependencies'
 * coroutine scope and a request loader through the fragment's activityClassAndLifecycleEvent, both
 * fed by one change source over the dependencies' web requests. Restored state moves from the
 * request's previous loader to the new one before the request points at it, and only an active
 * pipeline gets a page-show JavaScript hook.
 */
package app.content

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebRequestContinuation(
    private val viewModel: ContentViewModel,
    private val runner: ContentRequestRunner,
    private val urlResolver: UrlResolver,
    private val request: ContentRequest,
    private val pipeline: ContentItem,
    private val navigator: Navigator,
    private val isActivePipeline: (ContentItem) -> Boolean,
    private val updateToolbar: suspend (String) -> Unit,
    private val getFullScreenViewContainer: () -> ViewGroup,
) {
    suspend fun run(scope: CoroutineScope) {
        val mutableContentRequests = viewModel.events
        val dependencies = runner.dependencies
        val contentSource = runner.contentSource

        // The load runs on Dispatchers.IO, and run resumes in the caller's context with the
        // result.
        val webContentData =
            withContext(context = Dispatchers.IO) {
                loadWebContent(urlResolver, contentSource)
            }
        val contentData = request.scope

        val unscopedHttpContentRequests = navigator.kgoUrl

        val httpContentRequests = dependencies.webRequests
        // Wrapped once and shared by launchLoader, loadContentRequests and the ResourceLoader
        // below.
        val contentChanges = ChangeFlow(flow = httpContentRequests, n = 1)
        val changeFlow = ContentEventSource(contentEvents = contentChanges)
        val argsContentFlow = dependencies.webRequests
        val javaScriptHost = dependencies.contentStates
        val restoredState = dependencies.contentStatesPipeline
        val contentNavigationViewModel = dependencies.activityClassAndLifecycleEvent
        val errorHandler = dependencies.errorHandler
        val scroller =
            ContentPipelineUpdates(
                contentRequestsDeferredDependencies = dependencies,
                pipeline = pipeline,
            )
        val menuHandler = dependencies.contentEvents
        val popupHandler =
            ContentPopupHandler(
                n = 1,
                dependencies = dependencies,
                scope = contentData,
            )

        val fragment =
            ContentFragment(
                args = contentData,
                webContent = webContentData,
                argsContentFlow = argsContentFlow,
                javaScriptHost = javaScriptHost,
                pageStates = restoredState,
                initialState = contentNavigationViewModel,
                errorHandler = errorHandler,
                scroller = scroller,
                menuEvents = menuHandler,
                popupSource = popupHandler,
            )

        // Runs in the dependencies' coroutine scope, not through the fragment's
        // activityClassAndLifecycleEvent.
        dependencies.coroutineScope.launch {
            launchLoader(changeFlow, fragment, dependencies)
        }

        val sourceUrl = pipeline.source

        val dataProvider =
            DataSourceProvider(
                dependencies = dependencies,
                contentRequest = contentData,
                fragment = fragment,
            )
        val pipelineCallbacks =
            PipelineCallbacks(
                fragment = fragment,
                dependencies = dependencies,
                pipeline = pipeline,
            )
        val callbackHandler =
            CallbackHandler(
                loggedInValue = pipeline,
                n = 4,
            )
        val providerConfig =
            WebContentProviderConfig(
                weblet = sourceUrl,
                dataProvider = dataProvider,
                pipelineCallbacks = pipelineCallbacks,
                callbackHandler = callbackHandler,
            )

        // The menu and popup handlers are set before loadContentRequests is launched below.
        fragment.menuHandler.set(value = providerConfig)

        fragment.popupHandler.set(
            value =
                UserMenuPopupHandler(
                    activityValue = fragment.activityClassAndLifecycleEvent,
                    originalIntent = dependencies.activityClassAndLifecycleEvent,
                    cachedActivityResult = dependencies.activityResult,
                    updatedContentMessageRequests = dependencies.updatedContentMessageRequests,
                    contentRequests =
                        ContentUpdateCallback(
                            n = 1,
                            dependencies = dependencies,
                            getFullScreenViewContainer = getFullScreenViewContainer,
                        ),
                ),
        )

        // Cached page updates use the pipeline source, the same value that is passed as the
        // weblet.
        val cachedUpdates = ContentCachedUpdates(creationDestination = sourceUrl)
        fragment.cachedPageUpdates.set(value = cachedUpdates)

        fragment.activityClassAndLifecycleEvent.launch {
            loadContentRequests(fragment, isActivePipeline, pipeline, updateToolbar, changeFlow)
        }

        val contentRequests =
            ResourceLoader(
                fragment = fragment,
                contentEvents = changeFlow,
                kgoUrl = unscopedHttpContentRequests,
            )

        // This is the loader left on this request by an earlier run, or null on the first run.
        val cacheablePipelinePageLoadContentRequests = request.resourceLoader
        val resourceFragment = contentRequests.fragment
        val previousFragment = cacheablePipelinePageLoadContentRequests?.fragment

        // Carry the restored state over from the previously loaded page.
        previousFragment?.let {
            resourceFragment.restoredState = it.restoredState
        }

        // This must follow the read of the previous loader above, because this assignment replaces
        // it.
        request.resourceLoader = contentRequests

        // Pipelines that are not active skip the page-show hook.
        if (isActivePipeline(pipeline)) {
            resourceFragment.activityClassAndLifecycleEvent.launch {
                // Registers a deferred function in the page that calls
                // window.tordelor.triggerPageShow.
                resourceFragment.evaluateJavaScript(
                    "window.kgoDeferred.add(\n    function () {\n        window.tordelor.triggerPageShow();\n    }\n); ",
                )
            }
        }

        // Published last, so collectors of the view model's events receive a loader whose fragment
        // is already configured and carries the restored state.
        mutableContentRequests.value = contentRequests
    }
}
