package qa

import androidx.lifecycle.ViewModel

/** The bottom navigation bar. */
class BottomNavigationViewModel : ViewModel()
