package app.toolbar.usermenu;

import app.actions.SettingsSource;
import app.actions.SiteGroupSource;
import app.actions.SiteSource;
import app.api.MenuLink;
import app.content.NavigationTarget;
import app.page.PageRequest;
import app.url.UrlParser;
import app.url.UrlRoute;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class UserMenuBindings {

    public final SiteGroupSource siteGroupSource;

    public final SiteSource siteSource;

    public final SettingsSource settingsSource;

    public final Set<String> settingsKeys;

    public final Set<String> loginKeys;

    /**
     * The constructor stores its arguments without null checks.
     */
    public UserMenuBindings(SiteGroupSource siteGroupSource, SiteSource siteSource, SettingsSource settingsSource) {
        this.siteGroupSource = siteGroupSource;
        this.siteSource = siteSource;
        this.settingsSource = settingsSource;
        this.settingsKeys = G5.k_2.i(new String[]{"__tordelor_selector_sitegroup", "__tordelor_selector_site", "__tordelor_settings"});
        this.loginKeys = G5.k_2.i(new String[]{"_tordelor_login_login", "_tordelor_login_logout"});
    }

    /**
     * Calls onLoaded only when the link has a URL that parses to a route with a route id. In every
     * other case nothing happens and no error is reported.
     */
    public static void loadMenuLink(MenuLink menuLink, Function1 onLoaded) {
        NavigationTarget navigationTarget;
        String str = menuLink.linkUrl;
        UrlRoute route = str != null ? UrlParser.parse(str) : null;
        if (route != null) {
            String routeId = route.getRouteId();
            // The target opens in MENU mode, with a page request keyed by the route id.
            navigationTarget = routeId != null
                    ? new NavigationTarget(route, new PageRequest(routeId, null, null, 30), null, null, NavigationTarget.Mode.MENU, 92)
                    : null;
        } else {
            navigationTarget = null;
        }
        if (navigationTarget != null) {
            onLoaded.invoke(navigationTarget);
        }
    }
}
