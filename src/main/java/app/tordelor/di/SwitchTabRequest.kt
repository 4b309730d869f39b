/*
 * Submits a content request to the active pipeline, first switching tabs when an index is given.
 * The first coroutine waits for the tab switch, while the tab selection is launched afterwards in
 * the pipelines' own scope.
 */
package app.tordelor.di

import app.content.Navigator
import app.content.PipelineState
import app.content.SubmitContentRequestEffect
import app.content.SelectTabEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwitchTabRequest(
    private val tabIndex: Int?,
    private val dependencies: AppModule,
    private val contentRequest: Navigator,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            // Wait for the tab switch before showing the content in the active pipeline.
            tabIndex?.let { dependencies.awaitTabSwitch(it) }
            dependencies.contentPipelines().run {
                // This is read after the await, so the index reflects the newly selected tab.
                val pipelineIndex = (pipelineState.value as PipelineState).activePipelineIndex
                this.scope.launch(block = SubmitContentRequestEffect(this@run, pipelineIndex, true, contentRequest, null)
                    as suspend CoroutineScope.() -> Unit)
            }
        }

        // With a null index, no tab is selected and the request goes to the current pipeline.
        tabIndex?.let {
            dependencies.contentPipelines().apply {
                this.scope.launch(block = SelectTabEffect(this@apply, it, false, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
