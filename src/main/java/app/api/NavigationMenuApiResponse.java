/*
 * Immutable value holding a navigation menu response: title, icon URL, sections, search input,
 * footer, and the open and close labels. Equality and hashing cover all seven fields. title and
 * menuSections are compared directly, and the other five fields are compared in a null-safe way.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NavigationMenuApiResponse {
    /**
     * Typed as Object even though the constructor only accepts a List of MenuSection, so readers
     * must cast it back to a list.
     */
    public final Object menuSections;
    public final String title;
    public final String closeLabel;
    public final MenuSearchInput searchInput;
    public final MenuFooter menuFooter;
    public final String openLabel;
    public final String iconUrl;

    public NavigationMenuApiResponse(String title, String iconUrl, List<MenuSection> menuSections, MenuSearchInput searchInput, MenuFooter menuFooter, String openLabel, String closeLabel) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.menuSections = menuSections;
        this.searchInput = searchInput;
        this.menuFooter = menuFooter;
        this.openLabel = openLabel;
        this.closeLabel = closeLabel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof NavigationMenuApiResponse) {
            NavigationMenuApiResponse response = (NavigationMenuApiResponse) other;
            // title.equals and menuSections.equals are called on this object's own fields, so both
            // must be non-null; the other five may be null on either side.
            if (!this.title.equals(response.title) || !Intrinsics.areEqual(this.iconUrl, response.iconUrl) || !this.menuSections.equals(response.menuSections) || !Intrinsics.areEqual(this.searchInput, response.searchInput) || !Intrinsics.areEqual(this.menuFooter, response.menuFooter) || !Intrinsics.areEqual(this.openLabel, response.openLabel) || !Intrinsics.areEqual(this.closeLabel, response.closeLabel)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with a factor of 31, with each null field counting
        // as 0; as in equals, title and menuSections must be non-null.
        int result = this.title.hashCode();
        String str = this.iconUrl;
        int i = 0;
        int result2 = (((result * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.menuSections.hashCode();
        MenuSearchInput menuSearchInput = this.searchInput;
        int result3 = (result2 * 31) + (menuSearchInput == null ? 0 : menuSearchInput.hashCode());
        MenuFooter menuFooter2 = this.menuFooter;
        int result4 = (result3 * 31) + (menuFooter2 == null ? 0 : menuFooter2.hashCode());
        String str2 = this.openLabel;
        int result5 = (result4 * 31) + (str2 == null ? 0 : str2.hashCode());
        String str3 = this.closeLabel;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // closeLabel's hash is added to result5 with no further factor of 31, so a null closeLabel
        // leaves the total equal to result5.
        return result5 + i;
    }

    @Override
    public String toString() {
        return "NavigationMenuApiResponse(title=" + this.title + ", iconUrl=" + ((Object) this.iconUrl) + ", menuSections=" + this.menuSections + ", searchInput=" + this.searchInput + ", menuFooter=" + this.menuFooter + ", openLabel=" + ((Object) this.openLabel) + ", closeLabel=" + ((Object) this.closeLabel) + ')';
    }
}
