/*
 * Hands URLs to other apps through an ACTION_VIEW intent.
 */
package app.content

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a URL outside the app, in the app the system has for it (a browser for web pages). */
class UrlOpener(private val context: Context) {
    fun open(url: String) {
        // NEW_TASK lets a context that is not an activity start it; if no app handles the URI,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
