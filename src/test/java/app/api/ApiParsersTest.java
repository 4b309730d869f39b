/*
 * Checks three parser behaviours. A response for a different command is rejected with a fixed
 * message. A menus payload whose parts are empty comes back with those parts null or empty. Sites
 * survive a map-then-parse round trip.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.json.JsonUtils;
import app.sites.Site;
import app.sites.SiteGroup;

import java.util.List;

import org.junit.Test;

public class ApiParsersTest {
    @Test
    public void aReplyToAnotherCommandIsRefused() {
        // ResponseParser(1) expects "hello", so a "menus" reply throws ApiCommandException naming
        // both commands.
        ApiCommandException error = assertThrows(ApiCommandException.class,
                () -> new ResponseParser(1).invoke("{\"command\":\"menus\",\"response\":{}}"));
        assertEquals("Unexpected command in response: menus, expected to be hello", error.getMessage());
    }

    @Test
    public void menusKeepOnlyWhatTheRulesKeep() {
        MenusApiResponse menus = MenusApiResponse.MenusApiResponseParser.parse(JsonUtils.parse(
                "{\"user\":{\"title\":\"Me\",\"sections\":[]},"
                        + "\"navigation\":{\"siteSearchForm\":null,\"footer\":{\"siteText\":\" \",\"html\":\"\",\"height\":9}}}"));
        // A user menu with no sections is dropped, as is a footer whose siteText is blank and
        // whose html is empty.
        assertNull(menus.userMenu);
        assertEquals("", menus.navigationMenu.title);
        assertEquals(List.of(), menus.navigationMenu.menuSections);
        assertNull(menus.navigationMenu.searchInput);
        assertNull(menus.navigationMenu.menuFooter);
    }

    @Test
    public void storedSitesReadBackWithTheirGroups() {
        // Round trip: SiteListMapper(0) writes the response and ResponseParser(0) reads it back.
        // Equality needs the group on the site and in the group list to come back equal.
        SiteGroup group = new SiteGroup("north", "North", new SiteGroup.Location(60.1, 24.9, null));
        SitesApiResponse sites = new SitesApiResponse(List.of(new Site("n", "N", group, "http://localhost/n/", null)), List.of(group));
        assertEquals(sites, new ResponseParser(0).invoke(new SiteListMapper(0).invoke(sites)));
    }
}
