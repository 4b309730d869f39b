/*
 * Wraps a toolbar item's onClick as a no-argument function, so a click listener can run it without
 * holding the view model.
 */
package appbar

/** Runs a toolbar item's action. */
class MenuItemClickHandler(private val viewModel: MenuItemViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClick()
}
