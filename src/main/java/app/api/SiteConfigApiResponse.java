/*
 * Immutable value for a site configuration response: a theme, a top bar image URL, a map of named
 * navigation group links and two display flags. Equality compares all five fields, and hashing
 * folds them in the same order.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationGroupLink;
import theme.SiteTheme;

import java.util.Map;

public final class SiteConfigApiResponse {
    public final SiteTheme siteTheme;
    public final Map<String, NavigationGroupLink> navigationGroupLinks;
    public final String topNavBarImageUrl;
    public final boolean siteHomeHasTopNavBar;
    public final boolean showTestTargetIndicator;

    public SiteConfigApiResponse(SiteTheme siteTheme, String topNavBarImageUrl, Map<String, ? extends NavigationGroupLink> navigationGroupLinks, boolean siteHomeHasTopNavBar, boolean showTestTargetIndicator) {
        this.siteTheme = siteTheme;
        this.topNavBarImageUrl = topNavBarImageUrl;
        // The cast only narrows the generic type; the map passed in is stored as the same
        // instance, so later changes made through that map show up here.
        this.navigationGroupLinks = (Map<String, NavigationGroupLink>) navigationGroupLinks;
        this.siteHomeHasTopNavBar = siteHomeHasTopNavBar;
        this.showTestTargetIndicator = showTestTargetIndicator;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SiteConfigApiResponse)) {
            return false;
        }
        SiteConfigApiResponse response = (SiteConfigApiResponse) other;
        // All five comparisons in equals are null-safe, but hashCode below dereferences siteTheme
        // and navigationGroupLinks, so those two must be non-null.
        if (!Intrinsics.areEqual(this.siteTheme, response.siteTheme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topNavBarImageUrl, response.topNavBarImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigationGroupLinks, response.navigationGroupLinks)) {
            return false;
        }
        if (this.siteHomeHasTopNavBar != response.siteHomeHasTopNavBar) {
            return false;
        }
        if (this.showTestTargetIndicator != response.showTestTargetIndicator) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.siteTheme.hashCode();
        String str = this.topNavBarImageUrl;
        // A boolean hashes as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // gives; with siteHomeHasTopNavBar false and showTestTargetIndicator true, the fold ends
        // with (x * 31 + 1237) * 31 + 1231.
        int i2 = 1231;
        int hashCode = (((((result * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.navigationGroupLinks.hashCode()) * 31) + (this.siteHomeHasTopNavBar ? 1231 : 1237);
        if (!this.showTestTargetIndicator) {
            i2 = 1237;
        }
        return (hashCode * 31) + i2;
    }

    @Override
    public String toString() {
        return "SiteConfigApiResponse(siteTheme=" + this.siteTheme + ", topNavBarImageUrl=" + this.topNavBarImageUrl + ", navigationGroupLinks=" + this.navigationGroupLinks + ", siteHomeHasTopNavBar=" + this.siteHomeHasTopNavBar + ", showTestTargetIndicator=" + this.showTestTargetIndicator + ')';
    }
}
