/*
 * Connects a bottom bar menu item to its MenuItemViewModel: a tap runs the model's action, and the
 * action receives that same model as its argument.
 */
package jb;

import android.view.MenuItem;

import app.menu.MenuItemViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Runs a bottom navigation item's action when it is tapped. Returns false, so the bar still
 * selects the item.
 */
public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final MenuItemViewModel viewModel;
    public final BottomNavigationView view;

    public MenuItemClickListener(MenuItemViewModel viewModel, BottomNavigationView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.viewModel.action.invoke(this.viewModel);
        // Returning true would consume the click before the bar handles it, so the tab would not
        // be selected.
        return false;
    }
}
