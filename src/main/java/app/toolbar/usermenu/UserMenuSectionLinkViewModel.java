package app.toolbar.usermenu;

import androidx.lifecycle.ViewModel;

import app.api.MenuLink;
import app.theme.MenuTheme;
import app.url.UrlParser;
import app.url.UrlRoute;

import kotlin.jvm.internal.Intrinsics;

public final class UserMenuSectionLinkViewModel extends ViewModel {
    public final String contentDescription;

    public final boolean enabled;

    public final String icon;

    public final UserMenuLinkClickAction onClick;

    public final MenuTheme style;

    public final String subtitle;

    public final String title;

    /**
     * The binder reads enabled to show the heading space above the link. Title and subtitle are
     * copied from menuLink once, at construction.
     */
    public UserMenuSectionLinkViewModel(
            MenuLink menuLink,
            MenuTheme menuTheme,
            boolean z,
            UserMenuLinkClickAction userMenuLinkClickAction) {
        Intrinsics.checkNotNullParameter(menuLink, "menuLink");
        this.style = menuTheme;
        this.enabled = z;
        this.onClick = userMenuLinkClickAction;
        this.title = menuLink.title;
        this.subtitle = menuLink.subtitle;
        String iconUrl = menuLink.iconUrl;
        // icon holds the route id of the parsed icon URL. It is null when there is no icon URL,
        // when the URL does not parse, or when the route has no id.
        UrlRoute route = iconUrl != null ? UrlParser.parse(iconUrl) : null;
        this.icon = route != null ? route.getRouteId() : null;
        this.contentDescription = menuLink.iconImageDescription;
    }
}
