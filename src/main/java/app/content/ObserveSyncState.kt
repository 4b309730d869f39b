/*
 * Collects sync responses and, for each one, sets the content state on the main thread and stores
 * the app URL, token and content type in shared session state. It then either shows a start screen
 * or publishes the selected entries. A null response only sets the content to EmptyContent.
 */
package app.content

import app.callbacks.ContentSyncCallback
import app.config.AppPrefs
import app.content.binding.EmptyContent
import app.contenttype.ContentTypeParser
import app.session.SessionStore
import app.sync.SyncResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun Modo4ContentInitializer.observeSyncState(
    callback: ContentSyncCallback,
) {
    val handleResponse: suspend (SyncResponse?) -> Unit = handler@{ response ->
        loadingState.emit(false)
        if (response == null) {
            withContext(Dispatchers.Main) {
                contentState.content.value = EmptyContent()
            }
            return@handler
        }

        withContext(Dispatchers.Main) {
            contentState.content.value = rootContent
            contentState.callback.value = callback
            contentState.options.value = contentOptions
            contentState.extras.value = contentExtras
        }

        if (!response.appUrl.isNullOrEmpty()) {
            AppPrefs.apply {
                lastAppUrl = response.appUrl
                saveStringPreference("LastAppUrl", lastAppUrl)
            }
        }

        SessionStore.token = response.token
        // A content type that fails to parse leaves SessionStore.current unchanged, while an empty
        // or missing one clears it.
        if (!response.contentType.isNullOrEmpty()) {
            ContentTypeParser.parse(response.contentType)?.let { contentType ->
                SessionStore.current = contentType.type()
            }
        } else {
            SessionStore.current = null
        }

        // A start screen is shown only when it is enabled and not yet handled, and with an
        // unparsable content type it is shown with an empty list.
        if (response.startScreen?.isEnabled == true && response.startScreen?.isHandled != true) {
            scope.launch {
                val entries = ContentTypeParser.parse(response.startScreen?.contentType)
                    ?.let { listOf(ContentItem("", "", it, "")) }
                    ?: emptyList()
                showEntries(entries)
            }
        } else {
            publishSelectedEntries(response)
        }
    }

    services.syncFlow.flow.collect { response -> handleResponse(response) }
}
