package welbemex.tordelor.location

import android.Manifest
import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.databinding.Observable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import welbemex.tordelor.BR

/**
 * Request continuous location updates using [LocationManager.requestLocationUpdates].
 * Requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permissions as appropriate.
 * The related permissions should be declared in the AndroidManifest.xml file:
 *   <uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION" />
 *   <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />
 *
 * When the app leaves the foreground, updates are stopped; and they are restored when
 * it returns to the foreground. Updates are stopped when the coroutine in which this
 * function is called is stopped.
 *
 * @param provider the LocationManagerLocationProvider that is requesting these updates.
 * @param manager the LocationManager
 * @param locationProvider the location provider String given to LocationManager.
 * @param params details of how frequent the requested updates should be
 */
@RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
suspend fun ProducerScope<LocationUpdate>.requestLocationManagerUpdates(
    provider: LocationManagerLocationProvider,
    manager: LocationManager,
    locationProvider: String,
    params: LocationRequestParams)
{
    // Null locations are dropped; trySend never suspends inside the callback, so an update is lost
    // if the channel cannot take it.
    val locationCallbackAdapter = LocationCallbackAdapter({ location ->
        location?.also{ LocationUpdate.LocationUpdateSuccess(it).run{ trySend(this) } }
    })

    val activityCallback = object : Observable.OnPropertyChangedCallback() {
        @SuppressLint("MissingPermission")  // Permission has already been established.
        override fun onPropertyChanged(observable: Observable?, fieldId: Int) {
            // The monitor also fires for runningActivityCount and currentActivity, so only the
            // foreground flag toggles updates here.
            if (fieldId == BR.activityInForeground) {
                if (provider.activityMonitor.isActivityInForeground)
                    manager.requestLocationUpdates(
                        locationProvider,
                        params.minTimeMs,
                        params.minDistanceM,
                        locationCallbackAdapter,
                        Looper.getMainLooper()
                    )
                else
                    manager.removeUpdates(locationCallbackAdapter)
            }
        }
    }

    /*
     * Register for location updates.
     */
    manager.requestLocationUpdates(
        locationProvider,
        params.minTimeMs,
        params.minDistanceM,
        locationCallbackAdapter,
        Looper.getMainLooper()
    )

    // Registered after the first request, so only foreground changes from here on stop or restart
    // updates.
    provider.activityMonitor.addOnPropertyChangedCallback(activityCallback)

    /*
     * Stop updates when the coroutine is stopped.
     */
    awaitClose {
        // Runs once the channel closes or the coroutine is cancelled; the monitor callback is
        // removed as well, so a later foreground change cannot re-register updates.
        @Suppress("DEPRECATION")
        manager.removeUpdates(locationCallbackAdapter)
        provider.activityMonitor.removeOnPropertyChangedCallback(activityCallback)
    }
}
