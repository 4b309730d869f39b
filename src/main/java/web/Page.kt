package web

import config.PageOptions

/**
 * A page fetched for a WebView: its HTML and the URL it is shown under. A reply sent as an
 * [attachment] is a file to download, not a page to show.
 */
class Page(
    @JvmField val baseUrl: String,
    @JvmField val data: String?,
    @JvmField val mimeType: String,
    @JvmField val encoding: String,
    @JvmField val options: PageOptions?,
    @JvmField val attachment: Boolean = false,
)
