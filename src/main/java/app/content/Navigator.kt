/*
 * Describes one content request: a node, its load options and a transition that defaults to
 * AnimationType.Default.
 */
package app.content

import app.node.KgoNode
import app.request.RequestOptions

/**
 * A request to show [target] in the content, loaded as [options] say.
 */
class Navigator @JvmOverloads constructor(
    @JvmField val target: KgoNode,
    @JvmField val options: RequestOptions,
    @JvmField val animation: AnimationType = AnimationType.Default,
) {
    /**
     * animation is left out of the text.
     */
    override fun toString(): String = "Navigator(target=$target, options=$options)"
}
