/*
 * Rebinds a tab's container: it empties it, then for a ContentViewModel inflates a
 * ContentViewModelBinding into it and binds the model with a binder created from the provider
 * registered for the model's class.
 */
package app.content.binding

import androidx.lifecycle.ViewModel
import app.content.databinding.ContentContainerBinding
import app.content.databinding.ContentViewModelBinding
import app.content.viewbinding.BindingHelper
import app.content.viewbinding.ViewBinder
import kotlinx.coroutines.coroutineScope

@Suppress("ReplacePutWithAssignment")
private suspend fun tabbedBindContinuation(
    binder: TabbedContentViewModelBinder,
    binding: ContentContainerBinding,
    viewModel: ViewModel?
) {
    // Emptying first means a null model leaves the container blank and old views never remain
    // beside the new binding.
    binding.container.removeAllViews()
    return when (viewModel) {
        null -> {}
        is ContentViewModel -> {
            val inflated = BindingHelper.inflate(
                binding.container,
                ContentViewModelBinding::inflate,
                6
            )
            // Waits until every coroutine the binder starts in this scope completes, and cancels
            // them all if one fails.
            coroutineScope {
                val registry = binder.locator.value
                // Look up the binder factory registered for this view model's class
                val viewModelBinder = (registry.providers.get(viewModel::class.java)
                    ?: throw Exception(
                        "Unhandled ViewModel type: ${viewModel::class.java}, " +
                                "actual ViewModel: $viewModel"
                    )).invoke()
                @Suppress("UNCHECKED_CAST")
                (viewModelBinder as ViewBinder<ViewModel, ContentViewModelBinding>).bind(
                    this,
                    inflated,
                    viewModel
                )
            }
            return
        }
        else -> TODO("In TabbedContentViewModelBinder: unhandled ViewModel type: $viewModel")
    }
}
