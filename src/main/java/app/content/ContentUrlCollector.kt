/*
 * Casts each upstream value to a nullable SiteConfigApiResponse and forwards its
 * topNavBarImageUrl, or null for a null response.
 */
package app.content

import app.api.SiteConfigApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ContentUrlCollector<T>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as SiteConfigApiResponse?)?.topNavBarImageUrl)
    }

}
