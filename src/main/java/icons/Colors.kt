package icons

import androidx.core.graphics.ColorUtils

/** Colour helpers for the site's theme colours. */
object Colors {
    /** Light enough for dark content on it (a toolbar colour: dark icons). */
    @JvmStatic
    fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5
}
