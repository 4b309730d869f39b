/*
 * Models page load progress as Loading, Loaded or Error, and holds the WebView's navigation
 * snapshot.
 */
package app.content.binding

/** How far the WebView has got with the page, from its WebViewClient callbacks. */
sealed class WebState {
    object Loading : WebState()
    object Loaded : WebState()
    /**
     * The description can be null, as when the failing exception had no message.
     */
    class Error(@JvmField val description: CharSequence?) : WebState()
}

/** The WebView's title and whether it can go back or forward in its own history. */
class NavigationState(
    @JvmField val title: String?,
    @JvmField val canGoBack: Boolean,
    @JvmField val canGoForward: Boolean,
)
