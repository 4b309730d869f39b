package theme

import icons.Colors

/** The top navigation bar's colours. */
data class ToolbarTheme(
    @JvmField val backgroundColor: Int,
    @JvmField val toolbarTextColor: Int,
    @JvmField val iconTintColor: Int,
)

/** Dark (black) icons suit a light bar; with no theme the icons stay light. */
fun ToolbarTheme?.useDarkIcons(): Boolean =
    this != null && Colors.isLightColor(backgroundColor)
