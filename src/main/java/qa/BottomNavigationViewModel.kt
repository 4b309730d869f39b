/*
 * Holds the bottom bar's inputs as LiveData for binding. Java callers may leave out
 * badgeConfigurations, which then starts as an empty list.
 */
package qa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.menu.MenuItemViewModel
import app.menu.MenuViewModel
import theme.BottomTabBarTheme

/**
 * The bottom navigation bar: one tab per item of the menu's state, in the given colours, shown
 * while isActive. activeTabId is the selected tab's id, written back when the user picks one.
 */
class BottomNavigationViewModel @JvmOverloads constructor(
    menuViewModel: MenuViewModel,
    @JvmField val bottomTabBarTheme: LiveData<BottomTabBarTheme?>,
    @JvmField val isActive: LiveData<Boolean>,
    @JvmField val badgeConfigurations: LiveData<List<BadgeConfiguration>> = MutableLiveData(emptyList()),
) : ViewModel() {
    /**
     * This is the menu state's own LiveData rather than a copy, so menu changes reach the bar
     * directly.
     */
    @JvmField val menuItemViewModels: MutableLiveData<List<MenuItemViewModel>> = menuViewModel.menuState.items
    /**
     * Holds no value until one is set.
     */
    @JvmField val activeTabId = MutableLiveData<Int>()
}
