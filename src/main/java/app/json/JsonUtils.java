/*
 * Gives null-tolerant reads over Jackson trees using one shared ObjectMapper. Every getter goes
 * through getNode, which folds a null parent, a missing field and a JSON null into a Java null, so
 * callers only have to test for one case.
 */
package app.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Jackson helpers for the API replies and stored JSON. A field that is absent or JSON null reads
 * as null.
 */
public final class JsonUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JsonUtils() {
    }

    public static JsonNode parse(String json) {
        try {
            // Jackson's checked IOException is rethrown unchecked, so callers need no throws
            // clause; malformed JSON surfaces as an UncheckedIOException.
            return MAPPER.readTree(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** True for a node that exists and is not JSON null. */
    public static boolean isPresent(JsonNode node) {
        return node != null && !node.isNull() && !node.isMissingNode();
    }

    public static JsonNode getNode(String name, JsonNode node) {
        JsonNode child = node == null ? null : node.get(name);
        return isPresent(child) ? child : null;
    }

    public static String getString(String name, JsonNode node) {
        JsonNode child = getNode(name, node);
        // asText converts scalars, so a number field 5 reads as "5".
        return child == null ? null : child.asText();
    }

    public static Boolean getBoolean(String name, JsonNode node) {
        JsonNode child = getNode(name, node);
        // asBoolean is lenient: the text "true" or a non-zero number reads as true, and anything
        // else as false.
        return child == null ? null : child.asBoolean();
    }

    /** Maps each element of an array node; an absent node gives an empty list. */
    public static <T> List<T> mapList(JsonNode array, Function1<? super JsonNode, ? extends T> mapper) {
        List<T> result = new ArrayList<>();
        if (isPresent(array)) {
            // Iterating a node walks an array's elements or an object's field values, and yields
            // nothing for a scalar.
            for (JsonNode element : array) {
                result.add(mapper.invoke(element));
            }
        }
        return result;
    }

    /** An object node as a map of plain values; anything else gives null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(JsonNode node) {
        // Nested objects and arrays become nested maps and lists.
        return node != null && node.isObject() ? MAPPER.convertValue(node, Map.class) : null;
    }
}
