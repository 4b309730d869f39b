/*
 * Value type describing one tab by id, title, root URL, icon name and nav bar image, any of which
 * may be null. Equality and hashing compare all five fields in a null-safe way.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class TabInfo {

    public final String id;
    public final String title;
    public final String rootUrl;
    public final String iconName;
    public final String navBarImage;

    public TabInfo(String id, String title, String rootUrl, String iconName, String navBarImage) {
        this.id = id;
        this.title = title;
        this.rootUrl = rootUrl;
        this.iconName = iconName;
        this.navBarImage = navBarImage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabInfo)) {
            return false;
        }
        TabInfo other = (TabInfo) obj;
        if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.rootUrl, other.rootUrl) && Intrinsics.areEqual(this.iconName, other.iconName) && Intrinsics.areEqual(this.navBarImage, other.navBarImage)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // Each null field contributes 0, and the fields are folded in declaration order with a
        // factor of 31, so a TabInfo whose fields are all null hashes to 0.
        int i = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.title;
        int result = (i + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.rootUrl;
        int result2 = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.iconName;
        int result3 = (result2 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.navBarImage;
        return result3 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TabInfo(id=" + this.id + ", title=" + this.title + ", rootUrl=" + this.rootUrl + ", iconName=" + this.iconName + ", navBarImage=" + this.navBarImage + ")";
    }
}
