/*
 * Immutable site-search form description: action URL, input name and placeholder. The menus parser
 * builds one from the siteSearchForm keys actionURL, textInputName and textInputPlaceholder, and
 * only when that node exists and is not JSON null.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class MenuSearchInput {
    public final String actionUrl;
    public final String name;
    public final String placeholder;

    public MenuSearchInput(String actionUrl, String name, String placeholder) {
        this.actionUrl = actionUrl;
        this.name = name;
        this.placeholder = placeholder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuSearchInput)) return false;
        MenuSearchInput that = (MenuSearchInput) o;
        // Each field can be null. areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(actionUrl, that.actionUrl)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(placeholder, that.placeholder)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines actionUrl, name and placeholder with multiplier 31, counting nulls as 0.
        int result = actionUrl == null ? 0 : actionUrl.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (placeholder == null ? 0 : placeholder.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MenuSearchInput(actionUrl=" + actionUrl + ", name=" + name + ", placeholder=" + placeholder + ")";
    }
}
