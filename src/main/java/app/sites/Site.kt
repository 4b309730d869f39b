/*
 * Plain data for sites and site groups, compared by value as data classes. A site's group and a
 * group's location are both optional.
 */
package app.sites

import java.net.URI

/** One site of the sites list: its id (the key in the list), title, group and URLs. */
data class Site(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val siteGroup: SiteGroup?,
    @JvmField val rootURL: String?,
    @JvmField val homeURL: String?,
) {
    /** The host the site is served from: its hello request goes there. */
    fun siteHostname(): String = URI(rootURL).host
}

/** A group of sites, with the place it stands for. */
data class SiteGroup(
    @JvmField val id: String?,
    @JvmField val title: String?,
    @JvmField val location: Location?,
) {
    /**
     * lat and lon are always present, while altitude may be null.
     */
    data class Location(@JvmField val lat: Double, @JvmField val lon: Double, @JvmField val altitude: Double?)
}
