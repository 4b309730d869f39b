/*
 * Forwards a menu item tap to its handler and returns true, which tells Android the click is
 * consumed, so no other handling runs.
 */
package appbar

import android.view.MenuItem

/** Hands a toolbar item's tap to its handler. */
class MenuItemClickListener(private val handler: MenuItemClickHandler) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        handler()
        return true
    }
}
