package app.content

import app.menu.MenuEntry
import app.menu.MenuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

/**
 * Sets up the app's content from the site's data. So far: the bottom navigation's tabs.
 */
class Modo4ContentInitializer(
    @JvmField val menuViewModel: MenuViewModel,
    @JvmField val coroutineScope: CoroutineScope,
) {
    /** One bottom navigation tab per entry, built on the main thread. */
    suspend fun configureBottomNavigation(entries: ArrayList<MenuEntry>?) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ConfigureBottomNavigationStep(this, entries, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** The latest value of every flow, as a list in flow order, once each has emitted. */
fun combineFlows(flows: Array<Flow<Any?>>): Flow<List<Any?>> = combine(*flows) { it.toList() }
