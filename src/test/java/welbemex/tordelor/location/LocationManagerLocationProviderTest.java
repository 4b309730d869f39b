package welbemex.tordelor.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.widget.Toolbar;

import app.tordelor.di.AppGraph;
import app.tordelor.di.ComponentHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import siteserver.StandInSiteServer;
import welbemex.tordelor.R;
import welbemex.tordelor.activity.ModuleActivity;

/** The device location in the running app: its first fix locates the nearer site, which is then selected. */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerLocationProviderTest {
    private final StandInSiteServer server = new StandInSiteServer();
    private ActivityController<ModuleActivity> controller;

    @After
    public void tearDown() {
        controller.close();
        GlobalContext.INSTANCE.stopKoin();
        // The cached graph is static, so it is cleared here; otherwise the next test would be
        // handed this run's graph.
        ComponentHolder.cachedComponent = null;
        server.stop();
    }

    /**
     * Idles the main looper 21 times, with 25 ms real sleeps between the first 20, about half a
     * second in all. That gives the server's replies time to be posted back. Unlike LaunchApp's
     * settle, it runs only tasks already due and never advances the clock.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void theFirstFixLocatesTheNearerSiteAndLeavingTheAppStopsTheUpdates() throws Exception {
        // Granted before the activity is built, so the app may request location updates from its
        // first resume.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.start(8765);
        controller = Robolectric.buildActivity(ModuleActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ModuleActivity activity = controller.get();
        settle();
        AppGraph graph = ComponentHolder.cachedComponent;
        ShadowLocationManager locations = shadowOf(activity.getSystemService(LocationManager.class));
        // No fix yet: the hello went without a location, so nothing was located.
        assertEquals(0, server.hits("/locate_site"));
        assertNull(graph.apiStateHolder.selectedSite.getValue());
        // The hellos sent so far are counted here, so the checks below hold however many the start
        // sent.
        int hellos = server.hits("/hello");

        // The hello with the location, then the located site's hello.
        locations.simulateLocation(fix(59.4, 18.1));
        settle();
        assertEquals(hellos + 2, server.hits("/hello"));
        assertTrue(server.hits("/locate_site") > 0);
        assertEquals("south-campus", graph.apiStateHolder.selectedSite.getValue().id);
        assertEquals("South Campus", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Later fixes are kept for the next hello, but send none.
        locations.simulateLocation(fix(60.2, 24.9));
        settle();
        assertEquals(hellos + 2, server.hits("/hello"));

        // Leaving the app stops the updates; coming back starts them again, and their first fix
        // sends the hello again.
        controller.pause().stop();
        settle();
        // After stop, the shadow LocationManager holds no listener at all.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        controller.restart().resume();
        settle();
        assertEquals(1, locations.getLocationUpdateListeners().size());
        locations.simulateLocation(fix(59.4, 18.1));
        settle();
        // This is only one more hello than before leaving, so no second located-site hello follows
        // the fix after returning.
        assertEquals(hellos + 3, server.hits("/hello"));
    }
}
