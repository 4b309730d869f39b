package welbemex.tordelor.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import welbemex.tordelor.BR
import welbemex.tordelor.databinding.ObservableProperty

/**
 * Track app activities.
 *
 * This class should be instantiated in [Application.onCreate]:
 *
 *  override fun onCreate() {
 *      registerActivityLifecycleCallbacks(ActivityLifecycleMonitor())
 *      super.onCreate()
 *      ...
 *  }
 */
class ActivityLifecycleMonitor: BaseObservable(), Application.ActivityLifecycleCallbacks {
    /**
     * Indicates whether the app is currently in the foreground, meaning at least one of
     * its activities are visible and interaction-able.
     *
     * Note that this property will change from false to true between `onActivityCreated`
     * and `onActivityResumed` callbacks, even if the same Activity is used.
     */
    @get:Bindable var isActivityInForeground by ObservableProperty(BR.activityInForeground, false)
        private set

    private var _runningActivityCount: Int = 0
        @Synchronized set(value) {
            val oldValue = field
            field = value
            if (oldValue != value) notifyPropertyChanged(BR.runningActivityCount)
            // Any positive count means foreground, so every count change, including the drop back
            // to zero, also refreshes this bindable flag.
            isActivityInForeground = value > 0
        }

    /** The activity that is currently visible and (probably) in the foreground. Activities
     * are tracked starting with `onActivityCreated`.
     */
    @get:Bindable var currentActivity by ObservableProperty<AppCompatActivity?>(BR.currentActivity, null)
        private set

    private var waitForActivityDeferred: CompletableDeferred<AppCompatActivity>? = null

    /**
     * Waits for an activity to be ready and returns it. If a [currentActivity] is set and not
     * finishing or destroyed, then it will be immediately returned. Otherwise a Deferred is
     * awaited, which is created if none exists yet.
     */
    suspend fun getActivity(): AppCompatActivity {
        return coroutineScope {
            // Concurrent callers reuse the stored Deferred, so one later cacheActivity call
            // completes all of them at once.
            currentActivity?.takeUnless { it.isFinishing || it.isDestroyed } ?: {
                waitForActivityDeferred ?: CompletableDeferred<AppCompatActivity>()
            }.invoke().also { waitForActivityDeferred = it }.await()
        }
    }

    /**
     * The unbounded extra buffer lets tryEmit from lifecycle callbacks succeed without suspending;
     * with no collectors the value is dropped, as there is no replay.
     */
    private val _newActivity = MutableSharedFlow<AppCompatActivity>(extraBufferCapacity = Int.MAX_VALUE)
    val newActivity: SharedFlow<AppCompatActivity> = _newActivity

    private val _activityForegroundStatus = MutableSharedFlow<ActivityForegroundStatus>(extraBufferCapacity = Int.MAX_VALUE)
    val activityForegroundStatus: SharedFlow<ActivityForegroundStatus> = _activityForegroundStatus.asSharedFlow()

    sealed class ActivityForegroundStatus(open val activity: Activity) {
        data class FirstEnteringForeground(override val activity: Activity): ActivityForegroundStatus(activity)
        data class LastEnteringBackground(override val activity: Activity): ActivityForegroundStatus(activity)
    }

    /** The running count of activities that have called `onActivityStarted` but haven't called
     * `onActivityStopped` yet. */
    val runningActivityCount: Int
        @Bindable get() = _runningActivityCount

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Caching here, not only on resume, lets a waiting getActivity resolve as soon as an
        // activity is created.
        cacheActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        synchronized(this) {
            cacheActivity(activity)
            // Momentary activities are neither counted nor cached, so showing one never changes
            // the foreground state or currentActivity.
            if (!activity.isMomentary) {
                _runningActivityCount += 1
                // Only the 0 to 1 transition emits; starting a second activity while one is
                // visible does not.
                if (runningActivityCount == 1)
                    _activityForegroundStatus.tryEmit(ActivityForegroundStatus.FirstEnteringForeground(activity))
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        cacheActivity(activity)
        if (!activity.isMomentary && activity is AppCompatActivity)
            _newActivity.tryEmit(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        synchronized(this) {
            // The cached activity is cleared only if it is this same instance, so a newer activity
            // that started before the old one stopped stays cached.
            clearActivity(activity)
            if (!activity.isMomentary) {
                _runningActivityCount -= 1
                // Only the 1 to 0 transition emits, with the last stopping activity as payload.
                if (runningActivityCount == 0)
                    _activityForegroundStatus.tryEmit(ActivityForegroundStatus.LastEnteringBackground(activity))
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        clearActivity(activity)
    }

    private fun cacheActivity(activity: Activity) {
        if (!activity.isCacheable)
            return
        (activity as AppCompatActivity).also {
            this.currentActivity = it
            // Waiters get this activity. The Deferred is then dropped, so a later wait with no live
            // activity awaits the next one instead of returning this one.
            waitForActivityDeferred?.apply { complete(it) }
            waitForActivityDeferred = null
        }
    }

    private fun clearActivity(activity: Activity) {
        if (this.currentActivity == activity)
            this.currentActivity = null
    }

    private val Activity.isCacheable: Boolean
        get() = (this is AppCompatActivity && !isMomentary && !isFinishing && !isDestroyed)

    /** Checks if the activity is an [IMomentaryActivity], which should not be cached or otherwise
     * counted. */
    private val Activity.isMomentary: Boolean
        get() = this is IMomentaryActivity
}
