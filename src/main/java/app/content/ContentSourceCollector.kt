/*
 * Maps each upstream value, cast to a nullable HelloResponse, to its tabs and forwards them,
 * passing null through.
 */
package app.content

import app.api.HelloResponse
import app.api.TabsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ContentSourceCollector <T>(
    private val downstream: FlowCollector<TabsResponse?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as HelloResponse?)?.tabs)
    }

}
