/*
 * Available carries a Kind and Unavailable a Reason. Connecting is a single object, so it can be
 * checked by identity, while the other two are fresh instances each time.
 */
package welbemex.tordelor.network

/**
 * State of the default network as NetworkMonitor reports it. [Connecting] until the first report.
 */
sealed class NetworkStatus {
    object Connecting : NetworkStatus()

    class Available(val kind: Kind) : NetworkStatus() {
        enum class Kind { OTHER, UNBLOCKED }
    }

    class Unavailable(val reason: Reason) : NetworkStatus() {
        enum class Reason { BLOCKED, LOST, UNAVAILABLE }
    }
}
