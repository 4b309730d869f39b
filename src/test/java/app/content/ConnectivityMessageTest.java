package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import content.MessagePresenter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import resources.AndroidResourcesProvider;
import welbemex.tordelor.R;
import welbemex.tordelor.network.NetworkMonitor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityMessageTest {
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** Reports the network to every callback NetworkMonitor registered, then runs the main looper. */
    private static void report(AppCompatActivity activity, boolean available) {
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback
                : shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            if (available) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lostNetworkShowsTheMessageAndATapRetriesOnceTheNetworkIsBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NetworkMonitor monitor = new NetworkMonitor(activity);
        ConnectivityMessageViewModel viewModel = new ConnectivityMessageViewModel(monitor.getNetworkStatusEvent(),
                new AndroidResourcesProvider(activity.getResources()), scope);
        // As ModuleActivity shows it
        MessagePresenter presenter = new MessagePresenter(activity, viewModel);
        viewModel.message.observe(activity, presenter::show);
        List<Unit> retries = new ArrayList<>();
        FlowLiveDataConversions.asLiveData(viewModel.messageFlow).observe(activity, retries::add);

        report(activity, false);
        assertEquals(Boolean.TRUE, viewModel.message.getValue());
        TextView text = activity.findViewById(R.id.message_text);
        assertEquals("Showing offline content", text.getText().toString());

        // Tapped while offline: busy until the network is back, then one retry.
        ((View) text.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.busy_box).getVisibility());
        assertTrue(retries.isEmpty());

        report(activity, true);
        assertEquals(1, retries.size());
        assertEquals(Boolean.FALSE, viewModel.busy.getValue());
        assertEquals(Boolean.FALSE, viewModel.message.getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.findViewById(R.id.message_text));
    }
}
