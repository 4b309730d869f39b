package welbemex.tordelor.location

/** How often [requestLocationManagerUpdates] asks LocationManager for updates. */
data class LocationRequestParams(val minTimeMs: Long, val minDistanceM: Float)
