/*
 * Emits each script, wrapped in an Event, on the view model's JavaScript request flow.
 */
package app.content.binding

import event.Event

/**
 * JavaScript の評価を要求する。
 */
internal suspend fun evaluateJavaScript(viewModel: WebViewViewModel, script: String) {
    viewModel.javaScriptRequests.emit(Event(script))
}
