/*
 * Keeps the bottom menu's state and turns a tapped item into a tab index for the callback given at
 * construction.
 */
package app.menu;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The bottom navigation's menu: its state (the tab items), and where a tapped tab goes. The tab's
 * index is handed to onTabSelected.
 */
public final class MenuViewModel extends ViewModel {
    public final MenuState menuState = new MenuState();
    /**
     * This callback is required, since the constructor throws on null, so a tap always has
     * somewhere to go.
     */
    public final Function1<Integer, Unit> onTabSelected;

    public MenuViewModel(Function1<Integer, Unit> onTabSelected) {
        Intrinsics.checkNotNullParameter(onTabSelected, "onTabSelected");
        this.onTabSelected = onTabSelected;
    }

    public final void onClickSelectedMenuItem(MenuItemViewModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // An item's id is its position among the tabs.
        this.onTabSelected.invoke(item.id);
    }
}
