/*
 * Passes a download URL straight to the view model's download handler.
 */
package app.content.binding

/**
 * ダウンロードリクエストの処理
 */
internal suspend fun requestDownload(viewModel: WebViewViewModel, url: String) {
    viewModel.downloadHandler(url)
}
