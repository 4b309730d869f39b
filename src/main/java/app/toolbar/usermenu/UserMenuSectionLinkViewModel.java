package app.toolbar.usermenu;

import androidx.lifecycle.ViewModel;

import app.api.MenuLink;
import app.theme.MenuTheme;
import kgourl.KgoUrl;
import kgourl.KgoUrlCreator;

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
        // icon holds the URL of the parsed icon URL. It is null when there is no icon URL or when
        // the URL does not parse.
        KgoUrl route = iconUrl != null ? KgoUrlCreator.INSTANCE.create(iconUrl) : null;
        this.icon = route != null ? route.getUrl() : null;
        this.contentDescription = menuLink.iconImageDescription;
    }
}
