/*
 * Immutable footer data: optional html, link text, link URL and a height.
 * MenusApiResponse.MenusApiResponseParser builds it from a navigation footer node and discards it
 * when both text and html are blank.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class MenuFooter {
    public final String html;
    public final String siteText;
    public final String siteUrl;
    /**
     * Boxed so that a missing height can be null. equals then matches it only against another
     * null, and hashCode counts it as 0.
     */
    public final Integer height;

    public MenuFooter(String html, String siteText, String siteUrl, Integer height) {
        this.html = html;
        this.siteText = siteText;
        this.siteUrl = siteUrl;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuFooter)) return false;
        MenuFooter that = (MenuFooter) o;
        if (!Intrinsics.areEqual(html, that.html)) return false;
        if (!Intrinsics.areEqual(siteText, that.siteText)) return false;
        if (!Intrinsics.areEqual(siteUrl, that.siteUrl)) return false;
        if (!Intrinsics.areEqual(height, that.height)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines html, siteText, siteUrl and height with multiplier 31, counting nulls as 0, in
        // the same order equals compares them.
        int result = html == null ? 0 : html.hashCode();
        result = result * 31 + (siteText == null ? 0 : siteText.hashCode());
        result = result * 31 + (siteUrl == null ? 0 : siteUrl.hashCode());
        result = result * 31 + (height == null ? 0 : height.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MenuFooter(html=" + html + ", siteText=" + siteText + ", siteUrl=" + siteUrl + ", height=" + height + ")";
    }
}
