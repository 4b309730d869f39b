/*
 * Holds one LiveData per part of the screen for binding. loadInitial switches from the splash to
 * the content once loading ends, and observeChanges mirrors the active tab into the bottom bar.
 * Both write LiveData values, so they must run on the main thread.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import appbar.ToolbarViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import qa.BottomNavigationViewModel

/**
 * The app's screen: toolbar, bottom navigation, navigation drawer and the content between them.
 * The splash is the content until the first site data has loaded.
 */
class ScreenViewModel(
    private val isLoading: StateFlow<Boolean>,
    private val splash: ViewModel,
    private val content: ViewModel,
    toolbar: ToolbarViewModel,
    bottomNavigation: BottomNavigationViewModel,
    navigationMenu: NavigationMenuViewModel,
    private val activeTab: Flow<Int>,
) : ViewModel() {
    @JvmField val contentViewModel = MutableLiveData<ViewModel>(splash)
    @JvmField val toolbarViewModel = MutableLiveData(toolbar)
    @JvmField val bottomNavigationViewModel = MutableLiveData(bottomNavigation)
    @JvmField val navigationMenuViewModel = MutableLiveData(navigationMenu)

    /** Shows the splash until the first site data has loaded, then the content. */
    suspend fun loadInitial() {
        contentViewModel.value = splash
        // Returns at once if loading has already finished; otherwise it suspends until isLoading
        // is false.
        isLoading.first { !it }
        contentViewModel.value = content
    }

    /** Keeps the bottom navigation's selection on the active tab, whoever changed it. */
    suspend fun observeChanges() {
        // Writes only an index that differs, so an index the bar has just reported does not notify
        // its observers again.
        activeTab.collect { index ->
            bottomNavigationViewModel.value?.activeTabId?.takeIf { it.value != index }?.value = index
        }
    }
}
