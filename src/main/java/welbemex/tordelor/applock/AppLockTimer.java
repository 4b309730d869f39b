/*
 * Watches the activity lifecycle monitor and restarts a lock countdown each time the foreground
 * property changes. A change first cancels any pending countdown. If an activity is then in the
 * foreground and the app lock repository is initialized, a new VisibilityConverter task is
 * scheduled. Every countdown runs on one Timer that is built on first use and kept for the life of
 * this object.
 */
package welbemex.tordelor.applock;

import androidx.databinding.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Timer;

import welbemex.tordelor.BR;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

import kotlin.jvm.internal.Intrinsics;

public final class AppLockTimer {
    public final AppLockRepository appLockRepository;

    /**
     * The countdown currently scheduled, or null. It is set to null here only when cancel reports
     * that it stopped future runs; otherwise the next schedule overwrites it.
     */
    public VisibilityConverter lockTask;

    /**
     * Filled by TimerFactory on the first getValue, so no Timer or timer thread exists until a
     * countdown is first scheduled.
     */
    public final Lazy timer;

    public AppLockTimer(ActivityLifecycleMonitor activityLifecycleMonitor, AppLockRepository appLockRepository) {
        Intrinsics.checkNotNullParameter(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.checkNotNullParameter(appLockRepository, "appLockRepository");
        this.appLockRepository = appLockRepository;
        this.timer = LazyKt.lazy(TimerFactory.INSTANCE);
        activityLifecycleMonitor.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Only the foreground property matters; other property changes are ignored.
                if (propertyId == BR.activityInForeground) {
                    // Any running countdown is cancelled before a new one may start
                    if (lockTask != null && lockTask.cancel()) {
                        lockTask = null;
                    }
                    // Leaving the foreground or an uninitialized repository schedules nothing, so
                    // the cancel above is the only effect of such a change.
                    if (activityLifecycleMonitor.isActivityInForeground() && appLockRepository.isInitialized()) {
                        // The schedule on the next line uses delay 0 and period 1000 ms, so the
                        // task runs at once and then once a second at a fixed rate.
                        lockTask = new VisibilityConverter(AppLockTimer.this, 5);
                        ((Timer) timer.getValue()).scheduleAtFixedRate(lockTask, 0L, 1000L);
                    }
                }
            }
        });
    }
}
