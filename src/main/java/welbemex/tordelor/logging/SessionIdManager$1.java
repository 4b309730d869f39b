package welbemex.tordelor.logging;

import androidx.databinding.Observable;

import java.util.UUID;

import welbemex.tordelor.BR;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

public final class SessionIdManager$1 extends Observable.OnPropertyChangedCallback {

    final ActivityLifecycleMonitor $activityLifecycleMonitor;

    final SessionIdManager this$0;

    final DeviceMetadataRepository $deviceMetadataRepository;

    public SessionIdManager$1(ActivityLifecycleMonitor activityLifecycleMonitor, SessionIdManager sessionIdManager, DeviceMetadataRepository deviceMetadataRepository) {
        this.$activityLifecycleMonitor = activityLifecycleMonitor;
        this.this$0 = sessionIdManager;
        this.$deviceMetadataRepository = deviceMetadataRepository;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public void onPropertyChanged(Observable observable, int i) {
        if (i == BR.activityInForeground && this.$activityLifecycleMonitor.isActivityInForeground()) {
            // A new session starts each time the app returns to the foreground
            String sessionId = UUID.randomUUID().toString();
            this.$deviceMetadataRepository.updateSessionId(sessionId);
        }
    }
}
