/*
 * The states the login workflow asks the content to show; show in Modo4ContentInitializer acts on
 * OpenUrlState and NavigateState.
 */
package app.content

import app.links.AppLink

/** What the login workflow asks the content to show. */
abstract class ContentState

data class OpenUrlState(val url: String?) : ContentState()

/** The app link to resolve now, if any. */
data class ResolvedState(val appLinks: AppLink?) : ContentState()

data class NavigateState(val navigator: Navigator?) : ContentState()

/**
 * Opens nothing.
 */
object NoState : ContentState()
