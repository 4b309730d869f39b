/*
 * Holds the user menu's colours, sizes and paddings as an immutable value. The constructor stores
 * its eleven arguments unchanged; nothing is derived or checked.
 */
package app.theme;

/**
 * Colours and sizes of the user menu's rows: headings (spacing, backgroundColor, textColor) and
 * links (dividerColor, text paddings with and without an icon, title colours and sizes in pixels,
 * subtitle colour and size).
 */
public final class MenuTheme {
    public final MenuDimensions spacing;

    public final int backgroundColor;

    public final int textColor;

    public final int dividerColor;

    /**
     * Having two padding sets lets a link row pick its text insets according to whether it shows
     * an icon.
     */
    public final MenuDimensions textStyleWithIcon;

    public final MenuDimensions textStyleWithoutIcon;

    public final int defaultTextColor;

    public final int pressedTextColor;

    public final float titleTextSize;

    public final float subtitleTextSize;

    public final int subtitleTextColor;

    /**
     * Argument order matters because several neighbouring parameters share a type: swapping
     * backgroundColor and textColor, or the two text sizes, still compiles without complaint.
     */
    public MenuTheme(MenuDimensions spacing, int backgroundColor, int textColor, int dividerColor, MenuDimensions textStyleWithIcon,
            MenuDimensions textStyleWithoutIcon, int defaultTextColor, int pressedTextColor, float titleTextSize, float subtitleTextSize,
            int subtitleTextColor) {
        this.spacing = spacing;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.dividerColor = dividerColor;
        this.textStyleWithIcon = textStyleWithIcon;
        this.textStyleWithoutIcon = textStyleWithoutIcon;
        this.defaultTextColor = defaultTextColor;
        this.pressedTextColor = pressedTextColor;
        this.titleTextSize = titleTextSize;
        this.subtitleTextSize = subtitleTextSize;
        this.subtitleTextColor = subtitleTextColor;
    }
}
