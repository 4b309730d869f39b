/*
 * Forwards only ApiError values to the wrapped collector, and drops every other value, null
 * included.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class InstanceFilterCollector(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ApiError) {
            upstream.emit(value)
        }
    }
}
