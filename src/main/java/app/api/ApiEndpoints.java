/*
 * Immutable holder for six endpoint strings with value-based equality, hashing and text form. No
 * field is checked for null, so any of them may be null, and equals, hashCode and toString all
 * accept nulls without throwing.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiEndpoints {
    public final String siteConfig;
    public final String menus;
    public final String locateSite;
    public final String registerDevice;
    public final String unregisterDevice;
    public final String outboundLink;

    public ApiEndpoints(String siteConfig, String menus, String locateSite, String registerDevice, String unregisterDevice, String outboundLink) {
        this.siteConfig = siteConfig;
        this.menus = menus;
        this.locateSite = locateSite;
        this.registerDevice = registerDevice;
        this.unregisterDevice = unregisterDevice;
        this.outboundLink = outboundLink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApiEndpoints)) return false;
        ApiEndpoints that = (ApiEndpoints) o;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so fields
        // match by string content, not by identity.
        if (!Intrinsics.areEqual(siteConfig, that.siteConfig)) return false;
        if (!Intrinsics.areEqual(menus, that.menus)) return false;
        if (!Intrinsics.areEqual(locateSite, that.locateSite)) return false;
        if (!Intrinsics.areEqual(registerDevice, that.registerDevice)) return false;
        if (!Intrinsics.areEqual(unregisterDevice, that.unregisterDevice)) return false;
        if (!Intrinsics.areEqual(outboundLink, that.outboundLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting a null as 0. For
        // example, all six null gives 0. It uses the same fields as equals, so equal instances
        // hash alike.
        int result = siteConfig == null ? 0 : siteConfig.hashCode();
        result = result * 31 + (menus == null ? 0 : menus.hashCode());
        result = result * 31 + (locateSite == null ? 0 : locateSite.hashCode());
        result = result * 31 + (registerDevice == null ? 0 : registerDevice.hashCode());
        result = result * 31 + (unregisterDevice == null ? 0 : unregisterDevice.hashCode());
        result = result * 31 + (outboundLink == null ? 0 : outboundLink.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null.
        return "ApiEndpoints(siteConfig=" + siteConfig + ", menus=" +
                menus + ", locateSite=" + locateSite + ", registerDevice=" + registerDevice +
                ", unregisterDevice=" + unregisterDevice + ", outboundLink=" + outboundLink + ")";
    }
}
