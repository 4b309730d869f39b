/*
 * Turns one JSON site group into a SiteGroup, reading id and title as strings along with an
 * optional location; an absent or null location gives a null place.
 */
package app.parsing;

import app.json.JsonUtils;
import app.sites.SiteGroup;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.functions.Function1;

/**
 * Maps one element of a "sitegroups" list to a SiteGroup: {id, title, location{lat, lon, altitude}}.
 * The code only ever builds kind 3.
 */
public final class NodeMapper implements Function1<JsonNode, SiteGroup> {
    public final int kind;

    public NodeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public SiteGroup invoke(JsonNode node) {
        JsonNode location = JsonUtils.getNode("location", node);
        SiteGroup.Location place = null;
        if (location != null) {
            JsonNode altitude = JsonUtils.getNode("altitude", location);
            // A missing lat or lon reads as 0.0, but a missing altitude stays null, so {"lat":
            // 1.5} gives Location(1.5, 0.0, null).
            place = new SiteGroup.Location(location.path("lat").asDouble(), location.path("lon").asDouble(),
                    altitude != null ? Double.valueOf(altitude.asDouble()) : null);
        }
        return new SiteGroup(JsonUtils.getString("id", node), JsonUtils.getString("title", node), place);
    }
}
