/*
 * Checks that SessionIdManager, listening through an ActivityLifecycleMonitor registered on the
 * application, sets a session id in DeviceMetadataRepository when the first activity comes up. The
 * id stays the same while the activity is stopped and is replaced once the activity comes back to
 * the foreground. The plain Application in @Config keeps the app's own start, and its own
 * managers, out of the test.
 */
package welbemex.tordelor.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.activity.PlainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionIdManagerTest {
    @Test
    public void renewsTheSessionIdOnEachReturnToForeground() {
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(monitor);
        DeviceMetadataRepository repository = new DeviceMetadataRepository();
        new SessionIdManager(monitor, repository);

        ActivityController<PlainActivity> controller = Robolectric.buildActivity(PlainActivity.class).setup();
        String first = repository.sessionId;
        assertNotNull(first);
        controller.pause().stop();
        assertEquals(first, repository.sessionId);
        controller.restart().start().resume();
        assertNotEquals(first, repository.sessionId);
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(monitor);
    }
}
