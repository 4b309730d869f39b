/*
 * Builds a theme from site config JSON by parsing each entry under "colors" into a colour int. A
 * null node or a missing "colors" gives an empty map, and an unparsable colour throws
 * IllegalArgumentException.
 */
package theme

import android.graphics.Color
import com.fasterxml.jackson.databind.JsonNode

/**
 * The site's theme from its site config: its named colours ("#rrggbb" in the reply) as colour
 * ints, and the content background behind the tabs and pages.
 */
data class SiteTheme(@JvmField val colors: Map<String, Int>) {
    /**
     * A background of "#102030" gives 0xFF102030; with no background entry the content is white.
     */
    @JvmField val backgroundColor: Int = colors["background"] ?: Color.WHITE

    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode?): SiteTheme = SiteTheme(
            node?.path("colors")?.fields()?.asSequence()?.associate { it.key to Color.parseColor(it.value.asText()) }.orEmpty()
        )
    }
}
