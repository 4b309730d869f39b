package welbemex.tordelor.location

import android.Manifest
import android.annotation.SuppressLint
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.databinding.Observable
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import welbemex.tordelor.BR

/**
 * Request continuous location updates using [FusedLocationProviderClient.requestLocationUpdates],
 * which is part of Google Play Services. Requires ACCESS_FINE_LOCATION permission. That
 * permission should be declared in the AndroidManifest.xml file:
 *   <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />
 *
 * When the app returns to the foreground, location requests to Google Play Services are
 * restarted; and they are stopped when it leaves the foreground. Requests are also stopped
 * when the coroutine in which this function is called completes.
 *
 * @param provider the PlayServicesLocationProvider that is requesting the client and updates
 * @param request the location request with additional params
 */
@RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
suspend fun ProducerScope<LocationUpdate>.requestPlayServicesUpdates(provider: PlayServicesLocationProvider, request: LocationRequest) {
    // Suspends until an activity is available; only the application context is passed on, not the
    // activity itself.
    val context = provider.activityMonitor.getActivity().applicationContext
    val client = LocationServices.getFusedLocationProviderClient(context)

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(googleLocationResult: LocationResult) {
            // A result may hold several locations; only the last one is sent, and a null or empty
            // result sends nothing.
            googleLocationResult.locations.lastOrNull()?.also{
                LocationUpdate.LocationUpdateSuccess(it).run{ trySend(this) }
            }
        }
    }

    val activityCallback = object : Observable.OnPropertyChangedCallback() {
        @SuppressLint("MissingPermission")  // Permission has already been established.
        override fun onPropertyChanged(observable: Observable?, fieldId: Int) {
            // Other monitor properties also notify, so only the foreground flag starts or stops
            // requests.
            if (fieldId == BR.activityInForeground) {
                if (provider.activityMonitor.isActivityInForeground)
                    client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                else
                    client.removeLocationUpdates(locationCallback)
            }
        }
    }

    // Requests start regardless of the current foreground state; only later changes toggle them.
    client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    // Don't check whether Activity is in foreground.

    provider.activityMonitor.addOnPropertyChangedCallback(activityCallback)

    // Runs on close or cancellation; removing the monitor callback keeps a later foreground change
    // from restarting requests.
    awaitClose {
        client.removeLocationUpdates(locationCallback)
        provider.activityMonitor.removeOnPropertyChangedCallback(activityCallback)
    }
}
