/*
 * Value holder for the user menu and the navigation menu, plus a parser that reads both from one
 * JSON object. The parser handles the user and navigation keys independently, so either half can
 * be null. Both halves delegate their sections to MenuSection.MenuSectionParser. The navigation
 * half also builds an optional search form and an optional footer.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.json.JsonUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MenusApiResponse {
    public final UserMenuApiResponse userMenu;
    public final NavigationMenuApiResponse navigationMenu;

    public MenusApiResponse(UserMenuApiResponse userMenu, NavigationMenuApiResponse navigationMenu) {
        this.userMenu = userMenu;
        this.navigationMenu = navigationMenu;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MenusApiResponse)) return false;
        MenusApiResponse that = (MenusApiResponse) other;
        if (!Intrinsics.areEqual(userMenu, that.userMenu)) return false;
        if (!Intrinsics.areEqual(navigationMenu, that.navigationMenu)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = userMenu == null ? 0 : userMenu.hashCode();
        result = result * 31 + (navigationMenu == null ? 0 : navigationMenu.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The labels read userMenuApiResponse and navigationMenuApiResponse, not the field names.
        return "MenusApiResponse(userMenuApiResponse=" + userMenu + ", navigationMenuApiResponse=" + navigationMenu + ")";
    }

    public static final class MenusApiResponseParser {
        public static MenusApiResponse parse(JsonNode jsonObj) {
            JsonNode jsonNode = jsonObj.get("user");
            // Shared fallback for a missing sections key in both menus.
            List emptyList = CollectionsKt.emptyList();
            NavigationMenuApiResponse navigationMenuApiResponse = null;
            UserMenuApiResponse userMenuApiResponse;
            if (jsonNode != null) {
                // The user menu is read only when JsonUtils.isPresent accepts the node. Otherwise
                // the user menu stays null.
                JsonNode it = JsonUtils.isPresent(jsonNode) ? jsonNode : null;
                if (it != null) {
                    Iterable sectionNodes = it.get("sections");
                    List sections;
                    if (sectionNodes != null) {
                        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sectionNodes, 10));
                        sections = destination;
                        for (JsonNode sectionNode : (Iterable<JsonNode>) sectionNodes) {
                            Intrinsics.checkNotNull(sectionNode);
                            destination.add(MenuSection.MenuSectionParser.parse(sectionNode));
                        }
                    } else {
                        sections = null;
                    }
                    // A missing sections key first becomes the empty list.
                    if (sections == null) {
                        sections = emptyList;
                    }
                    // An empty list then becomes null, so "sections": [] and a missing key both
                    // drop the whole user menu.
                    if (((Collection) sections).isEmpty()) {
                        sections = null;
                    }
                    if (sections != null) {
                        String title = JsonUtils.getString("title", it);
                        // A missing title becomes the empty string, while image, titleOpen and
                        // titleClose stay nullable.
                        String titleText = title == null ? "" : title;
                        String image = JsonUtils.getString("image", it);
                        String titleOpen = JsonUtils.getString("titleOpen", it);
                        String titleClose = JsonUtils.getString("titleClose", it);
                        // May be null when the key is absent. The value passes through unchanged.
                        Boolean showBadges = JsonUtils.getBoolean("showUnreadMessageCountBadges", it);
                        userMenuApiResponse = new UserMenuApiResponse(titleText, image, sections, titleOpen, titleClose, showBadges);
                    } else {
                        userMenuApiResponse = null;
                    }
                } else {
                    userMenuApiResponse = null;
                }
            } else {
                userMenuApiResponse = null;
            }
            JsonNode navigationNode = jsonObj.get("navigation");
            if (navigationNode != null) {
                JsonNode node = JsonUtils.isPresent(navigationNode) ? navigationNode : null;
                if (node != null) {
                    JsonNode topLevelNode = JsonUtils.isPresent(node) ? node : null;
                    if (topLevelNode != null) {
                        String title = JsonUtils.getString("title", topLevelNode);
                        String titleText = title == null ? "" : title;
                        String image = JsonUtils.getString("image", topLevelNode);
                        Iterable sectionNodes = topLevelNode.get("sections");
                        ArrayList sections;
                        if (sectionNodes != null) {
                            sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sectionNodes, 10));
                            for (JsonNode sectionNode : (Iterable<JsonNode>) sectionNodes) {
                                Intrinsics.checkNotNull(sectionNode);
                                sections.add(MenuSection.MenuSectionParser.parse(sectionNode));
                            }
                        } else {
                            sections = null;
                        }
                        // Unlike the user menu, the navigation menu is kept with an empty section
                        // list when sections are missing or empty.
                        List navSections = sections == null ? emptyList : sections;
                        JsonNode siteSearchForm = topLevelNode.get("siteSearchForm");
                        MenuSearchInput searchInput;
                        if (siteSearchForm != null) {
                            // A JSON null siteSearchForm means no search input, the same as a
                            // missing key.
                            JsonNode form = siteSearchForm.isNull() ? null : siteSearchForm;
                            if (form != null) {
                                String actionUrl = JsonUtils.getString("actionURL", form);
                                String inputName = JsonUtils.getString("textInputName", form);
                                String placeholder = JsonUtils.getString("textInputPlaceholder", form);
                                searchInput = new MenuSearchInput(actionUrl, inputName, placeholder);
                            } else {
                                searchInput = null;
                            }
                        } else {
                            searchInput = null;
                        }
                        JsonNode footer = topLevelNode.get("footer");
                        MenuFooter menuFooter;
                        if (footer != null) {
                            String html = JsonUtils.getString("html", footer);
                            String siteText = JsonUtils.getString("siteText", footer);
                            String siteTextUrl = JsonUtils.getString("siteTextURL", footer);
                            JsonNode heightNode = JsonUtils.getNode("height", footer);
                            // Jackson asInt converts numeric text and returns 0 for text it cannot
                            // parse. For example, "40" becomes 40 and "abc" becomes 0.
                            Integer height = heightNode != null ? Integer.valueOf(heightNode.asInt()) : null;
                            menuFooter = new MenuFooter(html, siteText, siteTextUrl, height);
                            // a footer without any text or html is dropped
                            if ((siteText == null || StringsKt.isBlank(siteText)) && (html == null || StringsKt.isBlank(html))) {
                                menuFooter = null;
                            }
                        } else {
                            menuFooter = null;
                        }
                        String titleOpen = JsonUtils.getString("titleOpen", topLevelNode);
                        String titleClose = JsonUtils.getString("titleClose", topLevelNode);
                        navigationMenuApiResponse = new NavigationMenuApiResponse(titleText, image, navSections, searchInput, menuFooter, titleOpen, titleClose);
                    }
                }
            }
            // Either half may be null. The caller receives a non-null wrapper in every case.
            return new MenusApiResponse(userMenuApiResponse, navigationMenuApiResponse);
        }
    }
}
