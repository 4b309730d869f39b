/*
 * Selects the tab for each tab index from the view model, launching selectTab in the pipeline
 * scope without ignoring the initial selection; consecutive repeats of the same index are dropped.
 */
package app.content

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal suspend fun Modo4ContentInitializer.observeInitializerFlow() {
    val tabIndex = viewModel.tabIndex.asFlow()
        .distinctUntilChanged()

    tabIndex.collectLatest { index ->
        pipelineController.scope.launch {
            selectTab(
                pipelineController = pipelineController,
                index = index,
                ignoreInitialSelection = false,
            )
        }
    }
}
