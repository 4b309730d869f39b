/*
 * Page transitions; Default is the only kind and is what Navigator uses by default.
 */
package app.content

/** The transition used when a page is shown. */
sealed class AnimationType {
    object Default : AnimationType()
}
