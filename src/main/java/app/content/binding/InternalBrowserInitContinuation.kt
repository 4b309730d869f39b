/*
 * Collects the event source's control actions until the flow ends, sending back, forward and
 * reload to the current page state and the current content URL to the navigator for external
 * opening.
 */
package app.content.binding

import app.content.IdleScreenState

internal suspend fun internalBrowserInitContinuation(
    viewModel: ContentEvent,
    owner: WebViewViewModel, navigator: ViewModelDependencies
) {
    viewModel.actions.collect { action ->
        // Fall back to the idle state when no page state is available yet
        val pageInfo = owner.pageInfo.value ?: IdleScreenState
        when (action) {
            ContentEvent.BrowserControlAction.GO_BACK -> pageInfo.goBack()
            ContentEvent.BrowserControlAction.GO_FORWARD -> pageInfo.goForward()
            ContentEvent.BrowserControlAction.RELOAD -> pageInfo.reload()
            ContentEvent.BrowserControlAction.OPEN_IN_EXTERNAL_BROWSER -> {
                // Without a URL the action is skipped and collection goes on with the next one.
                navigator.navigationRequests(owner.contentRef.value?.url ?: return@collect)
            }
        }
    }
}
