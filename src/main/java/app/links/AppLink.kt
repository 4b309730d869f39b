/*
 * Wraps the opening URI and exposes its decoded path, which is null when the URI has none.
 */
package app.links

import android.net.Uri

/** A link the app was opened with. */
class AppLink(private val uri: Uri) {
    fun path(): String? = uri.path
}
