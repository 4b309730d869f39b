package appbar

import androidx.lifecycle.ViewModel

/** The toolbar. */
class ToolbarViewModel : ViewModel()
