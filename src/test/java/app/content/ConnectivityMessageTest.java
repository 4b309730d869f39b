/*
 * Runs the real ModuleActivity against the StandInSiteServer and fakes network changes through
 * Robolectric's ConnectivityManager shadow. report() calls onAvailable or onLost on every
 * registered callback. settle() then alternates idling the main looper with short sleeps, so
 * background work can post its results back. The test counts /tabs/home hits to tell whether a
 * reload happened. tearDown stops Koin and clears ComponentHolder's cached component so the next
 * test builds a fresh graph.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.tordelor.di.ComponentHolder;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import siteserver.StandInSiteServer;
import welbemex.tordelor.R;
import welbemex.tordelor.activity.ModuleActivity;

/** The offline notice in the running app: shown while the network is lost, a tap reloads once it is back. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityMessageTest {
    private final StandInSiteServer server = new StandInSiteServer();
    private ActivityController<ModuleActivity> controller;

    @After
    public void tearDown() {
        controller.close();
        GlobalContext.INSTANCE.stopKoin();
        ComponentHolder.cachedComponent = null;
        server.stop();
    }

    /** Reports network netId to every callback NetworkMonitor registered, then lets the app settle. */
    private static void report(ModuleActivity activity, int netId, boolean available) throws InterruptedException {
        // A network is identified by its netId, so reporting netId 1 lost and later available
        // refers to one network, while netId 2 is a second one.
        Network network = ShadowNetwork.newInstance(netId);
        for (ConnectivityManager.NetworkCallback callback
                : shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            if (available) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
        settle();
    }

    /**
     * Ten rounds of idle plus a 25 ms sleep give off-main work about a quarter second to post
     * back; the last idle runs whatever the final sleep let in.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lostNetworkShowsTheMessageAndATapReloadsOnceTheNetworkIsBack() throws Exception {
        server.start(8765);
        controller = Robolectric.buildActivity(ModuleActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ModuleActivity activity = controller.get();
        settle();
        // Baseline number of page loads after startup; later checks compare against it rather than
        // a fixed count.
        int loads = server.hits("/tabs/home");

        report(activity, 1, false);
        TextView text = activity.findViewById(R.id.message_text);
        assertEquals("Showing offline content", text.getText().toString());

        // Tapped while offline: busy until the network is back, then the page loads again.
        ((View) text.getParent()).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.busy_box).getVisibility());
        // An unchanged hit count shows the tap fetched nothing while offline.
        assertEquals(loads, server.hits("/tabs/home"));

        report(activity, 1, true);
        // The reload needs no second tap: the earlier tap is acted on as soon as the network is
        // reported back.
        assertTrue(server.hits("/tabs/home") > loads);
        // Advancing the main looper by one second lets a delayed removal of the message run before
        // checking that it is gone from the hierarchy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.findViewById(R.id.message_text));

        // Wifi to cellular: the old network is lost after the new one came, and the app stays online.
        report(activity, 2, true);
        report(activity, 1, false);
        assertNull(activity.findViewById(R.id.message_text));
    }
}
