/*
 * Streams the current content item's controller stack depth into a channel, restarting whenever
 * the content stack state changes.
 */
package app.content

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.collectLatest

class StackSizeCollectorContinuation(
    private val initializer: Modo4ContentInitializer,
) {
    suspend fun collectStackSizes(channel: SendChannel<Int>) {
        initializer.contentStack.state
            .collectLatest { response ->
                ContentItemLookup
                    .find(response)
                    ?.controller
                    ?.stackDepth
                    ?.collectLatest { stackDepth ->
                        channel.send(element = stackDepth)
                    }
            }
    }
}
