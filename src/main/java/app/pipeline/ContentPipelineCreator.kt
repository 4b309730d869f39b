/*
 * Builds a tab's pipeline, whose first page navigates to the config's root and uses the root's URL
 * as its request URL.
 */
package app.pipeline

import app.content.Config
import app.content.Navigator
import app.request.RequestOptions

/** Creates the pipeline of a tab, starting at its root URL. */
class ContentPipelineCreator {
    fun create(config: Config): PipelineItem {
        val root = config.rootKgoUrl
        return PipelineItem(root, PagePipeline(Navigator(root, RequestOptions(root.getUrl() ?: ""))))
    }
}
