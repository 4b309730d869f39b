/*
 * Launches a coroutine that, for each web state collected, runs WebViewLoadingCollector with that
 * state and the view model.
 */
package app.content.binding

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WebView の状態の変化をメインスレッドで処理する
 */
internal fun CoroutineScope.observeWebState(viewModel: WebViewViewModel) = launch {
    viewModel.webState.asFlow().collect { state ->
        withContext(Dispatchers.Main) {
            WebViewLoadingCollector(state, viewModel)
        }
    }
}
