package cache

/** Newer HTML for the page already shown. */
class CachedPageUpdate(@JvmField val page: CachedPage?)
