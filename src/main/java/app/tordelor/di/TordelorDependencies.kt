/*
 * Groups two types used in wiring the login workflow. AppLinks exposes a state flow of the launch
 * link both as a collectable flow and as a current value. Resolver is a single-method callback
 * that shows a request, with an optional tab index.
 */
package app.tordelor.di

import app.content.Navigator
import app.links.AppLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The app graph's parts that the login workflow and app link handling use. */
interface TordelorDependencies {
    /** The app link the app was opened with, if any: as a flow, or [current]ly. */
    class AppLinks(private val links: StateFlow<AppLink?>) : Flow<AppLink?> by links {
        fun current(): AppLink? = links.value
    }

    /** Shows a content request, in the tab at the index when there is one. */
    fun interface Resolver {
        suspend fun resolve(index: Int?, request: Navigator)
    }
}
