package viewmodels

import androidx.lifecycle.ViewModel
import app.api.MenuSearchInput
import kgourl.KgoUrl
import themes.SearchViewStyle

/**
 * The navigation menu's search field: a submitted query opens the search form's action URL with
 * the query under its input name ([openUrl]).
 */
class NavigationMenuSectionHeadingViewModel(
    @JvmField val style: SearchViewStyle?,
    @JvmField val hintText: String?,
    @JvmField val searchParams: MenuSearchInput,
    @JvmField val openUrl: (KgoUrl) -> Unit,
) : ViewModel()
