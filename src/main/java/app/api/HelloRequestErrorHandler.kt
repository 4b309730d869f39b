/*
 * Invoking it passes the stored error and a null to the fetch of the holder's content request
 * error handler.
 */
package app.api

import kotlinx.coroutines.CoroutineScope

internal class HelloRequestErrorHandler(private val sequencer: ApiStateHolder, private val error: Throwable) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sequencer.contentRequestErrorHandler.fetch(error, null)
    }
}
