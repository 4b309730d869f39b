package app.api;

import android.webkit.WebView;

import app.json.JsonUtils;
import app.navigation.NavigationGroupLink;
import app.parsing.NodeMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One parser per kind: 0 reads sites, 1 reads hello, 2 reads a navigation link entry, 3 checks for
 * more than one element, and any other kind steps a WebView forward.
 */
public final class ResponseParser implements A4.l_2 {
    public final int switching_field;

    public ResponseParser(int kind) {
        this.switching_field = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                String str = (String) obj;
                B4.m_2.e(str, "it");
                JsonNode root = JsonUtils.parse(str);
                // Site groups are parsed first because each site entry looks up its group in this
                // list.
                JsonNode jsonNode2 = root.get("sitegroups");
                B4.m_2.d(jsonNode2, "get(...)");
                List siteGroups = JsonUtils.mapList(jsonNode2, new NodeMapper(3));
                JsonNode jsonNode3 = root.get("sites");
                Iterator<Map.Entry<String, JsonNode>> fields;
                H4.f_2 sites;
                if (jsonNode3 != null && (fields = jsonNode3.fields()) != null) {
                    sites = H4.h_2.e(fields);
                } else {
                    sites = null;
                }
                // With no sites object, the sequence comes from H4.d_2.a rather than from the
                // response.
                if (sites == null) {
                    sites = H4.d_2.a;
                }
                MapEntryMapper mapEntryMapper = new MapEntryMapper(siteGroups, 0);
                return new SitesApiResponse(H4.g_2.f(new H4.j_2<>(sites, mapEntryMapper)), siteGroups);
            case 1:
                String str2 = (String) obj;
                B4.m_2.e(str2, "it");
                JsonNode helloRoot = JsonUtils.parse(str2);
                int code = ApiCommandException.code;
                // The command must be "hello" before the response body is read.
                ApiCommandException.CommandChecker.checkCommand(helloRoot, "hello");
                JsonNode jsonNode = helloRoot.get("response");
                B4.m_2.d(jsonNode, "get(...)");
                return HelloApiResponse.Companion.fromJson(jsonNode);
            case 2:
                Map.Entry entry = (Map.Entry) obj;
                B4.m_2.e(entry, "it");
                return new n4.g_2<>(entry.getKey(), NavigationGroupLink.fromJson((JsonNode) entry.getValue()));
            case 3:
                List list = (List) obj;
                // Two or more elements give true; empty and single-element lists give false.
                if (list.size() > 1) {
                    return true;
                }
                return false;
            default:
                WebView runOnUiThread = (WebView) obj;
                B4.m_2.e(runOnUiThread, "$this$runOnUiThread");
                runOnUiThread.goForward();
                return n4.l_2.a;
        }
    }
}
