/*
 * Holds the web view model, its event source and the requested URL, and counts two instances equal
 * when owner and URL match, whatever their event sources.
 */
package app.content.binding

import androidx.lifecycle.ViewModel
import kgourl.KgoUrl

class WebContentViewModel(
    val owner: WebViewViewModel,
    val content: ContentEvent,
    val requestKgoUrl: KgoUrl
) : ViewModel() {
    val openInNativeBrowser = requestKgoUrl.isValid
            && requestKgoUrl.getParameter("_kgourl_nativebrowser") != "internal_page"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebContentViewModel

        if (this.owner != other.owner) return false
        if (this.requestKgoUrl != other.requestKgoUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the owner's viewKey while equals compares owners, so equal owners must share a
        // viewKey to keep the hash contract.
        var result = owner.viewKey.hashCode()
        result = 31 * result + requestKgoUrl.hashCode()
        return result
    }
}
