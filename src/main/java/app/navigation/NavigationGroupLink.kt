/*
 * Parses a navigation group link from JSON.
 */
package app.navigation

import app.json.JsonUtils.getString
import com.fasterxml.jackson.databind.JsonNode

/** A link the site config gives for a navigation group. */
data class NavigationGroupLink(@JvmField val title: String?, @JvmField val url: String?) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode) = NavigationGroupLink(getString("title", node), getString("url", node))
    }
}
