package app.request

/**
 * How a content request is made: the URL to load.
 */
data class RequestOptions(val url: String)
