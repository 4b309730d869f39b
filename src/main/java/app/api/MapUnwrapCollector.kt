/*
 * Unwraps Success values and emits their payload downstream; any other value, including null, is
 * emitted as null rather than dropped.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class MapUnwrapCollector<T>(
    private val upstream: FlowCollector<T?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val success = value as? Success<*>
        @Suppress("UNCHECKED_CAST")
        upstream.emit(success?.value as T?)
    }
}
