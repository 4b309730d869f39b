/*
 * Checks that NotificationPermissions asks the activity for the notification permission and passes
 * each answer to the callback: a grant runs the first lambda and a denial runs the second. The
 * same callback and request code serve two rounds, so the answers list records the order across
 * both.
 */
package permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs at SDK 35, where POST_NOTIFICATIONS is a runtime permission, so the shadow activity records
 * the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class NotificationPermissionsTest {
    @Test
    public void asksForPostNotificationsAndPassesTheAnswerOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // The first lambda handles a grant and the second a denial; each returns Unit.INSTANCE
        // because the callback takes Kotlin functions.
        PermissionCallback callback = new PermissionCallback(
                () -> { answers.add("granted"); return Unit.INSTANCE; },
                () -> { answers.add("denied"); return Unit.INSTANCE; });
        String permission = Manifest.permission.POST_NOTIFICATIONS;

        NotificationPermissions.INSTANCE.requestPermission(activity, permission, callback);
        // The shadow keeps the last permission request, with both the requested names and the
        // request code that NotificationPermissions chose.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {permission}, request.requestedPermissions);
        // The answer goes back with the request's own code, as the system would deliver it.
        NotificationPermissions.INSTANCE.handleResult(new int[] {PackageManager.PERMISSION_GRANTED}, request.requestCode);

        NotificationPermissions.INSTANCE.requestPermission(activity, permission, callback);
        // The second round reuses the first request's code, so the test relies on that code
        // staying the same between requests.
        NotificationPermissions.INSTANCE.handleResult(new int[] {PackageManager.PERMISSION_DENIED}, request.requestCode);
        // One answer per round, in order: the grant, then the denial.
        assertEquals(Arrays.asList("granted", "denied"), answers);
    }
}
