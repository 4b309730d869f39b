/*
 * For each view model update, asks the current fragment to post progress while it is not loaded;
 * otherwise it selects the update's tab in the pipeline scope with ignoreInitialSelection set.
 */
package app.content

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun Modo4ContentInitializer.observeContentUpdates() {
    viewModel.updates.asFlow().collectLatest { update ->
        val fragment = fragmentHolder.current()
        // A missing fragment or a null isLoaded value falls through to tab selection.
        if (fragment != null && fragment.isLoaded.value == false) {
            fragment.lifecycleScope.launch {
                fragment.postProgress()
            }
        } else {
            pipelineController.scope.launch {
                selectTab(
                    pipelineController = pipelineController,
                    index = update.index,
                    ignoreInitialSelection = true,
                )
            }
        }
    }
}
