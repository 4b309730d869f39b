/*
 * Reads a stored locate-site JSON response from preferences and emits one LocateSiteResult, built
 * from its summary and its prompt object.
 */
package app.api

import app.json.JsonUtils.getString
import app.json.JsonUtils.parse
import app.json.JsonUtils.toMap
import kotlinx.coroutines.flow.FlowCollector

suspend fun locateSiteCoroutine(collector: FlowCollector<LocateSiteResult>, api: ApiStateHolder) {
    val prefs = api.storage.preferences.value
    // If nothing is stored under this key, the function returns without emitting anything.
    val json = prefs.getString("locateSiteResponseJson", null) ?: return
    val node = parse(json)
    val promptIndex = node["prompt"]

    // A missing prompt field, or one for which toMap returns null, gives an empty map.
    val promptMap = if (promptIndex != null) {
        toMap(promptIndex) ?: emptyMap<String, Any?>()
    } else {
        emptyMap<String, Any?>()
    }

    val summary = getString("summary", node)
    collector.emit(LocateSiteResult(summary, promptMap))
}
