/*
 * Exposes a page's navigation state to the browser controls and carries their taps back as
 * actions. canGoBack and canGoForward are read from the owner's navigationState LiveData. The
 * class's work runs in the owner's scope rather than one of its own, so it stops with the page.
 */
package app.content.binding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The internal browser controls under a page. Their buttons send [actions], which act on the
 * owner's page; back and forward are enabled as far as its WebView can go that way.
 */
class ContentEvent(owner: WebViewViewModel, navigator: ViewModelDependencies) : ViewModel() {
    enum class BrowserControlAction { GO_BACK, GO_FORWARD, RELOAD, OPEN_IN_EXTERNAL_BROWSER }

    @JvmField val scope: CoroutineScope = owner.scope
    /**
     * There is no replay, so a subscriber sees only actions sent after it subscribed, and up to 16
     * can wait for a slow subscriber before tryEmit fails.
     */
    @JvmField val actions = MutableSharedFlow<BrowserControlAction>(extraBufferCapacity = 16)
    @JvmField val canGoBack: Flow<Boolean> = owner.navigationState.asFlow().map { it.canGoBack }
    @JvmField val canGoForward: Flow<Boolean> = owner.navigationState.asFlow().map { it.canGoForward }

    /**
     * Property initialisers run before this block, so the started continuation already sees
     * actions and both flows; UNDISPATCHED runs it here, inside the constructor, up to its first
     * suspension.
     */
    init {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            internalBrowserInitContinuation(this@ContentEvent, owner, navigator)
        }
    }
}
