package config

/** What a page allows: pulling it down reloads it when [pullToRefresh] is set. */
class PageOptions(@JvmField val pullToRefresh: Boolean)
