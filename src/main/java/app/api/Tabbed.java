package app.api;

import java.util.ArrayList;

public final class Tabbed extends NavigationLayout {

    /**
     * The list is kept as given, not copied, so changing it afterwards changes equals and hashCode
     * results.
     */
    public final ArrayList tabInfos;

    public Tabbed(ArrayList mutableList) {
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
        return B4.m_2.a(this.tabInfos, ((Tabbed) obj).tabInfos);
    }

    @Override
    public final int hashCode() {
        return this.tabInfos.hashCode();
    }

    @Override
    public final String toString() {
        return "Tabbed(tabInfos=" + this.tabInfos + ')';
    }
}
