/*
 * Treats each value as a String key, runs executeRequest on it with KeyHandlerParser, and emits
 * the result's value to the wrapped collector.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class SiteMapCollector(
    private val upstream: FlowCollector<Any?>,
    private val api: ApiStateHolder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key = value as String
        val res = api.executeRequest(key, KeyHandlerParser)
        upstream.emit(res.value)
    }
}
