/*
 * Acts as a Picasso target for one toolbar menu item. Picasso calls onPrepareLoad with the
 * placeholder and then either onBitmapLoaded or onBitmapFailed. The placeholder is tinted black
 * when useDarkIcons is set, white otherwise, and the loaded bitmap replaces it. A failure leaves
 * whatever icon is already shown.
 */
package appbar

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.MenuItem
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import welbemex.tordelor.views.Toolbar

/**
 * Shows a remote toolbar icon on its menu item: the placeholder (tinted to suit the bar) while it
 * loads, then the image.
 */
class MenuUserImageTarget(
    private val toolbar: Toolbar,
    private val item: MenuItem,
    private val useDarkIcons: Boolean,
) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        item.icon = BitmapDrawable(toolbar.resources, bitmap)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        // A null placeholder skips the tint and clears the item's icon.
        placeHolderDrawable?.let { DrawableTintUtil.applyTint(it, if (useDarkIcons) Color.BLACK else Color.WHITE) }
        item.icon = placeHolderDrawable
    }
}
