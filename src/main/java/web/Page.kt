package web

import config.PageOptions

/** A page fetched for a WebView: its HTML and the URL it is shown under. */
class Page(
    @JvmField val baseUrl: String,
    @JvmField val data: String?,
    @JvmField val mimeType: String,
    @JvmField val encoding: String,
    @JvmField val options: PageOptions?,
)
