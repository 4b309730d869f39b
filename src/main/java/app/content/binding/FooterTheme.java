/*
 * Immutable value holding three int colors for a footer: background, link and text. Its equals,
 * hashCode and toString are built from all three.
 */
package app.content.binding;

public final class FooterTheme {

    public final int backgroundColor;

    public final int linkColor;

    public final int textColor;

    public FooterTheme(int backgroundColor, int linkColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.linkColor = linkColor;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FooterTheme)) {
            return false;
        }
        FooterTheme footerTheme = (FooterTheme) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.backgroundColor != footerTheme.backgroundColor) {
            return false;
        }
        if (this.linkColor != footerTheme.linkColor) {
            return false;
        }
        if (this.textColor != footerTheme.textColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds background, link and text with factor 31: background 1, link 2, text 3
        // gives (1*31 + 2)*31 + 3 = 1026.
        return Integer.hashCode(this.textColor) + (Integer.hashCode(this.linkColor) + Integer.hashCode(this.backgroundColor) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FooterTheme(backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", linkColor=");
        sb.append(this.linkColor);
        sb.append(", textColor=");
        sb.append(this.textColor);
        // The text form lists the colors as decimal ints, not hex.
        sb.append(")");
        return sb.toString();
    }
}
