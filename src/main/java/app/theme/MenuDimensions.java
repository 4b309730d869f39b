/*
 * Groups a row's minimum height and its four text paddings. Values are stored as given, with no
 * check or conversion.
 */
package app.theme;

/**
 * Sizes of a menu row, in pixels: its least height and the padding of its text.
 */
public final class MenuDimensions {
    public final int minHeight;

    public final int paddingStart;

    public final int paddingTop;

    public final int paddingEnd;

    public final int paddingBottom;

    /**
     * Paddings come in start, top, end, bottom order, the same order setPaddingRelative takes.
     */
    public MenuDimensions(int minHeight, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        this.minHeight = minHeight;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
    }
}
