/*
 * Maps each app config to a Boolean telling whether a tab with id "messaging" exists.
 */
package app.content

import app.api.AppConfig
import app.api.Tabbed
import kotlinx.coroutines.flow.FlowCollector

class MessagingFilterMappingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<AppConfig?> {
    override suspend fun emit(value: AppConfig?) {
        downstream
            .emit(
                value =
                    (value?.tabs as? Tabbed)
                        ?.tabInfos
                        ?.any { it.id == "messaging" } == true,
            )
    }
}
