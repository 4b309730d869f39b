/*
 * Copies a menu link's title and subtitle as given, and parses its link URL once with
 * KgoUrlCreator, so a tap only has to pass the stored value on.
 */
package app.content.binding;

import androidx.lifecycle.ViewModel;

import app.api.MenuLink;
import kgourl.KgoUrl;
import kgourl.KgoUrlCreator;
import themes.SearchViewStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A link of the navigation menu: its title and subtitle; a tap hands its URL to onLinkClick.
 */
public final class NavigationMenuLinkViewModel extends ViewModel {

    public final String title;

    public final String subtitle;

    public final KgoUrl url;

    public final SearchViewStyle style;

    public final Function1 onLinkClick;

    public NavigationMenuLinkViewModel(MenuLink menuLink, SearchViewStyle style, Function1 onLinkClick) {
        Intrinsics.checkNotNullParameter(menuLink, "menuLink");
        this.title = menuLink.title;
        this.subtitle = menuLink.subtitle;
        // A link without linkUrl keeps a null url, and onClick then does nothing, so the row stays
        // inert.
        this.url = menuLink.linkUrl != null ? KgoUrlCreator.INSTANCE.create(menuLink.linkUrl) : null;
        this.style = style;
        this.onLinkClick = onLinkClick;
    }

    /** A tap: the link's URL, if it has one, goes to onLinkClick. */
    public final void onClick() {
        if (this.url != null) {
            this.onLinkClick.invoke(this.url);
        }
    }
}
