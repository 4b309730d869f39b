package theme

import androidx.core.graphics.ColorUtils

/** The top navigation bar's colours. */
data class ToolbarTheme(
    @JvmField val backgroundColor: Int,
    @JvmField val toolbarTextColor: Int,
    @JvmField val iconTintColor: Int,
)

/** Dark (black) icons suit a light bar; with no theme the icons stay light. */
fun ToolbarTheme?.useDarkIcons(): Boolean =
    this != null && ColorUtils.calculateLuminance(backgroundColor) > 0.5
