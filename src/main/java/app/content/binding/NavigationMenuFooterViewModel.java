/*
 * Turns a themed menu footer into display values once, in the constructor, and routes taps to the
 * given callback. The choice of text and the choice of link are made separately, so a footer can
 * show site text with no link, or html with one.
 */
package app.content.binding;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;

import androidx.lifecycle.ViewModel;

import app.api.MenuFooter;
import kgourl.KgoUrl;
import kgourl.KgoUrlCreator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The footer row of a menu: the footer's site text (else its html) in the theme's colours; with a
 * site URL it is a link, in the link colour, and a tap hands the URL to onLinkClick.
 */
public final class NavigationMenuFooterViewModel extends ViewModel {

    public final ColorDrawable background;

    public final CharSequence text;

    public final int textColor;

    public final boolean clickable;

    public final KgoUrl url;

    public final Function1 onLinkClick;

    public NavigationMenuFooterViewModel(ThemedMenuFooter themedMenuFooter, Function1 onLinkClick) {
        Intrinsics.checkNotNullParameter(themedMenuFooter, "themedMenuFooter");
        MenuFooter menuFooter = themedMenuFooter.menuFooter;
        FooterTheme theme = themedMenuFooter.theme;
        String siteText = menuFooter.siteText;
        // Blank site text, such as only spaces, counts as absent: siteText "  " with html
        // "<b>Hi</b>" shows a bold Hi, parsed in compact HTML mode.
        this.text = siteText != null && !StringsKt.isBlank(siteText) ? siteText : Html.fromHtml(menuFooter.html, Html.FROM_HTML_MODE_COMPACT);
        this.url = menuFooter.siteUrl != null ? KgoUrlCreator.INSTANCE.create(menuFooter.siteUrl) : null;
        this.clickable = this.url != null;
        this.background = new ColorDrawable(theme.backgroundColor);
        // The colour follows clickable: a footer with a site URL uses linkColor, and any other
        // footer uses theme.textColor.
        this.textColor = this.clickable ? theme.linkColor : theme.textColor;
        this.onLinkClick = onLinkClick;
    }

    /** A tap: the footer's URL, if it has one, goes to onLinkClick. */
    public final void onClick() {
        if (this.url != null) {
            this.onLinkClick.invoke(this.url);
        }
    }
}
