/*
 * Lets a collector of request URLs receive WebRequest values by emitting each value's URL, or null
 * for a null value.
 */
package app.content.binding

import app.content.request.RequestUrl
import app.content.request.WebRequest
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T>(
    val upstream: FlowCollector<RequestUrl?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as WebRequest?)?.url)
    }
}
