/*
 * Models the back, forward and reload controls, which depend on whether a page has loaded.
 */
package app.content

import android.webkit.WebView

/** What the browser controls can do with the page shown now. */
interface ScreenState {
    fun goBack()
    fun goForward()
    fun reload()
}

/** No page has loaded yet: the controls do nothing. */
object IdleScreenState : ScreenState {
    override fun goBack() {}
    override fun goForward() {}
    override fun reload() {}
}

/** A page loaded in [webView]: the controls move through its history and reload it with [refresh]. */
class LoadedScreenState(@JvmField val webView: WebView, private val refresh: () -> Unit) : ScreenState {
    override fun goBack() = webView.goBack()
    override fun goForward() = webView.goForward()
    /**
     * Reload runs the refresh function given by the creator, not WebView.reload.
     */
    override fun reload() = refresh()
}
