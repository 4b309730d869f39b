/*
 * Treats each incoming value as a String key, runs executeRequest on it with
 * SiteKeyHandlerParser2, and emits the result's value downstream.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class KeyMapCollector(
    private val upstream: FlowCollector<Any?>,
    private val api: ApiStateHolder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key = value as String
        val res = api.executeRequest(key, SiteKeyHandlerParser2)
        upstream.emit(res.value)
    }
}
