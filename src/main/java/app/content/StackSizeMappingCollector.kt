/*
 * Maps each content response to its stack size and forwards that count downstream.
 */
package app.content

import kotlinx.coroutines.flow.FlowCollector

class StackSizeMappingCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<ContentResponse> {
    override suspend fun emit(value: ContentResponse) {
        val responseSize = value.stack.size
        downstream.emit(value = responseSize)
    }
}
