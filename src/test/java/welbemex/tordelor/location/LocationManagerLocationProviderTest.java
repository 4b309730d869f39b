package welbemex.tordelor.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ApiStateHolder;
import app.api.AppPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import siteserver.StandInSiteServer;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationManagerLocationProviderTest {
    private final StandInSiteServer server = new StandInSiteServer();
    private final CoroutineScope io = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    private final CoroutineScope main = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    private final Application context = RuntimeEnvironment.getApplication();
    /** Every URL the app asked the stand-in server for. */
    private final List<HttpUrl> requested = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(io, null);
        CoroutineScopeKt.cancel(main, null);
        server.stop();
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            Thread.sleep(20);
        }
        return value.get();
    }

    private HttpUrl lastRequest(String path) {
        HttpUrl last = null;
        for (HttpUrl url : requested) {
            if (url.encodedPath().equals(path)) last = url;
        }
        return last;
    }

    @Test
    public void theDeviceLocationGoesWithTheHelloAndPicksTheNearerSite() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf(context.getSystemService(LocationManager.class));
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        monitor.onActivityStarted(activity);
        LocationManagerLocationProvider provider = new LocationManagerLocationProvider(
                context, monitor, LocationManager.GPS_PROVIDER, new LocationRequestParams(0L, 0f));
        provider.start(main);
        shadowOf(Looper.getMainLooper()).idle();

        server.start(8765);
        ApiClient client = new ApiClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            requested.add(chain.request().url());
            return chain.proceed(chain.request());
        }).build());
        ApiStateHolder api = new ApiStateHolder(context, io, new AppPreferences(LazyKt.lazyOf(
                context.getSharedPreferences("api", 0))), client, provider);

        // No fix yet: the hello goes without location.
        api.start();
        await(api.hello::getValue);
        assertNull(lastRequest("/hello").queryParameter("lat"));

        Location stockholm = new Location(LocationManager.GPS_PROVIDER);
        stockholm.setLatitude(59.4);
        stockholm.setLongitude(18.1);
        locations.simulateLocation(stockholm);
        shadowOf(Looper.getMainLooper()).idle();
        api.refresh();
        assertEquals("south-campus", await(api.selectedSite::getValue).id);
        assertEquals("59.4", lastRequest("/hello").queryParameter("lat"));
        assertEquals("18.1", lastRequest("/locate_site").queryParameter("lon"));
        assertTrue(await(() -> api.siteSelectionRequired.getValue() ? null : true));

        // Updates pause in the background, resume in the foreground and end with the coroutine.
        assertEquals(1, locations.getLocationUpdateListeners().size());
        monitor.onActivityStopped(activity);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        monitor.onActivityStarted(activity);
        assertEquals(1, locations.getLocationUpdateListeners().size());
        CoroutineScopeKt.cancel(main, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        monitor.onActivityStopped(activity);
        monitor.onActivityStarted(activity);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }
}
