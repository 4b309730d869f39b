package app.content.binding

import app.content.model.IdleScreenState

private suspend fun internalBrowserInitContinuation(
    viewModel: ContentEvent,
    owner: ContentFragment, navigator: ViewModelDependencies
) {
    // Suspends for as long as the action flow stays open.
    viewModel.actions.collect { action ->
        // Fall back to the idle state when no page state is available yet
        val pageInfo = owner.pageInfo.value ?: IdleScreenState
        when (action) {
            ContentEvent.BrowserControlAction.BACK -> pageInfo.goBack()
            ContentEvent.BrowserControlAction.FORWARD -> pageInfo.goForward()
            ContentEvent.BrowserControlAction.RELOAD -> pageInfo.reload()
            ContentEvent.BrowserControlAction.OPEN -> {
                // With no current URL, only this OPEN action is skipped; collection continues.
                navigator.navigationRequests(owner.contentRef.value?.url ?: return@collect)
            }
        }
    }
}
