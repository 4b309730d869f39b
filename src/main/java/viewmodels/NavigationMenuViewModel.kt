/*
 * Keeps the drawer's state and turns the menu reply and its theme into a flat list of row view
 * models. showMenu wires both as sources of itemViewModels, so a change to either rebuilds the
 * whole list through buildMenu. Every row gets the same URL handler, which opens the URL and then
 * closes the drawer.
 */
package viewmodels

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.MenuFooter
import app.api.MenuLink
import app.api.MenuSearchInput
import app.api.MenuSection
import app.api.NavigationMenuApiResponse
import app.content.binding.FooterTheme
import app.content.binding.NavigationMenuFooterViewModel
import app.content.binding.NavigationMenuLinkViewModel
import app.content.binding.NavigationMenuSectionHeaderViewModel
import app.content.binding.ThemedMenuFooter
import kgourl.KgoUrl
import themes.SearchViewStyle

/**
 * The navigation drawer's menu: open or closed, whether it can be opened, its colours (none: the
 * default background) and its rows, one view model each.
 */
class NavigationMenuViewModel : ViewModel() {
    @JvmField val isOpen = MutableLiveData(false)
    /**
     * Typed as LiveData so callers cannot change it; it starts true.
     */
    @JvmField val isEnabled: LiveData<Boolean> = MutableLiveData(true)
    @JvmField val menuTheme = MutableLiveData<SearchViewStyle?>()
    @JvmField val itemViewModels = MediatorLiveData<List<ViewModel>>()

    /**
     * Shows [menu] in [theme]'s colours as the rows, while they are observed. A URL tapped in the
     * menu (a link, the footer, a search) goes to [openUrl] and the drawer closes.
     */
    fun showMenu(menu: LiveData<NavigationMenuApiResponse?>, theme: LiveData<SearchViewStyle?>, openUrl: (KgoUrl) -> Unit) {
        val open: (KgoUrl) -> Unit = { openUrl(it); isOpen.value = false }
        // Reads both sources' current values on every call. With no reply yet there is no search
        // field, section or footer, so the list is empty.
        val update = {
            val response = menu.value
            @Suppress("UNCHECKED_CAST")
            itemViewModels.value = buildMenu(theme.value, response?.searchInput, (response?.menuSections as List<MenuSection>?).orEmpty(), response?.menuFooter, open)
        }
        // MediatorLiveData rejects the same source when it is added again with a new observer, so
        // showMenu must run only once for a given menu or theme. Sources deliver only while
        // itemViewModels is observed.
        itemViewModels.addSource(menu) { update() }
        // menuTheme is set before the rebuild, so it already holds the new style when the rows
        // change.
        itemViewModels.addSource(theme) { menuTheme.value = it; update() }
    }

    /** The search field (with a search form), each section's heading (if any) and links, the footer. */
    fun buildMenu(style: SearchViewStyle?, searchInput: MenuSearchInput?, sections: List<MenuSection>, footer: MenuFooter?, open: (KgoUrl) -> Unit): List<ViewModel> {
        // Example: a search input, one section headed "More" with two links, and a footer give
        // five rows. A blank heading adds no row.
        val items = ArrayList<ViewModel>()
        if (searchInput != null) {
            items += NavigationMenuSectionHeadingViewModel(style, searchInput.placeholder, searchInput, open)
        }
        for (section in sections) {
            section.heading?.takeIf { it.isNotBlank() }?.let { items += NavigationMenuSectionHeaderViewModel(it, style) }
            @Suppress("UNCHECKED_CAST")
            (section.links as List<MenuLink>).forEach { items += NavigationMenuLinkViewModel(it, style, open) }
        }
        if (footer != null) {
            // With no style, the footer falls back to a transparent background and black icons and
            // text.
            val theme = FooterTheme(style?.backgroundColor ?: Color.TRANSPARENT, style?.iconTint ?: Color.BLACK, style?.textColor ?: Color.BLACK)
            items += NavigationMenuFooterViewModel(ThemedMenuFooter(footer, theme), open)
        }
        return items
    }
}
