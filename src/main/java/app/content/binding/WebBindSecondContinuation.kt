/*
 * Creates the binder registered for the runtime class of the model's content event source and
 * binds that source to the browser controls binding.
 */
package app.content.binding

import androidx.lifecycle.ViewModel
import app.content.databinding.BrowserControlsBinding
import app.content.viewbinding.ViewBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private suspend fun webBindSecondContinuation(
    binder: InternalBrowserBinder,
    viewModel: WebContentViewModel,
    scope: CoroutineScope,
    binding: BrowserControlsBinding
) {
    coroutineScope {
        val registry = binder.dependencyProvider.value
        // An unregistered class throws here, before anything is bound.
        val cast = (registry.providers.get(viewModel.content::class.java)
            ?: throw Exception(
                "Unhandled ViewModel type: ${viewModel.content::class.java}, " +
                        "actual ViewModel: ${viewModel.content}"
            )).invoke()
        @Suppress("UNCHECKED_CAST")
        val dispatcher = cast as ViewBinder<ViewModel, BrowserControlsBinding>
        // Coroutines the binder starts go into the caller's scope, so this function can return
        // before they finish.
        dispatcher.bind(scope, binding, viewModel.content)
    }
}
