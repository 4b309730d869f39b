/*
 * Converts one entry of a sites JSON object into a Site, linking it to the matching SiteGroup from
 * the list given at construction. The entry key is passed to Site as is, and the node supplies
 * sitegroup, title, rootURL and homeURL.
 */
package app.api;

import app.json.JsonUtils;
import app.sites.Site;
import app.sites.SiteGroup;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Turns one sites entry into a Site (kind 0). (The kind that forwarded a callback payload to a
 * ContentFragment is JavaScriptCallbackForwarder.)
 */
public final class MapEntryMapper implements Function1<Object, Object> {
    public final Object value;

    public final int switching_field;

    public MapEntryMapper(Object obj, int kind) {
        this.switching_field = kind;
        this.value = obj;
    }

    @Override
    public Object invoke(Object obj) {
        // value must be a list of SiteGroup; any other element type fails at the cast inside the
        // search below.
        List list = (List) this.value;
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNull(entry);
        String key = (String) entry.getKey();
        JsonNode node = (JsonNode) entry.getValue();
        Intrinsics.checkNotNull(node);
        String groupId = JsonUtils.getString("sitegroup", node);
        Object match = null;
        // The group id is trimmed before matching, so " news " matches a group with id "news";
        // when sitegroup is missing, the null is compared as is.
        String trimmedGroupId = groupId != null ? StringsKt.trim((CharSequence) groupId).toString() : null;
        // A linear search that stops at the first group whose id equals the trimmed value; with no
        // match, groupInfo stays null and the Site gets a null group.
        for (Object candidate : list) {
            if (Intrinsics.areEqual(((SiteGroup) candidate).id, trimmedGroupId)) {
                match = candidate;
                break;
            }
        }
        SiteGroup groupInfo = (SiteGroup) match;
        // The key must be non-null, like the entry and node checked earlier; title, rootURL and
        // homeURL are passed to Site without any check.
        Intrinsics.checkNotNull(key);
        String title = JsonUtils.getString("title", node);
        String rootUrl = JsonUtils.getString("rootURL", node);
        String homeUrl = JsonUtils.getString("homeURL", node);
        return new Site(key, title, groupInfo, rootUrl, homeUrl);
    }
}
