/*
 * Fetches a URL with OkHttp on the IO dispatcher and wraps the reply as a Page.
 */
package web

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches the page at [url] off the main thread; it is shown under the URL it was answered from. */
suspend fun loadWebContent(client: OkHttpClient, url: String): Page = withContext(Dispatchers.IO) {
    // execute blocks, which is why this runs on the IO dispatcher, and use closes the response.
    // response.request is the last request, after any redirects.
    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        val body = response.body!!
        // "text/html; charset=ISO-8859-1" gives "text/html" and "ISO-8859-1"; no content type
        // gives "text/html" and "utf-8".
        val type = body.contentType()
        Page(
            response.request.url.toString(),
            body.string(),
            type?.let { "${it.type}/${it.subtype}" } ?: "text/html",
            type?.charset()?.name() ?: "utf-8",
            null,
            response.header("Content-Disposition")?.trim()?.startsWith("attachment", ignoreCase = true) == true,
        )
    }
}
