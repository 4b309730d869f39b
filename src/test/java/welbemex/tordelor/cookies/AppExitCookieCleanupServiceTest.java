/*
 * Checks that AppExitCookieCleanupService, when the task is removed, drops cookies that have no
 * expiry, keeps persistent ones and stops itself. Its companion isRunning flag is true after
 * create and false after destroy.
 */
package welbemex.tordelor.cookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppExitCookieCleanupServiceTest {
    @Test
    public void clearsSessionCookiesWhenTheTaskIsRemoved() {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://example.com", "session=1");
        // With an Expires date this cookie is persistent, unlike session=1, which lasts only the
        // session.
        cookies.setCookie("https://example.com", "kept=2; Expires=Fri, 01 Jan 2100 00:00:00 GMT");

        ServiceController<AppExitCookieCleanupService> controller =
                Robolectric.buildService(AppExitCookieCleanupService.class).create();
        assertTrue(AppExitCookieCleanupService.Companion.isRunning());
        controller.get().onTaskRemoved(new Intent());
        // Only the persistent cookie is left for the site.
        assertEquals("kept=2", cookies.getCookie("https://example.com"));
        // After cleaning, the service stops itself without anyone calling stopService.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertFalse(AppExitCookieCleanupService.Companion.isRunning());
    }
}
