package app.site

import android.graphics.Color
import com.fasterxml.jackson.databind.JsonNode

/** A site's theme from its site config: its named colours ("#rrggbb" in the reply) as colour ints. */
data class SiteTheme(@JvmField val colors: Map<String, Int>) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode?): SiteTheme = SiteTheme(
            node?.path("colors")?.fields()?.asSequence()?.associate { it.key to Color.parseColor(it.value.asText()) }.orEmpty()
        )
    }
}
