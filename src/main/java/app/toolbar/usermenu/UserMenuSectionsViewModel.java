/*
 * Builds the flat list of rows for a user menu from the API response. For each section in order,
 * it adds a heading row when the heading yields a value, then one link row per link, all sharing
 * this view model's theme. A close row and then the footer follow when present. Each link row's
 * click action closes the menu through onClose and then passes the link to onLinkClick, both held
 * here.
 */
package app.toolbar.usermenu;

import app.R;
import app.api.MenuLink;
import app.api.MenuSection;
import app.api.UserMenuApiResponse;
import app.resources.ResourceProvider;
import app.theme.MenuTheme;
import app.util.ValueHelpers;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserMenuSectionsViewModel extends ViewModel {

    public final Function0<Unit> onClose;

    public final boolean showCloseItem;

    public final MenuTheme style;

    public final String title;

    public final Function1 onLinkClick;

    public final ArrayList items;

    public final ResourceProvider resourceProvider;

    public final UserMenuApiResponse userMenu;

    public final ViewModel footer;

    public UserMenuSectionsViewModel(ResourceProvider resourceProvider, UserMenuApiResponse userMenuApiResponse, MenuTheme menuTheme, boolean z, Function1 linkClickHandler, Function0<Unit> clickAction, ViewModel footerViewModel) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(userMenuApiResponse, "userMenu");
        this.resourceProvider = resourceProvider;
        this.userMenu = userMenuApiResponse;
        this.style = menuTheme;
        this.showCloseItem = z;
        this.onLinkClick = linkClickHandler;
        this.onClose = clickAction;
        this.footer = footerViewModel;
        this.title = userMenuApiResponse.title;
        // Example: sections [heading "Account", links a and b] and [no heading, link c], with
        // showCloseItem true and a footer, give the rows heading Account, a, b, c, the close row,
        // then the footer. Only c gets the heading space flag.
        ArrayList arrayList = new ArrayList<>();
        Iterator it = ((Iterable) userMenuApiResponse.menuSections).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            MenuSection menuSection = (MenuSection) next;
            MenuTheme menuTheme2 = this.style;
            UserMenuSectionHeadingViewModel userMenuSectionHeadingViewModel = null;
            // The heading row depends on what requireValue returns, while the heading space flag
            // below checks the raw heading for null or blank.
            String str = (String) ValueHelpers.requireValue(menuSection.heading);
            if (str != null) {
                userMenuSectionHeadingViewModel = new UserMenuSectionHeadingViewModel(str, menuTheme2);
            }
            List headingItems = userMenuSectionHeadingViewModel != null ? CollectionsKt.listOf(userMenuSectionHeadingViewModel) : EmptyList.INSTANCE;
            Iterable links = (Iterable) menuSection.links;
            // collectionSizeOrDefault presizes the list to the number of links when links is a
            // Collection, and to 10 otherwise.
            Collection arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
            Iterator it2 = links.iterator();
            int i = 0;
            while (it2.hasNext()) {
                Object next2 = it2.next();
                int i2 = i + 1;
                // The index check matches indexed iteration: once the counter overflows past
                // Int.MAX_VALUE it turns negative, and throwIndexOverflow throws.
                if (i >= 0) {
                    MenuLink menuLink = (MenuLink) next2;
                    // Only the first link of a section without a heading gets the heading space.
                    boolean z2 = false;
                    if (i == 0) {
                        String heading = menuSection.heading;
                        if (heading == null || StringsKt.isBlank(heading)) {
                            z2 = true;
                        }
                    }
                    arrayList2.add(new UserMenuSectionLinkViewModel(menuLink, menuTheme2, z2, new UserMenuLinkClickAction(this, menuLink)));
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            CollectionsKt.toCollection(CollectionsKt.plus((Collection) headingItems, (List) arrayList2), arrayList);
        }
        if (this.showCloseItem) {
            String closeLabel = this.userMenu.closeLabel;
            if (closeLabel == null) {
                // The response's closeLabel wins. Only a null label falls back to the localized
                // close_menu string.
                closeLabel = this.resourceProvider.getString(R.string.close_menu);
            }
            // plus returns a new list, so the close row comes after every section row.
            arrayList = (ArrayList) CollectionsKt.plus(arrayList, new CloseUserMenuViewModel(closeLabel, this.onClose));
        }
        ViewModel footer = this.footer;
        List footerItems = footer != null ? CollectionsKt.listOf(footer) : EmptyList.INSTANCE;
        // When a footer exists it is always the last row. items is built only here, in the
        // constructor.
        this.items = (ArrayList) CollectionsKt.plus(arrayList, footerItems);
    }
}
