/*
 * Turns a flow of hostnames into a flow of MenusApiResponse values. Nothing runs until collect is
 * called, and each collection re-collects lookupFlow through a new SiteLookupCollector.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SiteLookupFlow(
    private val lookupFlow: Flow<String>,
    private val api: ApiStateHolder
) : Flow<MenusApiResponse?> {
    override suspend fun collect(collector: FlowCollector<MenusApiResponse?>) {
        lookupFlow.collect(
            SiteLookupCollector(collector, api)
        )
    }
}
