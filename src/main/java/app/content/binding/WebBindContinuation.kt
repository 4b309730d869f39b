/*
 * Binds the web model's owner to the web content binding with a binder created from the provider
 * registered for the owner's runtime class.
 */
package app.content.binding

import androidx.lifecycle.ViewModel
import app.content.databinding.WebContentBinding
import app.content.viewbinding.ViewBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private suspend fun webBindContinuation(
    binder: InternalBrowserBinder,
    viewModel: WebContentViewModel,
    scope: CoroutineScope,
    binding: WebContentBinding
) {
    coroutineScope {
        val registry = binder.dependencyProvider.value
        // Lookup uses the exact runtime class, so a subclass without its own entry throws.
        val cast = (registry.providers.get(viewModel.owner::class.java)
            ?: throw Exception(
                "Unhandled ViewModel type: ${viewModel.owner::class.java}, " +
                        "actual ViewModel: ${viewModel.owner}"
            )).invoke()
        @Suppress("UNCHECKED_CAST")
        val dispatcher = cast as ViewBinder<ViewModel, WebContentBinding>
        // Using the caller's scope means the surrounding coroutineScope does not wait for
        // coroutines the binder launches.
        dispatcher.bind(scope, binding, viewModel.owner)
    }
}
