/*
 * Immutable menu entry with an id, title, subtitle, link URL, icon URL and icon description, all
 * nullable. MenuSection.MenuSectionParser fills them from the JSON keys id, title, subtitle, url,
 * image and imageAlt. The class supplies value-based equals, hashCode and toString.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class MenuLink {
    public final String id;
    public final String title;
    public final String subtitle;
    /**
     * Filled from the JSON key url, not linkUrl.
     */
    public final String linkUrl;
    /**
     * Filled from the JSON key image. iconImageDescription comes from imageAlt.
     */
    public final String iconUrl;
    public final String iconImageDescription;

    public MenuLink(String id, String title, String subtitle, String linkUrl, String iconUrl, String iconImageDescription) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.linkUrl = linkUrl;
        this.iconUrl = iconUrl;
        this.iconImageDescription = iconImageDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuLink)) return false;
        MenuLink that = (MenuLink) o;
        // Compares all six fields with Intrinsics.areEqual, so two links with the same null fields
        // are equal.
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(subtitle, that.subtitle)) return false;
        if (!Intrinsics.areEqual(linkUrl, that.linkUrl)) return false;
        if (!Intrinsics.areEqual(iconUrl, that.iconUrl)) return false;
        if (!Intrinsics.areEqual(iconImageDescription, that.iconImageDescription)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the six fields in declaration order with multiplier 31, counting a null as 0.
        // Equal links therefore hash alike.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
        result = result * 31 + (linkUrl == null ? 0 : linkUrl.hashCode());
        result = result * 31 + (iconUrl == null ? 0 : iconUrl.hashCode());
        result = result * 31 + (iconImageDescription == null ? 0 : iconImageDescription.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenation writes a null field as the text null rather than throwing.
        return "MenuLink(id=" + id + ", title=" + title +
                ", subtitle=" + subtitle + ", linkUrl=" + linkUrl +
                ", iconUrl=" + iconUrl + ", iconImageDescription=" + iconImageDescription +
                ")";
    }
}
