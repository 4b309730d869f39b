package app.api

/** What a request came to: a [Success] holding the parsed reply, or an [ApiError]. */
typealias RequestStatus<T> = Outcome<out T>

/** A request that failed, with why. */
class ApiError(@JvmField val error: Throwable) : Outcome<Nothing>()
