/*
 * Same shape as LocationManagerLocationProvider but fed by a fused LocationRequest. start checks
 * permission, then collects updates and keeps only the latest successful fix. lastLocation returns
 * that fix, or null before the first.
 */
package welbemex.tordelor.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import app.location.LocationProvider
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import welbemex.tordelor.activity.ActivityLifecycleMonitor

/**
 * The device location from Google Play services' fused location updates, which [start] runs with
 * [requestPlayServicesUpdates]; [lastLocation] is the latest of them.
 */
class PlayServicesLocationProvider(
    private val context: Context,
    val activityMonitor: ActivityLifecycleMonitor,
    private val request: LocationRequest,
) : LocationProvider {
    /**
     * Volatile since the collector writes it while lastLocation may be read on another thread.
     */
    @Volatile private var location: Location? = null

    /** Runs the updates until [scope] ends; without a location permission there are none. */
    @SuppressLint("MissingPermission")  // Checked here.
    fun start(scope: CoroutineScope): Job = scope.launch {
        // Without either location permission the job returns at once and location stays null.
        if (!context.hasLocationPermission()) return@launch
        callbackFlow { requestPlayServicesUpdates(this@PlayServicesLocationProvider, request) }
            .collect { when (it) { is LocationUpdate.LocationUpdateSuccess -> location = it.location } }
    }

    override fun lastLocation(): Location? = location
}
