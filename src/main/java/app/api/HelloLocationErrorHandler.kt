/*
 * Invoking it forwards the stored error, with null, to the holder's content request error handler.
 */
package app.api

import kotlinx.coroutines.CoroutineScope

internal class HelloLocationErrorHandler(private val sequencer: ApiStateHolder, private val error: Throwable) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sequencer.contentRequestErrorHandler.fetch(error, null)
    }
}
