/*
 * Starts two independent coroutines in the receiver scope. One opens each URL the view model
 * publishes when shouldOpenUrl accepts the item. The other copies the navigation state's title and
 * back/forward flags into the content view model.
 */
package app.content.binding

import androidx.lifecycle.asFlow
import app.content.model.ContentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * WebView Init のコルーチンを設定する拡張関数です。
 */
internal fun CoroutineScope.initWebViewModel(
    viewModel: WebViewViewModel,
    shouldOpenUrl: (ContentItem) -> Boolean,
    item: ContentItem,
    openUrl: suspend (String) -> Unit,
    contentViewModel: ContentViewModel
) {
    launch {
        // LiveData.asFlow also emits the value already held, so a URL set before collection starts
        // is handled too.
        viewModel.url.asFlow().collect { url ->
            if (shouldOpenUrl(item)) {
                openUrl(url)
            }
        }
    }
    launch {
        // WebView の状態を画面側の LiveData に反映する
        viewModel.navigationState.asFlow().collect { state ->
            contentViewModel.title.value = state.title
            contentViewModel.canGoBack.value = state.canGoBack
            contentViewModel.canGoForward.value = state.canGoForward
        }
    }
}
