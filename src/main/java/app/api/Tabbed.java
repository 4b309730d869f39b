/*
 * TabsResponse case carrying a list of tabs, compared by the contents of that list.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Tabbed extends TabsResponse {

    public final ArrayList<TabInfo> tabInfos;

    public Tabbed(ArrayList<TabInfo> mutableList) {
        this.tabInfos = mutableList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tabbed)) {
            return false;
        }
        return Intrinsics.areEqual(this.tabInfos, ((Tabbed) obj).tabInfos);
    }

    @Override
    public final int hashCode() {
        // tabInfos is dereferenced here, so it must be non-null; the hash follows element order
        // and each TabInfo's own hash.
        return this.tabInfos.hashCode();
    }

    @Override
    public final String toString() {
        return "Tabbed(tabInfos=" + this.tabInfos + ')';
    }
}
