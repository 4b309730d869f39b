/*
 * Turns a tapped menu link into a Navigator and hands it to a callback. loadMenuLink parses the
 * link URL with KgoUrlCreator and wraps the parsed route and its URL in a Navigator with
 * RequestOptions. It invokes the callback only when every step produced a value, and
 * onClickMenuLink uses siteGroupSource as that callback.
 */
package app.toolbar.usermenu;

import app.api.MenuLink;
import app.content.Navigator;
import app.request.RequestOptions;
import kgourl.KgoUrl;
import kgourl.KgoUrlCreator;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserMenuBindings {

    public final Function1 siteGroupSource;

    public final Function1 siteSource;

    public final Function2 settingsSource;

    public final Set<String> settingsKeys;

    public final Set<String> loginKeys;

    public UserMenuBindings(Function1 siteGroupSource, Function1 siteSource, Function2 settingsSource) {
        this.siteGroupSource = siteGroupSource;
        this.siteSource = siteSource;
        this.settingsSource = settingsSource;
        this.settingsKeys = SetsKt.setOf(new String[]{"__tordelor_selector_sitegroup", "__tordelor_selector_site", "__tordelor_settings"});
        this.loginKeys = SetsKt.setOf(new String[]{"_tordelor_login_login", "_tordelor_login_logout"});
    }

    /**
     * A tapped menu link: its target is shown with siteGroupSource.
     */
    public final void onClickMenuLink(MenuLink menuLink) {
        loadMenuLink(menuLink, this.siteGroupSource);
    }

    /**
     * Static, so it needs no instance. A link with no URL, a URL that does not parse, or a route
     * whose getUrl is null is dropped silently, with no callback and no error. For example,
     * linkUrl null gives route null and then navigationTarget null, so onLoaded is never invoked.
     */
    public static void loadMenuLink(MenuLink menuLink, Function1 onLoaded) {
        Navigator navigationTarget;
        String str = menuLink.linkUrl;
        KgoUrl route = str != null ? KgoUrlCreator.INSTANCE.create(str) : null;
        if (route != null) {
            String routeId = route.getUrl();
            // The target is a content request for the route's URL.
            navigationTarget = routeId != null
                    ? new Navigator(route, new RequestOptions(routeId))
                    : null;
        } else {
            navigationTarget = null;
        }
        if (navigationTarget != null) {
            onLoaded.invoke(navigationTarget);
        }
    }
}
