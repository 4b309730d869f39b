package app.content

/** The page a view model shows now: its [url] and what can be done with it. */
class ContentRef(@JvmField val url: String?, @JvmField val state: ScreenState)
