package app.api;

import A4.l_2;
import B4.m_2;

import app.content.ContentRef;
import app.content.IdleScreenState;
import app.sites.Site;
import app.sites.SiteGroup;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Mapping chosen by kind. 0 turns a SitesApiResponse into JSON. 1 returns the third field of
 * ApiState.Loaded. Any other value returns a ContentRef's state.
 */
public final class SiteListMapper implements l_2 {
    public final int kind;

    public SiteListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Stays null for kind 0 when the response is null.
            String str = null;
            switch (this.kind) {
                case 0:
                    SitesApiResponse sitesApiResponse = (SitesApiResponse) obj;
                    if (sitesApiResponse != null) {
                        ObjectMapper objectMapper = new ObjectMapper();
                        ObjectNode createObjectNode = objectMapper.createObjectNode();
                        m_2.b(createObjectNode);
                        // Sites are keyed by their id. A repeated id replaces the earlier entry,
                        // because set overwrites.
                        ObjectNode putObject = createObjectNode.putObject("sites");
                        for (Site next : sitesApiResponse.sites) {
                            String str2 = next.id;
                            ObjectNode createObjectNode2 = new ObjectMapper().createObjectNode();
                            m_2.e(createObjectNode2, "$this$createObjectNode");
                            createObjectNode2.put("title", next.title);
                            SiteGroup siteGroup = next.siteGroup;
                            // Only the group id is stored here, or null when the site has no
                            // group. Group details go under "sitegroups".
                            createObjectNode2.put("sitegroup", siteGroup != null ? siteGroup.id : null);
                            createObjectNode2.put("rootURL", next.rootURL);
                            createObjectNode2.put("homeURL", next.homeURL);
                            n4.l_2 unit = n4.l_2.a;
                            m_2.d(createObjectNode2, "also(...)");
                            putObject.set(str2, createObjectNode2);
                        }
                        ObjectNode putObject2 = createObjectNode.putObject("sitegroups");
                        for (SiteGroup next2 : sitesApiResponse.siteGroups) {
                            String str3 = next2.id;
                            ObjectNode createObjectNode3 = new ObjectMapper().createObjectNode();
                            m_2.e(createObjectNode3, "$this$createObjectNode");
                            createObjectNode3.put("title", next2.title);
                            SiteGroup.Location location = next2.location;
                            // The location object is omitted when absent, not written as null.
                            if (location != null) {
                                ObjectNode putObject3 = createObjectNode3.putObject("location");
                                putObject3.put("lat", location.lat);
                                putObject3.put("lon", location.lon);
                                putObject3.put("altitude", location.altitude);
                            }
                            n4.l_2 unit2 = n4.l_2.a;
                            m_2.d(createObjectNode3, "also(...)");
                            putObject2.set(str3, createObjectNode3);
                        }
                        str = objectMapper.writeValueAsString(createObjectNode);
                        m_2.d(str, "writeValueAsString(...)");
                    }
                    return str;
                case 1:
                    return ((ApiState.Loaded) obj).third;
                default:
                    ContentRef contentRef = (ContentRef) obj;
                    // A null ContentRef maps to IdleScreenState.INSTANCE.
                    return contentRef != null ? contentRef.state : IdleScreenState.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Exceptions, including Jackson's, propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as Jackson's) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
