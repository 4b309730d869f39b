/*
 * Builds a JSON text from a HelloResponse with Jackson's ObjectNode tree, or, for any kind other
 * than 0, takes the second field of a kotlin Triple. invoke switches on the kind fixed at
 * construction, and a null HelloResponse yields null rather than JSON. Any Throwable raised on
 * either path, including Jackson's checked write exception, leaves invoke unchanged through
 * sneakyThrow, so invoke keeps Function1's signature.
 */
package app.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mapping chosen by kind. 0 turns a HelloResponse into a JSON string. 1 returns the second field
 * of the api state triple. (The kind that gave a ContentScreen's state as LiveData is
 * ContentScreenStateMapper.)
 */
public final class ApiResponseMapper implements Function1 {
    /**
     * Selects the branch in invoke: 0 serializes, and every other value, not just 1, reads
     * Triple.getSecond.
     */
    public final int kind;

    public ApiResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    HelloResponse helloResponse = (HelloResponse) obj;
                    // Stays null when the input is null, so a null response maps to null and not
                    // to an empty JSON object.
                    String json = null;
                    if (helloResponse != null) {
                        ObjectMapper objectMapper = new ObjectMapper();
                        ObjectNode createObjectNode = objectMapper.createObjectNode();
                        Intrinsics.checkNotNull(createObjectNode);
                        createObjectNode.put("version", helloResponse.version);
                        createObjectNode.put("appURL", helloResponse.appURL);
                        createObjectNode.put("rootURL", helloResponse.rootURL);
                        createObjectNode.put("homeURL", helloResponse.homeURL);
                        createObjectNode.put("authority", helloResponse.authority);
                        // The top-level key is spelled authfailedURL, while the nested
                        // authentication object below uses authFailureURL for its own field.
                        createObjectNode.put("authfailedURL", helloResponse.authFailedURL);
                        AuthenticationInfo authentication = helloResponse.authentication;
                        // The authentication object is written only when present; a missing one
                        // leaves the key out rather than writing JSON null.
                        if (authentication != null) {
                            ObjectNode putObject = createObjectNode.putObject("authentication");
                            putObject.put("required", authentication.required);
                            putObject.put("authenticated", authentication.authenticated);
                            putObject.put("authority", authentication.authority);
                            putObject.put("authURL", authentication.authURL);
                            putObject.put("authFailureURL", authentication.authFailureURL);
                        }
                        // tabInfo.tabs is always created, even when empty. Tabs are copied only
                        // when the response's tabs value is a Tabbed with a non-null tabInfos, so
                        // any other TabsResponse yields an empty array.
                        ArrayNode putArray = createObjectNode.putObject("tabInfo").putArray("tabs");
                        TabsResponse tabsResponse = helloResponse.tabs;
                        Tabbed tabbed = tabsResponse instanceof Tabbed ? (Tabbed) tabsResponse : null;
                        if (tabbed != null) {
                            Iterable iterable = tabbed.tabInfos;
                            if (iterable != null) {
                                Iterator it = iterable.iterator();
                                while (it.hasNext()) {
                                    TabInfo tabInfo = (TabInfo) it.next();
                                    ObjectNode addObject = putArray.addObject();
                                    addObject.put("id", tabInfo.id);
                                    addObject.put("title", tabInfo.title);
                                    addObject.put("rootURL", tabInfo.rootUrl);
                                    // Field names differ from keys here: iconName goes under
                                    // iconType and navBarImage under navbarImage.
                                    addObject.put("iconType", tabInfo.iconName);
                                    addObject.put("navbarImage", tabInfo.navBarImage);
                                }
                            }
                        }
                        ArrayNode putArray2 = createObjectNode.putArray("modules");
                        // Unlike tabs, modules is read without a null check; an empty list still
                        // writes an empty modules array.
                        for (Module module : helloResponse.modules) {
                            ObjectNode addObject2 = putArray2.addObject();
                            addObject2.put("id", module.moduleId);
                            addObject2.put("parentId", module.parentId);
                        }
                        ObjectNode putObject2 = createObjectNode.putObject("capabilities");
                        for (Capability capability : helloResponse.capabilities) {
                            // Each capability becomes a property named by its name, and a
                            // duplicate name overwrites the earlier value, since ObjectNode.put
                            // replaces an existing field.
                            putObject2.put(capability.name, capability.value);
                        }
                        ApiEndpoints apiEndpoints = helloResponse.apiEndpoints;
                        if (apiEndpoints != null) {
                            ObjectNode putObject3 = createObjectNode.putObject("apiEndpoints");
                            // Keys are snake_case while fields are camelCase, e.g. registerDevice
                            // is written as device_register.
                            putObject3.put("site_config", apiEndpoints.siteConfig);
                            putObject3.put("menus", apiEndpoints.menus);
                            putObject3.put("locate_site", apiEndpoints.locateSite);
                            putObject3.put("device_register", apiEndpoints.registerDevice);
                            putObject3.put("device_unregister", apiEndpoints.unregisterDevice);
                            putObject3.put("outbound_link", apiEndpoints.outboundLink);
                        }
                        json = objectMapper.writeValueAsString(createObjectNode);
                        Intrinsics.checkNotNullExpressionValue(json, "writeValueAsString(...)");
                    }
                    return json;
                default:
                    return ((Triple) obj).getSecond();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw only tells the compiler this path
            // ends. The caller gets the original exception, e.g. a ClassCastException for an input
            // of the wrong type, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as Jackson's) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is,
        // whatever its type.
        throw (T) thrown;
    }
}
