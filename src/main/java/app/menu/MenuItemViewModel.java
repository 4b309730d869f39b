/*
 * Holds one menu item: a numeric id, a tab id, an optional title and icon drawable ids, a
 * MenuAction, and a mutable enabled flag set to true on construction. equals, hashCode and
 * toString cover the six constructor fields but leave enabled out, so items that differ only in
 * enabled compare equal and hash alike.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import com.welbemex.beacon.MenuAction;

public final class MenuItemViewModel {
    public final int id;
    public final String tabId;
    public final String title;
    public final Integer defaultIconDrawableId;
    public final Integer selectedIconDrawableId;
    public final MenuAction action;
    /**
     * The only field that can change after construction; it is outside equality, so changing it
     * keeps an item's place in hash-based collections.
     */
    public boolean enabled;

    public MenuItemViewModel(int id, String tabId, String title, Integer defaultIconDrawableId, Integer selectedIconDrawableId, MenuAction action) {
        // A null tabId throws at once, which lets hashCode call tabId.hashCode() directly.
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        this.id = id;
        this.tabId = tabId;
        this.title = title;
        this.defaultIconDrawableId = defaultIconDrawableId;
        this.selectedIconDrawableId = selectedIconDrawableId;
        this.action = action;
        this.enabled = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MenuItemViewModel)) {
                return false;
            }
            MenuItemViewModel menuItemViewModel = (MenuItemViewModel) obj;
            // action is compared with action.equals, so it must be non-null; the constructor does
            // not check it.
            if (this.id != menuItemViewModel.id || !Intrinsics.areEqual(this.tabId, menuItemViewModel.tabId) || !Intrinsics.areEqual(this.title, menuItemViewModel.title) || !Intrinsics.areEqual(this.defaultIconDrawableId, menuItemViewModel.defaultIconDrawableId) || !Intrinsics.areEqual(this.selectedIconDrawableId, menuItemViewModel.selectedIconDrawableId) || !this.action.equals(menuItemViewModel.action)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Field order is id, tabId, title, the two icon ids, then action, each folded in with a
        // multiplier of 31, and 0 for a null title or icon id.
        int hash = (Integer.hashCode(this.id) * 31 + this.tabId.hashCode()) * 31;
        String str = this.title;
        int i = 0;
        int i2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.defaultIconDrawableId;
        int hashCode = (i2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.selectedIconDrawableId;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return this.action.hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public final String toString() {
        return "MenuItemViewModel(id=" + this.id + ", tabId=" + this.tabId + ", title=" + this.title
                + ", defaultIconDrawableId=" + this.defaultIconDrawableId
                + ", selectedIconDrawableId=" + this.selectedIconDrawableId + ", action=" + this.action + ")";
    }
}
