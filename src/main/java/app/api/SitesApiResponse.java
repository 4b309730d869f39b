/*
 * Immutable pair of the parsed sites and their site groups, compared and hashed using both lists.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import app.sites.SiteGroup;
import app.sites.Site;

import java.util.List;

public final class SitesApiResponse {
    public final List<Site> sites;
    public final List<SiteGroup> siteGroups;

    public SitesApiResponse(List<Site> sites, List<SiteGroup> siteGroups) {
        this.sites = sites;
        this.siteGroups = siteGroups;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SitesApiResponse)) {
            return false;
        }
        SitesApiResponse response = (SitesApiResponse) other;
        if (!Intrinsics.areEqual(this.sites, response.sites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.siteGroups, response.siteGroups)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both lists are dereferenced, so neither may be null; lists holding equal elements in the
        // same order hash alike, because List.hashCode depends on element order.
        return (this.sites.hashCode() * 31) + this.siteGroups.hashCode();
    }

    @Override
    public String toString() {
        return "SitesApiResponse(sites=" + this.sites + ", siteGroups=" + this.siteGroups + ')';
    }
}
