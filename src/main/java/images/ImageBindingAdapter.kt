/*
 * Sets the scale type first, then loads url through Picasso, or clears the image when url is null.
 */
package images

import android.widget.ImageView
import com.squareup.picasso.Picasso

object ImageBindingAdapter {
    /** Loads the image at url into view; no url clears it. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, scaleType: ImageView.ScaleType) {
        view.scaleType = scaleType
        if (url == null) {
            view.setImageDrawable(null)
        } else {
            Picasso.get().load(url).into(view)
        }
    }
}
