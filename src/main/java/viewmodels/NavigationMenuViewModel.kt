package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The navigation drawer's menu: open or closed, and whether it can be opened.
 */
class NavigationMenuViewModel : ViewModel() {
    @JvmField val isOpen = MutableLiveData(false)
    @JvmField val isEnabled: LiveData<Boolean> = MutableLiveData(true)
}
