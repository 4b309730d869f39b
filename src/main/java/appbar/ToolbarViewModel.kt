/*
 * Builds the toolbar's state from given sources: the title, theme and image LiveData are passed
 * through unchanged, and the button's visibility mirrors the menu's isEnabled. navigationAction is
 * derived from the menu's isOpen, and each derived action's tap writes isOpen back. That write
 * feeds the mediator again, so the button flips between opening and closing the drawer.
 */
package appbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import theme.ToolbarTheme
import viewmodels.NavigationMenuViewModel

/**
 * The toolbar: the site's title and colours (given), an optional image, action items, and the
 * navigation button, which opens and closes the navigation drawer.
 */
class ToolbarViewModel @JvmOverloads constructor(
    title: LiveData<String?>,
    theme: LiveData<ToolbarTheme?>,
    navigationMenu: NavigationMenuViewModel,
    imageUrl: LiveData<String?> = MutableLiveData(null),
) : ViewModel() {
    @JvmField val displayTitle: LiveData<String?> = title
    @JvmField val topNavigationBarTheme: LiveData<ToolbarTheme?> = theme
    @JvmField val imageUrl: LiveData<String?> = imageUrl
    /**
     * Starts visible, and nothing here ever changes it.
     */
    @JvmField val isVisible = MutableLiveData(true)
    @JvmField val showNavigationButton: LiveData<Boolean> = navigationMenu.isEnabled
    @JvmField val menuItemViewModels = MutableLiveData<List<MenuItemViewModel>>(emptyList())

    /** The drawer toggle, following the drawer's open state. */
    @JvmField val navigationAction = MediatorLiveData<NavigationAction>().apply {
        // As with any MediatorLiveData, isOpen is watched only while navigationAction has an
        // active observer, and a null open state counts as closed.
        addSource(navigationMenu.isOpen) { open ->
            value = if (open == true) {
                // With open true the tap sets false, which re-enters this source and swaps in
                // OpenDrawerNavigation, whose tap sets true again.
                CloseDrawerNavigation { navigationMenu.isOpen.value = false }
            } else {
                OpenDrawerNavigation { navigationMenu.isOpen.value = true }
            }
        }
    }
}
