/*
 * Produces request results into a channel: each API response that differs by
 * ResponseFieldExtractor(1) restarts a watch on the login URL, and each non-null URL triggers a
 * request using last-location parameters whose result is sent downstream.
 */
package app.api

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class SitesJsonRequest(private val sequencer: ApiStateHolder) {
    suspend operator fun invoke(scope: ProducerScope<String>) {
        val distinct = sequencer.apiResponseFlow.distinctUntilChangedBy(ResponseFieldExtractor(1))
        // collectLatest cancels a running request as soon as a newer value arrives
        distinct.collectLatest { _ ->
            sequencer.loginUrlState.map { it?.url }.filterNotNull().collectLatest { url ->
                val arg = sequencer.locationSourceLazy.value.lastLocation()
                // With no last location the request is sent with an empty parameter map.
                val params = arg?.let { sequencer.locationParams(it) } ?: emptyMap()
                sequencer.apiClient.request(url, params).also { scope.send(it) }
            }
        }
    }
}
