/*
 * A closed set of navigation button states, each holding the callback its tap runs; NoNavigation
 * is one shared instance whose callback does nothing, so a tap on it has no effect.
 */
package appbar

/** What the toolbar's navigation button shows and does: onTrigger runs when it is tapped. */
sealed class NavigationAction(@JvmField val onTrigger: () -> Unit)

class BackNavigation(onTrigger: () -> Unit) : NavigationAction(onTrigger)

class CloseNavigation(onTrigger: () -> Unit) : NavigationAction(onTrigger)

/** The drawer is closed: the button opens it. */
class OpenDrawerNavigation(onTrigger: () -> Unit) : NavigationAction(onTrigger)

/** The drawer is open: the button closes it. */
class CloseDrawerNavigation(onTrigger: () -> Unit) : NavigationAction(onTrigger)

object NoNavigation : NavigationAction({})
