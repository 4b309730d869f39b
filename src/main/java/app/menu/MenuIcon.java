/*
 * Pairs two drawable resource ids, one for each selection state of a tab.
 */
package app.menu;

/**
 * A tab's icon drawables: normal and selected.
 */
public final class MenuIcon {
    public final int icon;
    public final int selectedIcon;

    public MenuIcon(int icon, int selectedIcon) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }
}
