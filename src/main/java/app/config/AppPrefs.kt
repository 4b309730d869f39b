/*
 * Reads the app's package name through TordelorApplication's static application context.
 */
package app.config

import welbemex.tordelor.application.TordelorApplication

/** App-wide settings. */
object AppPrefs {
    fun packageName(): String = TordelorApplication.appContext.packageName
}
