/*
 * Turns link text into KgoUrls tied to the site's base URL, which create also passes on for the
 * external check.
 */
package kgourl

import android.net.Uri

/**
 * Makes [KgoUrl]s for the site. A URL in the app's own scheme is read as a path on the site's base
 * URL; [init] must be called first.
 */
object KgoUrlCreator {
    var baseUrl: String? = null
        private set
    var urlScheme: String? = null
        private set

    fun init(baseUrl: String, urlScheme: String) {
        this.baseUrl = baseUrl
        this.urlScheme = urlScheme
    }

    fun create(url: String): KgoUrl? {
        val base = baseUrl
        if (base == null || urlScheme == null)
            throw Exception("KgoUrlCreator.init() must be called before calling create()")
        if (url.isBlank()) return null
        val scheme = Uri.parse(url).scheme
        val resolved = when (scheme) {
            urlScheme -> base.trimEnd('/') + "/" + url.substringAfter("://")
            null -> base.trimEnd('/') + "/" + url.trimStart('/')
            else -> url
        }
        return KgoUrl(resolved, base)
    }
}
