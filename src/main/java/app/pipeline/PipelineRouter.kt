/*
 * A single-method interface, so a lambda can act as a router.
 */
package app.pipeline

import app.content.Navigator

/** Shows a content request in a pipeline. */
fun interface PipelineRouter {
    fun navigate(navigator: Navigator)
}
