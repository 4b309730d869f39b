/*
 * Launches a coroutine that, for each collected update, shows a dialog whose action reloads the
 * view model with that update, then keeps the returned dialog as the loading dialog.
 */
package app.content.binding

import app.R
import app.ui.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * アプリイベントを監視する処理
 */
internal fun CoroutineScope.observeUpdates(viewModel: WebViewViewModel) = launch {
    viewModel.updates.collect { update ->
        val reloadAction: () -> Unit = { viewModel.reload(update) }
        val dialog = viewModel.dialogHost.show(DialogHost.Request(viewModel.context.getString(
                R.string.updateScreen),
                DialogHost.DefaultStyle,
                DialogHost.Action(viewModel.context.getString(R.string.reload), reloadAction), 18
        ))
        // Overwritten on each update, so only the newest dialog stays referenced here.
        viewModel.loadingDialog = dialog
    }
}
