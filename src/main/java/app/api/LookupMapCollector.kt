/*
 * Treats each value as a site string, requests it through executeRequest with a SiteErrorHandler
 * built on the same API state, and emits the result's value.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class LookupMapCollector(
    private val upstream: FlowCollector<Any?>,
    private val api: ApiStateHolder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val site = value as String
        val res = api.executeRequest(site, SiteErrorHandler(api))
        upstream.emit(res.value)
    }
}
