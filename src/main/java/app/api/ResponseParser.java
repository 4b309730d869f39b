/*
 * Bundles five unrelated one-argument functions, selected by kind. They parse a sites JSON string
 * into a SitesApiResponse, parse a hello response, turn a JSON map entry into a key and
 * NavigationGroupLink pair, test whether a list holds more than one item, and move a WebView
 * forward.
 */
package app.api;

import android.webkit.WebView;

import app.json.JsonUtils;
import app.navigation.NavigationGroupLink;
import app.parsing.NodeMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ResponseParser implements Function1<Object, Object> {
    public final int switching_field;

    public ResponseParser(int kind) {
        this.switching_field = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                JsonNode root = JsonUtils.parse(str);
                // The sitegroups array is required and is mapped first, because MapEntryMapper
                // resolves each site's group against this list; a missing key fails the null check
                // below.
                JsonNode jsonNode2 = root.get("sitegroups");
                Intrinsics.checkNotNullExpressionValue(jsonNode2, "get(...)");
                List siteGroups = JsonUtils.mapList(jsonNode2, new NodeMapper(3));
                JsonNode jsonNode3 = root.get("sites");
                Iterator<Map.Entry<String, JsonNode>> fields;
                Sequence sites;
                if (jsonNode3 != null && (fields = jsonNode3.fields()) != null) {
                    sites = SequencesKt.asSequence(fields);
                } else {
                    sites = null;
                }
                // With no sites object, the sequence is an empty one rather than from the response.
                if (sites == null) {
                    sites = SequencesKt.emptySequence();
                }
                MapEntryMapper mapEntryMapper = new MapEntryMapper(siteGroups, 0);
                // Each name and node pair becomes a Site, and toList runs the mapping at once
                // rather than lazily, so any failing entry throws here.
                return new SitesApiResponse(SequencesKt.toList(SequencesKt.map(sites, mapEntryMapper)), siteGroups);
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                JsonNode helloRoot = JsonUtils.parse(str2);
                int code = ApiCommandException.code;
                // Throws ApiCommandException unless the command field is "hello"; only after that
                // is the response node read, and it must be present.
                ApiCommandException.CommandChecker.checkCommand(helloRoot, "hello");
                JsonNode jsonNode = helloRoot.get("response");
                Intrinsics.checkNotNullExpressionValue(jsonNode, "get(...)");
                return HelloResponse.Companion.fromJson(jsonNode);
            case 2:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                // The key is kept as is, while the value must be a JsonNode that
                // NavigationGroupLink.fromJson can read.
                return new Pair<>(entry.getKey(), NavigationGroupLink.fromJson((JsonNode) entry.getValue()));
            case 3:
                List list = (List) obj;
                // Returns true only for two or more elements; an empty list or a one-element list
                // gives false.
                if (list.size() > 1) {
                    return true;
                }
                return false;
            default:
                // Any kind outside 0 to 3 ends up here; goForward is a WebView call, so it must
                // run on the thread that owns the view.
                WebView runOnUiThread = (WebView) obj;
                Intrinsics.checkNotNullParameter(runOnUiThread, "$this$runOnUiThread");
                runOnUiThread.goForward();
                return Unit.INSTANCE;
        }
    }
}
