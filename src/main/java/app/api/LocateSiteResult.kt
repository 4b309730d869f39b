package app.api

/** The stored locate-site answer: a line about the nearest site and the prompt to offer it. */
data class LocateSiteResult(@JvmField val summary: String?, @JvmField val prompt: Map<String, Any?>)
