/*
 * Suspend helpers that act on a ContentPipelineController's pipelines.
 */
package app.content

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Selects the pipeline at [index]. Unless [ignoreInitialSelection], selecting the active one again
 * sends it back to its root.
 */
suspend fun selectTab(pipelineController: ContentPipelineController, index: Int, ignoreInitialSelection: Boolean) {
    suspendCoroutineUninterceptedOrReturn<Unit> {
        // The selection flag is passed inverted; the false argument and the continuation are
        // forwarded unchanged, so selectTab returns when selectPipeline completes.
        ContentPipelineController.selectPipeline(pipelineController, index, !ignoreInitialSelection, false, it)
    }
}

/**
 * Waits until the pipelines exist, then shows [request] in the one at [index] (a negative index
 * means the active one).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun submitToPipeline(controller: ContentPipelineController, index: Int, request: Navigator) {
    // Suspends until some state has pipelines; a state with an empty list, such as the -1 one
    // Modo4ContentInitializer emits, is skipped.
    val state = (controller.pipelineState as StateFlow<PipelineState>).first { it.pipelines.isNotEmpty() }
    // An index past the list, or a pipeline without a router, drops the request; index 3 with two
    // pipelines opens nothing.
    state.pipelines.getOrNull(if (index < 0) state.activePipelineIndex else index)?.router?.navigate(request)
}
