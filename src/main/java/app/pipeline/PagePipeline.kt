/*
 * Keeps a tab's page stack in a state flow with its size alongside. Every change goes through
 * update, so count always equals pages.size and the stack never empties.
 */
package app.pipeline

import app.content.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One tab's stack of pages, its root first. Navigating to the root's URL goes back to the root;
 * any other request is pushed on top.
 */
class PagePipeline(private val root: Navigator) : PipelineRouter {
    private val _pages = MutableStateFlow(listOf(root))
    val pages: StateFlow<List<Navigator>> = _pages.asStateFlow()

    private val _count = MutableStateFlow(1)
    @JvmField val count: StateFlow<Int> = _count.asStateFlow()

    val top: Navigator get() = _pages.value.last()

    override fun navigate(navigator: Navigator) {
        // URLs are compared as strings against the original root. From [root, A], a request for B
        // gives [root, A, B], while a request for the root's URL gives a stack holding only that
        // new navigator.
        val pages = if (navigator.target.getUrl() == root.target.getUrl()) listOf(navigator)
        else _pages.value + navigator
        update(pages)
    }

    /** Drops the top page; false when only the root is left. */
    fun handleBack(): Boolean {
        val pages = _pages.value
        if (pages.size <= 1) return false
        update(pages.dropLast(1))
        return true
    }

    private fun update(pages: List<Navigator>) {
        _pages.value = pages
        _count.value = pages.size
    }
}
