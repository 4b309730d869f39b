/*
 * Immutable value holding a user menu's title, icon URL, sections, open and close labels and
 * unread-badge flag, with equals, hashCode and toString over all six fields. title and
 * menuSections are called directly in equals and hashCode, so they must be non-null there; the
 * other four may be null.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserMenuApiResponse {
    public final String title;
    public final String iconUrl;
    /**
     * Declared Object though the constructor takes only List<MenuSection>, so equality and hashing
     * use the List's own equals and hashCode.
     */
    public final Object menuSections;
    public final String openLabel;
    public final String closeLabel;
    public final Boolean isShowUnreadMessageCountBadges;

    public UserMenuApiResponse(String title, String iconUrl, List<MenuSection> menuSections, String openLabel, String closeLabel, Boolean isShowUnreadMessageCountBadges) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.menuSections = menuSections;
        this.openLabel = openLabel;
        this.closeLabel = closeLabel;
        this.isShowUnreadMessageCountBadges = isShowUnreadMessageCountBadges;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise fields are compared in declaration order,
        // and the first mismatch returns false.
        if (this != obj) {
            if (!(obj instanceof UserMenuApiResponse)) {
                return false;
            }
            UserMenuApiResponse userMenuApiResponse = (UserMenuApiResponse) obj;
            if (!this.title.equals(userMenuApiResponse.title) || !Intrinsics.areEqual(this.iconUrl, userMenuApiResponse.iconUrl) || !this.menuSections.equals(userMenuApiResponse.menuSections) || !Intrinsics.areEqual(this.openLabel, userMenuApiResponse.openLabel) || !Intrinsics.areEqual(this.closeLabel, userMenuApiResponse.closeLabel) || !Intrinsics.areEqual(this.isShowUnreadMessageCountBadges, userMenuApiResponse.isShowUnreadMessageCountBadges)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        int i = 0;
        String str = this.iconUrl;
        // Each step multiplies the running hash by 31 and adds the next field's hash, 0 for null.
        // E.g. with h = title.hashCode(), an empty menuSections list (hash 1) and the four
        // nullable fields null, the result is (961·h + 1)·29791, wrapping on int overflow.
        int hashCode2 = (this.menuSections.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        String str2 = this.openLabel;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.closeLabel;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Boolean bool = this.isShowUnreadMessageCountBadges;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // Null fields print as null, e.g. UserMenuApiResponse(title=Menu, iconUrl=null, ...).
        StringBuilder sb = new StringBuilder("UserMenuApiResponse(title=").append(this.title).append(", iconUrl=").append(this.iconUrl).append(", menuSections=");
        sb.append(this.menuSections);
        sb.append(", openLabel=");
        sb.append(this.openLabel);
        sb.append(", closeLabel=");
        sb.append(this.closeLabel);
        sb.append(", isShowUnreadMessageCountBadges=");
        sb.append(this.isShowUnreadMessageCountBadges);
        sb.append(")");
        return sb.toString();
    }
}
