/*
 * Drives ActivityLifecycleMonitor, registered as application lifecycle callbacks, through a full
 * activity lifecycle. It checks the running count, the foreground flag and the suspend getActivity
 * call. getActivity is called from Java with a hand-made Continuation, so the test can tell
 * whether the call returned at once or resumed later.
 */
package welbemex.tordelor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLifecycleMonitorTest {
    private final ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();

    @After
    public void tearDown() {
        // Removes the monitor that the test registered, so it stops receiving lifecycle callbacks.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(monitor);
    }

    /** Calls the suspend getActivity(); the holder gets the activity when the call resumes. */
    private Object[] getActivity() {
        // A one-slot array lets the anonymous Continuation write the result back from its
        // callback.
        Object[] holder = new Object[1];
        Object result = monitor.getActivity(new Continuation<AppCompatActivity>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                // On a successful resume, the value passed is the activity itself.
                holder[0] = value;
            }
        });
        // If the call did not suspend, its return value is the activity and goes straight into the
        // holder; otherwise the slot stays null until resumeWith fills it.
        if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) holder[0] = result;
        return holder;
    }

    @Test
    public void countsForegroundAndHandsOutTheLiveActivity() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(monitor);
        // The call is made before any activity exists, so it has to wait.
        Object[] waiting = getActivity();
        ActivityController<PlainActivity> controller = Robolectric.buildActivity(PlainActivity.class).create();
        // Creating the activity is enough to resume the waiting call with that same instance.
        assertSame(controller.get(), waiting[0]);

        controller.start().resume();
        // After start and resume, exactly one activity counts as running and in the foreground.
        assertEquals(1, monitor.getRunningActivityCount());
        assertTrue(monitor.isActivityInForeground());

        controller.pause().stop().destroy();
        // Pausing, stopping and destroying bring the count back to zero.
        assertEquals(0, monitor.getRunningActivityCount());
        assertFalse(monitor.isActivityInForeground());
        // With no live activity a new call waits: it must not get the destroyed one.
        assertNull(getActivity()[0]);
    }
}
