/*
 * Implemented once per view model type; as KoinComponents, binders can fetch their own
 * dependencies from Koin.
 */
package core

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/**
 * Binds a view model to its view binding. Whatever it starts runs in [bind]'s coroutine scope and
 * stops with it.
 */
interface ViewBinder<VM : ViewModel, B : ViewBinding> : KoinComponent {
    fun bind(coroutineScope: CoroutineScope, binding: B, viewModel: VM)
}
