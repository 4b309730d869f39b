/*
 * Checks that an ApiStateHolder started against a StandInSiteServer on port 8765 fills its hello,
 * siteConfig, menus and sites flows, registers a device, and fetches again on refresh. It then
 * checks that a second holder over the same AppPreferences reads the stored values back after the
 * server has stopped. Every holder shares one IO coroutine scope and one SharedPreferences file,
 * and tearDown cancels the scope and stops the server. started() builds and starts a holder, and
 * await() polls a flow value until it is non-null.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import app.location.LocationProvider;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import siteserver.StandInSiteServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiStateHolderTest {
    private final StandInSiteServer server = new StandInSiteServer();
    /**
     * The holder launches its loading on this scope, and tearDown cancels it so no load outlives
     * the test.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every AppPreferences built in the test reads this same preferences file, so a later holder
     * sees what an earlier one stored.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("api", 0);
    // With a location the located site gets selected (LocationManagerLocationProviderTest).
    private final LocationProvider noLocation = () -> null;

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        server.stop();
    }

    private ApiStateHolder started(AppPreferences storage) {
        ApiStateHolder holder = new ApiStateHolder(context, scope, storage, new ApiClient(), noLocation);
        holder.start();
        return holder;
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about ten seconds, and returns the last value
     * either way: a timeout yields null and the caller's assertion fails, not this method.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            Thread.sleep(20);
        }
        return value.get();
    }

    @Test
    public void startLoadsTheSiteDataAndTheNextStartReadsItBack() throws Exception {
        server.start(8765);
        AppPreferences storage = new AppPreferences(LazyKt.lazyOf(prefs));
        ApiStateHolder api = started(storage);

        HelloResponse hello = await(api.hello::getValue);
        assertEquals("messaging", ((Tabbed) hello.tabs).tabInfos.get(1).id);
        assertEquals(Color.parseColor("#1A3A5F"), (int) await(api.siteConfig::getValue).siteTheme.colors.get("toolbar"));
        MenusApiResponse menus = await(api.menus::getValue);
        assertEquals(2, ((List<?>) menus.navigationMenu.menuSections).size());
        assertEquals("north", await(api.sites::getValue).sites.get(0).siteGroup.id);
        // Expected true with noLocation giving no position, so no site is picked for the user and
        // the choice stays open.
        assertTrue(api.siteSelectionRequired.getValue());
        // registerDevice is a suspend function, so runBlocking supplies its continuation and waits
        // for the parsed reply.
        MessagingRegistrationApiResponse registration = (MessagingRegistrationApiResponse) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (s, c) -> api.registerDevice(Map.of("device_id", List.of("device-1")), c));
        assertEquals("device-1", registration.deviceId);

        api.refresh();
        // The lambda stays null until the server has counted a second /hello, because refresh
        // loads on the scope rather than before returning.
        await(() -> server.hits("/hello") >= 2 ? true : null);
        assertEquals(2, server.hits("/hello"));

        // With the server stopped, the next holder can only get its values from storage.
        server.stop();
        ApiStateHolder next = started(storage);
        // Equality with the fetched objects shows the stored form reads back to equal values.
        assertEquals(hello, next.hello.getValue());
        assertEquals(api.siteConfig.getValue(), next.siteConfig.getValue());
        assertEquals(menus, next.menus.getValue());
        assertEquals(api.sites.getValue(), next.sites.getValue());

        // A new response cache (a new process) drops the stored hello and keeps the rest.
        ApiStateHolder restarted = started(new AppPreferences(LazyKt.lazyOf(prefs)));
        assertNull(restarted.hello.getValue());
        assertEquals(menus, restarted.menus.getValue());
    }
}
