/*
 * Wraps another collector as a filtering stage, forwarding each accepted value unchanged and in
 * the order it arrives.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class NullFilterCollector(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    // Passes on only non-null values.
    override suspend fun emit(value: Any?) {
        if (value != null) {
            upstream.emit(value)
        }
    }
}
