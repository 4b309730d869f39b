/*
 * Wraps a lambda as a LocationListener; each fix given to onLocationChanged is passed on unchanged
 * and never null.
 */
package welbemex.tordelor.location

import android.location.Location
import android.location.LocationListener

/** A [LocationListener] handing each location to [onLocation]. */
class LocationCallbackAdapter(private val onLocation: (Location?) -> Unit) : LocationListener {
    override fun onLocationChanged(location: Location) = onLocation(location)
}
