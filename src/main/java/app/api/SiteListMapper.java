/*
 * Builds a JSON text from a SitesApiResponse with Jackson, holding sites and site groups in two
 * objects keyed by id, or, for any non-zero kind, takes the third field of a kotlin Triple. A null
 * response maps to null. Both loops build one ObjectNode per entry and attach it under its id with
 * set, so entries sharing an id collapse to the last one. Exceptions, including Jackson's checked
 * one, leave invoke unchanged through sneakyThrow.
 */
package app.api;

import app.sites.Site;
import app.sites.SiteGroup;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mapping chosen by kind. 0 turns a SitesApiResponse into JSON. 1 returns the third field of the
 * api state triple. (The kind that returned a ContentRef's state is ContentRefStateMapper.)
 */
public final class SiteListMapper implements Function1 {
    /**
     * 0 serializes; every other value, not just 1, reads Triple.getThird.
     */
    public final int kind;

    public SiteListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Stays null for a null response, so no JSON is produced.
            String str = null;
            switch (this.kind) {
                case 0:
                    SitesApiResponse sitesApiResponse = (SitesApiResponse) obj;
                    if (sitesApiResponse != null) {
                        ObjectMapper objectMapper = new ObjectMapper();
                        ObjectNode createObjectNode = objectMapper.createObjectNode();
                        Intrinsics.checkNotNull(createObjectNode);
                        ObjectNode putObject = createObjectNode.putObject("sites");
                        for (Site next : sitesApiResponse.sites) {
                            // The site id becomes the key and is not repeated inside the site
                            // object, unlike the group objects below.
                            String str2 = next.id;
                            ObjectNode createObjectNode2 = new ObjectMapper().createObjectNode();
                            Intrinsics.checkNotNullParameter(createObjectNode2, "$this$createObjectNode");
                            createObjectNode2.put("title", next.title);
                            SiteGroup siteGroup = next.siteGroup;
                            // A site without a group writes sitegroup as JSON null rather than
                            // leaving the key out.
                            createObjectNode2.put("sitegroup", siteGroup != null ? siteGroup.id : null);
                            createObjectNode2.put("rootURL", next.rootURL);
                            createObjectNode2.put("homeURL", next.homeURL);
                            Intrinsics.checkNotNullExpressionValue(createObjectNode2, "also(...)");
                            putObject.set(str2, createObjectNode2);
                        }
                        ObjectNode putObject2 = createObjectNode.putObject("sitegroups");
                        for (SiteGroup next2 : sitesApiResponse.siteGroups) {
                            String str3 = next2.id;
                            ObjectNode createObjectNode3 = new ObjectMapper().createObjectNode();
                            Intrinsics.checkNotNullParameter(createObjectNode3, "$this$createObjectNode");
                            // The id goes inside too: the reader maps the group objects with
                            // JsonUtils.mapList, which sees the values and not their keys.
                            createObjectNode3.put("id", str3);
                            createObjectNode3.put("title", next2.title);
                            SiteGroup.Location location = next2.location;
                            // location is written only when present, with lat, lon and altitude in
                            // a nested object.
                            if (location != null) {
                                ObjectNode putObject3 = createObjectNode3.putObject("location");
                                putObject3.put("lat", location.lat);
                                putObject3.put("lon", location.lon);
                                putObject3.put("altitude", location.altitude);
                            }
                            Intrinsics.checkNotNullExpressionValue(createObjectNode3, "also(...)");
                            putObject2.set(str3, createObjectNode3);
                        }
                        str = objectMapper.writeValueAsString(createObjectNode);
                        Intrinsics.checkNotNullExpressionValue(str, "writeValueAsString(...)");
                    }
                    return str;
                default:
                    // An input that is not a Triple throws ClassCastException here.
                    return ((Triple) obj).getThird();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw only ends this path for the compiler, and the
            // caller sees the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as Jackson's) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
