/*
 * sessionId is null until updateSessionId is first called; SessionIdManager replaces it on each
 * return to the foreground.
 */
package welbemex.tordelor.logging;

/**
 * Holds the device metadata that goes with the logs: the current session id.
 */
public final class DeviceMetadataRepository {

    public String sessionId;

    public void updateSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
