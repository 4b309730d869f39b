package app.location

import android.location.Location

/** The app's source of the device location, as the API requests read it. */
interface LocationProvider {
    /** The last known location, or null while none is known. */
    fun lastLocation(): Location?
}
