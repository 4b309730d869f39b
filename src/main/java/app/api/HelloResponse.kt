/*
 * Parses a site's hello reply from a Jackson tree into this data class and its nested records.
 * fromJson reads each section on its own: tab entries become TabInfo values, the authentication
 * and apiEndpoints objects become records only when present, modules become a list, and
 * capabilities become name and value pairs taken from the object's fields. String keys are read
 * through getString, and an empty tab list selects the shared untabbed layout.
 */
package app.api

import app.json.JsonUtils.getNode
import app.json.JsonUtils.getString
import com.fasterxml.jackson.databind.JsonNode

/** A site's hello reply: its URLs, authentication, tab layout, modules, capabilities and API endpoints. */
data class HelloResponse(
    @JvmField val version: String?,
    @JvmField val appURL: String?,
    @JvmField val rootURL: String?,
    @JvmField val homeURL: String?,
    @JvmField val authority: String?,
    @JvmField val authFailedURL: String?,
    @JvmField val authentication: AuthenticationInfo?,
    @JvmField val tabs: TabsResponse?,
    @JvmField val modules: List<Module>,
    @JvmField val capabilities: List<Capability>,
    @JvmField val apiEndpoints: ApiEndpoints?,
) {
    companion object {
        /**
         * Reads the "response" object of a hello reply. The stored form that ApiResponseMapper(0)
         * writes has the same keys, so it reads back here too. No tabs give the untabbed layout.
         */
        @JvmStatic
        fun fromJson(node: JsonNode): HelloResponse {
            // path never returns null, so a missing tabInfo or tabs key gives a missing node that
            // maps to an empty list instead of throwing.
            val tabs = node.path("tabInfo").path("tabs").map {
                TabInfo(getString("id", it), getString("title", it), getString("rootURL", it), getString("iconType", it), getString("navbarImage", it))
            }
            // When getNode gives null, authentication stays null; inside, asBoolean on a missing
            // required or authenticated key gives false.
            val authentication = getNode("authentication", node)?.let {
                AuthenticationInfo(
                    it.path("required").asBoolean(), it.path("authenticated").asBoolean(),
                    getString("authority", it), getString("authURL", it), getString("authFailureURL", it),
                )
            }
            val endpoints = getNode("apiEndpoints", node)?.let {
                ApiEndpoints(
                    getString("site_config", it), getString("menus", it), getString("locate_site", it),
                    getString("device_register", it), getString("device_unregister", it), getString("outbound_link", it),
                )
            }
            // Tabs are copied into an ArrayList for Tabbed. A capability whose JSON value is null
            // keeps a null value; any other value becomes its text, so true becomes "true".
            return HelloResponse(
                getString("version", node), getString("appURL", node), getString("rootURL", node),
                getString("homeURL", node), getString("authority", node), getString("authfailedURL", node),
                authentication,
                if (tabs.isEmpty()) Untabbed.INSTANCE else Tabbed(ArrayList(tabs)),
                node.path("modules").map { Module(getString("id", it), getString("parentId", it)) },
                node.path("capabilities").fields().asSequence()
                    .map { Capability(it.key, if (it.value.isNull) null else it.value.asText()) }.toList(),
                endpoints,
            )
        }
    }
}

/**
 * The authentication section of a hello reply; required and authenticated are false when their
 * keys are missing.
 */
data class AuthenticationInfo(
    @JvmField val required: Boolean,
    @JvmField val authenticated: Boolean,
    @JvmField val authority: String?,
    @JvmField val authURL: String?,
    @JvmField val authFailureURL: String?,
)

/**
 * One entry of the capabilities object: its key, and its value as text or null.
 */
data class Capability(@JvmField val name: String, @JvmField val value: String?)

/** The tab layout a hello reply gives: [Tabbed] with its tabs, or [Untabbed] without. */
abstract class TabsResponse
