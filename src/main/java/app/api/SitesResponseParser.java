/*
 * Converts JSON text into a SitesApiResponse. It parses the text, checks the command against
 * "sites" and then reads a response object. The site groups are mapped first and then handed to
 * the mapper of every entry in the sites object, so each site is built with the full group list
 * available.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.json.JsonUtils;
import app.parsing.NodeMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SitesResponseParser implements Function1<String, SitesApiResponse> {
    public static final SitesResponseParser INSTANCE = new SitesResponseParser();

    @Override
    public SitesApiResponse invoke(String jsonText) {
        // Throws at once on null input.
        Intrinsics.checkNotNullParameter(jsonText, "it");
        JsonNode parsed = JsonUtils.parse(jsonText);
        int code = ApiCommandException.code;
        // Runs before anything else is read from the parsed tree.
        ApiCommandException.CommandChecker.checkCommand(parsed, "sites");
        JsonNode response = parsed.get("response");
        // Unlike the optional sites object, a missing response key throws here.
        Intrinsics.checkNotNullExpressionValue(response, "get(...)");
        JsonNode siteGroupsNode = response.get("sitegroups");
        // A missing sitegroups key also throws, so every successful result carries a group list.
        Intrinsics.checkNotNullExpressionValue(siteGroupsNode, "get(...)");
        List siteGroups = JsonUtils.mapList(siteGroupsNode, new NodeMapper(3));
        JsonNode sitesNode = response.get("sites");
        Iterator<Map.Entry<String, JsonNode>> fields;
        Sequence sitesSequence;
        // A missing "sites" object does not fail; an empty sequence is used in its place.
        if (sitesNode != null && (fields = sitesNode.fields()) != null) {
            // fields yields each name and value pair of the sites object in order. A non-object
            // node yields none.
            sitesSequence = SequencesKt.asSequence(fields);
        } else {
            sitesSequence = null;
        }
        Sequence entries = sitesSequence == null ? SequencesKt.emptySequence() : sitesSequence;
        // The mapper receives the already parsed groups, so siteGroups must be built before the
        // sites.
        MapEntryMapper transform = new MapEntryMapper(siteGroups, 0);
        // Collected at once into a list, because a sequence over an iterator can be traversed only
        // once.
        List sites = SequencesKt.toList(SequencesKt.map(entries, transform));
        return new SitesApiResponse(sites, siteGroups);
    }
}
