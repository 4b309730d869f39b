package app.api

import kotlinx.coroutines.flow.FlowCollector

class NullFilterCollector(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    // Passes on only null values.
    override suspend fun emit(value: Any?) {
        // Downstream can only count null inputs; it never receives any data.
        if (value == null) {
            upstream.emit(value)
        }
    }
}
