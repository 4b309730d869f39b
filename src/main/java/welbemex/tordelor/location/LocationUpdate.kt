/*
 * Its one case carries a non-null fix, which both providers store as their latest location.
 */
package welbemex.tordelor.location

import android.location.Location

/** What the location update functions send into their channel. */
sealed class LocationUpdate {
    data class LocationUpdateSuccess(val location: Location) : LocationUpdate()
}
