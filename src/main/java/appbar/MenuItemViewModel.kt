/*
 * Describes one toolbar action item: its title, its icon, where it is placed, an optional badge
 * and its tap action. ShowAsAction names the placement as always, if room or never.
 */
package appbar

import badges.BadgeConfiguration

/** An action item of the toolbar: onClick runs when it is tapped. */
class MenuItemViewModel(
    @JvmField val title: CharSequence,
    @JvmField val icon: Icon,
    @JvmField val showAsAction: ShowAsAction,
    @JvmField val badge: BadgeConfiguration?,
    @JvmField val onClick: () -> Unit,
) {
    /** A remote image (url), shown over the resource resId until it has loaded; or just resId. */
    class Icon(@JvmField val url: String?, @JvmField val resId: Int)

    enum class ShowAsAction { ALWAYS, IF_ROOM, NEVER }
}
