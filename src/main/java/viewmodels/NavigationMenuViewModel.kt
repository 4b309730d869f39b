package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import themes.SearchViewStyle

/**
 * The navigation drawer's menu: open or closed, whether it can be opened, its colours (none: the
 * default background) and its rows, one view model each.
 */
class NavigationMenuViewModel : ViewModel() {
    @JvmField val isOpen = MutableLiveData(false)
    @JvmField val isEnabled: LiveData<Boolean> = MutableLiveData(true)
    @JvmField val menuTheme = MutableLiveData<SearchViewStyle?>()
    @JvmField val itemViewModels = MediatorLiveData<List<ViewModel>>()
}
