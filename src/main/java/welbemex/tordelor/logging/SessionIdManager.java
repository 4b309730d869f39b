package welbemex.tordelor.logging;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;

/**
 * Renews the logging session id each time the app comes to the foreground (see SessionIdManager$1).
 */
public final class SessionIdManager {

    public SessionIdManager(ActivityLifecycleMonitor activityLifecycleMonitor, DeviceMetadataRepository deviceMetadataRepository) {
        activityLifecycleMonitor.addOnPropertyChangedCallback(new SessionIdManager$1(activityLifecycleMonitor, this, deviceMetadataRepository));
    }
}
