/*
 * The constructor subscribes to ActivityLifecycleMonitor and writes a fresh random UUID into
 * DeviceMetadataRepository whenever activityInForeground changes to true. The subscription is
 * never removed.
 */
package welbemex.tordelor.logging;

import androidx.databinding.Observable;

import java.util.UUID;

import welbemex.tordelor.BR;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

/**
 * Renews the logging session id each time the app comes to the foreground.
 */
public final class SessionIdManager {

    public SessionIdManager(ActivityLifecycleMonitor activityLifecycleMonitor, DeviceMetadataRepository deviceMetadataRepository) {
        activityLifecycleMonitor.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override // androidx.databinding.Observable.OnPropertyChangedCallback
            public void onPropertyChanged(Observable observable, int i) {
                // Other property ids are ignored, and a change to background keeps the current id;
                // background then foreground yields exactly one new id.
                if (i == BR.activityInForeground && activityLifecycleMonitor.isActivityInForeground()) {
                    // A new session starts each time the app returns to the foreground
                    String sessionId = UUID.randomUUID().toString();
                    deviceMetadataRepository.updateSessionId(sessionId);
                }
            }
        });
    }
}
