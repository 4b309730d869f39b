/*
 * Casts each value to MenusApiResponse and emits its userMenu, or null when the value itself is
 * null.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class ResultBodyMapCollector(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as MenusApiResponse?
        upstream.emit(result?.userMenu)
    }
}
