/*
 * Gives tab-switch code a way to wait on the content pipelines: a subclass supplies the
 * controller, and awaitTabSwitch suspends until the controller's state shows the wanted tab as
 * active.
 */
package app.tordelor.di

import app.content.ContentPipelineController
import app.content.PipelineState
import kotlinx.coroutines.flow.first

/** The app graph as a tab switch request sees it. */
abstract class AppModule {
    abstract fun contentPipelines(): ContentPipelineController

    /** Suspends until the pipeline at [index] is the active one. */
    suspend fun awaitTabSwitch(index: Int) {
        // first returns at once if the current state already has that index. A state that is not a
        // PipelineState fails the cast.
        contentPipelines().pipelineState.first { (it as PipelineState).activePipelineIndex == index }
    }
}
