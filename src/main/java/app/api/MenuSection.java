/*
 * Immutable menu section with an id, type, heading and list of MenuLink entries, plus a nested
 * parser that builds it from a JSON node. The parser reads three string keys and maps each element
 * under links to a MenuLink. Both menu kinds in MenusApiResponse call this parser for each of
 * their sections.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuSection {
    public final String id;
    public final String type;
    public final String heading;
    /**
     * Declared as Object, but the only constructor takes a List, so it always holds whatever list
     * or null was passed in.
     */
    public final Object links;

    public MenuSection(String id, String type, String heading, List<MenuLink> links) {
        this.id = id;
        this.type = type;
        this.heading = heading;
        this.links = links;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuSection)) return false;
        MenuSection that = (MenuSection) o;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (!Intrinsics.areEqual(heading, that.heading)) return false;
        // links is compared with a direct equals call, not areEqual, so it must not be null. The
        // nested parser always passes a list.
        if (!links.equals(that.links)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (type == null ? 0 : type.hashCode());
        result = result * 31 + (heading == null ? 0 : heading.hashCode());
        // Also calls links.hashCode directly, so a null links value would throw here.
        result = result * 31 + links.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MenuSection(id=" + id + ", type=" + type + ", heading=" + heading + ", links=" + links + ")";
    }

    public static final class MenuSectionParser {
        /**
         * Builds a section from id, type and heading plus its links array. A missing links key
         * gives an empty list instead of null, so the constructor never receives null from here.
         */
        public static MenuSection parse(JsonNode element) {
            String id = JsonUtils.getString("id", element);
            String type = JsonUtils.getString("type", element);
            String heading = JsonUtils.getString("heading", element);
            // Jackson returns null only when the key is absent. A JSON null value gives a
            // NullNode, which iterates as empty, so the result is an empty list.
            Iterable linkNodes = element.get("links");
            List parsedLinks;
            if (linkNodes != null) {
                // JsonNode is not a Collection, so collectionSizeOrDefault falls back to an
                // initial capacity of 10.
                ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linkNodes, 10));
                parsedLinks = destination;
                // An array yields its elements and an object yields its field values. Each one is
                // read as a link.
                for (JsonNode it : (Iterable<JsonNode>) linkNodes) {
                    // Throws if the iterator produced a null element.
                    Intrinsics.checkNotNull(it);
                    String linkId = JsonUtils.getString("id", it);
                    String title = JsonUtils.getString("title", it);
                    String subtitle = JsonUtils.getString("subtitle", it);
                    String url = JsonUtils.getString("url", it);
                    String image = JsonUtils.getString("image", it);
                    destination.add(new MenuLink(linkId, title, subtitle, url, image, JsonUtils.getString("imageAlt", it)));
                }
            } else {
                parsedLinks = null;
            }
            List links = parsedLinks == null ? CollectionsKt.emptyList() : parsedLinks;
            return new MenuSection(id, type, heading, links);
        }
    }
}
