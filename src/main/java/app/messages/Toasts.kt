/*
 * Shows a long toast through the application context, so no activity is needed.
 */
package app.messages

import android.widget.Toast
import welbemex.tordelor.application.TordelorApplication

/** Short messages to the user. */
object Toasts {
    fun show(message: String) {
        Toast.makeText(TordelorApplication.appContext, message, Toast.LENGTH_LONG).show()
    }
}
