/*
 * Turns LocationManager updates into a stored latest fix. start launches a coroutine that checks
 * permission, collects the update flow and writes each successful fix into location. lastLocation
 * reads that field from any thread and returns null until a fix arrives.
 */
package welbemex.tordelor.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.location.LocationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import welbemex.tordelor.activity.ActivityLifecycleMonitor

/**
 * The device location from [LocationManager] updates of [locationProvider] (e.g. "gps"), which
 * [start] runs with [requestLocationManagerUpdates]; [lastLocation] is the latest of them.
 */
class LocationManagerLocationProvider(
    private val context: Context,
    val activityMonitor: ActivityLifecycleMonitor,
    private val locationProvider: String,
    private val params: LocationRequestParams,
) : LocationProvider {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Volatile because the collecting coroutine writes it while lastLocation may be read on
     * another thread.
     */
    @Volatile private var location: Location? = null

    /**
     * Runs the updates until [scope] ends or the job is cancelled, calling [onFirstFix] once the
     * first of them is [lastLocation]; without a location permission there are none.
     */
    @SuppressLint("MissingPermission")  // Checked here.
    fun start(scope: CoroutineScope, onFirstFix: () -> Unit): Job = scope.launch {
        // Either fine or coarse permission suffices; with neither, the job ends at once and
        // onFirstFix is never called.
        if (!context.hasLocationPermission()) return@launch
        var first = true
        callbackFlow { requestLocationManagerUpdates(this@LocationManagerLocationProvider, manager, locationProvider, params) }
            .collect {
                // onFirstFix runs after the first item has been handled, so a first success is
                // already visible through lastLocation when it is called.
                when (it) { is LocationUpdate.LocationUpdateSuccess -> location = it.location }
                if (first) {
                    first = false
                    onFirstFix()
                }
            }
    }

    override fun lastLocation(): Location? = location
}

/**
 * True if at least one of the two location permissions is granted; it is internal so that
 * PlayServicesLocationProvider uses the same test.
 */
internal fun Context.hasLocationPermission(): Boolean =
    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
