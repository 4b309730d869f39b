package app.api;

import app.content.binding.ContentFragment;
import app.json.JsonUtils;
import app.sites.SiteGroup;
import app.sites.SiteInfo;
import app.web.JavaScriptCallbackPayload;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

/**
 * Kind 0 turns one sites entry into a SiteInfo. Any other kind forwards a callback payload to the
 * held ContentFragment.
 */
public final class MapEntryMapper implements A4.l_2 {
    public final Object value;

    public final int switching_field;

    public MapEntryMapper(Object obj, int kind) {
        this.switching_field = kind;
        this.value = obj;
    }

    @Override
    public Object invoke(Object obj) {
        if (this.switching_field == 0) {
            // value is the SiteGroup list, parsed before the sites so that each site can be linked
            // to its group.
            List list = (List) this.value;
            Map.Entry entry = (Map.Entry) obj;
            B4.m_2.b(entry);
            String key = (String) entry.getKey();
            JsonNode node = (JsonNode) entry.getValue();
            B4.m_2.b(node);
            String groupId = JsonUtils.getText("sitegroup", node);
            Object match = null;
            String trimmedGroupId = groupId != null ? I4.p_2.R(groupId).toString() : null;
            // The first group whose id matches wins. If nothing matches, the site gets a null
            // group.
            for (Object candidate : list) {
                if (B4.m_2.a(((SiteGroup) candidate).id, trimmedGroupId)) {
                    match = candidate;
                    break;
                }
            }
            SiteGroup groupInfo = (SiteGroup) match;
            B4.m_2.b(key);
            // title, rootURL and homeURL are all read from the same node as the sitegroup.
            String title = JsonUtils.getText("title", node);
            String rootUrl = JsonUtils.getText("rootURL", node);
            String homeUrl = JsonUtils.getText("homeURL", node);
            return new SiteInfo(key, title, groupInfo, rootUrl, homeUrl);
        }
        ContentFragment iContent = (ContentFragment) this.value;
        JavaScriptCallbackPayload javaScriptCallbackPayload = (JavaScriptCallbackPayload) obj;
        B4.m_2.e(javaScriptCallbackPayload, "javaScriptCallbackPayload");
        iContent.javaScriptCallbacks.i(javaScriptCallbackPayload);
        return n4.l_2.a;
    }
}
