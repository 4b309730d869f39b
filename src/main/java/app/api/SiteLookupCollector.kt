/*
 * Requests each hostname through executeRequest with ResultHandlerParser and emits the resulting
 * MenusApiResponse value. Each request finishes before its value is emitted.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class SiteLookupCollector(
    private val upstream: FlowCollector<MenusApiResponse?>,
    private val api: ApiStateHolder
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val hostname = value
        val res = api.executeRequest(hostname, ResultHandlerParser)
        upstream.emit(res.value)
    }
}
