/*
 * Maps each web state onto the refresh flag: true only for Loading, false for both Loaded and
 * Error.
 */
package app.content.binding

/** Shows a web state: the refresh spinner turns while the page loads and stops when it has loaded or failed. */
internal fun WebViewLoadingCollector(state: WebState, viewModel: WebViewViewModel) {
    viewModel.isRefreshing.value = state is WebState.Loading
}
