/*
 * Tints a drawable with a single color. mutate first gives it its own state, so other drawables
 * loaded from the same resource keep their color.
 */
package appbar

import android.graphics.drawable.Drawable

object DrawableTintUtil {
    @JvmStatic
    fun applyTint(drawable: Drawable, color: Int) {
        drawable.mutate().setTint(color)
    }
}
