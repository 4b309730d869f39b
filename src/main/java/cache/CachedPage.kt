package cache

/** A page's HTML as it was loaded, with the URL it is shown under. */
class CachedPage(
    @JvmField val baseUrl: String,
    @JvmField val data: String?,
    @JvmField val mimeType: String,
    @JvmField val encoding: String,
)
