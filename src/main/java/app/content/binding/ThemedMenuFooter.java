/*
 * Value pairing a MenuFooter with an optional FooterTheme; equals, hashCode and toString all use
 * both parts.
 */
package app.content.binding;

import app.api.MenuFooter;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedMenuFooter {

    public final MenuFooter menuFooter;

    public final FooterTheme theme;

    public ThemedMenuFooter(MenuFooter menuFooter, FooterTheme footerTheme) {
        // Only the footer is null-checked; the theme may be null.
        Intrinsics.checkNotNullParameter(menuFooter, "menuFooter");
        this.menuFooter = menuFooter;
        this.theme = footerTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemedMenuFooter)) {
            return false;
        }
        ThemedMenuFooter themedMenuFooter = (ThemedMenuFooter) obj;
        if (!Intrinsics.areEqual(this.menuFooter, themedMenuFooter.menuFooter)) {
            return false;
        }
        // areEqual treats two nulls as equal, so two values without a theme still match when their
        // footers do.
        if (!Intrinsics.areEqual(this.theme, themedMenuFooter.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the footer hash plus the theme hash, using the same two fields as
        // equals; a null theme hashes as 0.
        return (this.theme == null ? 0 : this.theme.hashCode()) + (this.menuFooter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // A null theme prints as theme=null.
        return "ThemedMenuFooter(menuFooter=" + this.menuFooter + ", theme=" + this.theme + ")";
    }
}
