/*
 * Tracks device connectivity and exposes it three ways: a bindable hasConnectivity flag that
 * queries the active network on every read, a state flow of NetworkStatus values, and the last
 * status as a plain field. The constructor registers one lazily created callback for all networks.
 * Each callback event builds a new status, stores it, notifies binding observers of
 * hasConnectivity and then emits the status on the flow. The callback's methods are synchronized
 * on the callback, so the shared status field and the set of available networks change one event
 * at a time.
 */
package welbemex.tordelor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.logging.AppLog;

import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import welbemex.tordelor.BR;

public final class NetworkMonitor extends BaseObservable {
    private final Context applicationContext;
    /**
     * Null until the first callback fires, while the flow already starts at Connecting, so the two
     * can differ at startup.
     */
    private NetworkStatus currentNetworkStatus;
    /**
     * Mutable side of the exposed flow; only the callback writes to it.
     */
    private final MutableStateFlow<NetworkStatus> _networkStatusEvent;
    private final Lazy<ConnectivityCallback> networkCallbackLazy;
    private final StateFlow<NetworkStatus> networkStatusEvent;

    public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        // The networks reported available and not yet lost.
        private final Set<Network> availableNetworks = new HashSet<>();

        public ConnectivityCallback() {
        }

        @Override
        public final synchronized void onAvailable(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            AppLog.info("onAvailable()");
            // Every onAvailable reports kind OTHER, whatever the network type; adding a network
            // that is already present leaves the set unchanged.
            availableNetworks.add(network);
            NetworkStatus.Available available = new NetworkStatus.Available(NetworkStatus.Available.Kind.OTHER);
            NetworkMonitor.this.currentNetworkStatus = available;
            // Binding observers then re-read getHasConnectivity, which queries the system rather
            // than currentNetworkStatus.
            NetworkMonitor.this.notifyPropertyChanged(BR.hasConnectivity);
            // tryEmit on a MutableStateFlow always succeeds and replaces the value, so a slow
            // collector can miss intermediate statuses.
            NetworkMonitor.this._networkStatusEvent.tryEmit(available);
        }

        @Override
        public final synchronized void onBlockedStatusChanged(Network network, boolean z) {
            Intrinsics.checkNotNullParameter(network, "network");
            AppLog.info("onBlockedStatusChanged(), blocked: " + z);
            // false yields Available with kind UNBLOCKED and true yields Unavailable with reason
            // BLOCKED; unlike onLost, this ignores the other networks in the set.
            NetworkStatus unavailable = !z ? new NetworkStatus.Available(NetworkStatus.Available.Kind.UNBLOCKED) : new NetworkStatus.Unavailable(NetworkStatus.Unavailable.Reason.BLOCKED);
            NetworkMonitor.this.currentNetworkStatus = unavailable;
            NetworkMonitor.this.notifyPropertyChanged(BR.hasConnectivity);
            NetworkMonitor.this._networkStatusEvent.tryEmit(unavailable);
        }

        @Override
        public final synchronized void onLost(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            AppLog.info("onLost()");
            // Losing one network while another is still available (wifi to cellular) keeps the
            // status available.
            availableNetworks.remove(network);
            // With wifi and cellular both in the set, losing wifi leaves one entry and emits
            // nothing; losing cellular afterwards empties the set and emits LOST.
            if (!availableNetworks.isEmpty()) {
                return;
            }
            NetworkStatus.Unavailable unavailable = new NetworkStatus.Unavailable(NetworkStatus.Unavailable.Reason.LOST);
            NetworkMonitor.this.currentNetworkStatus = unavailable;
            NetworkMonitor.this.notifyPropertyChanged(BR.hasConnectivity);
            NetworkMonitor.this._networkStatusEvent.tryEmit(unavailable);
        }

        @Override
        public final synchronized void onUnavailable() {
            // Does not clear availableNetworks, so a later onLost still counts any networks added
            // before.
            AppLog.info("onUnavailable()");
            NetworkStatus.Unavailable unavailable = new NetworkStatus.Unavailable(NetworkStatus.Unavailable.Reason.UNAVAILABLE);
            NetworkMonitor.this.currentNetworkStatus = unavailable;
            NetworkMonitor.this.notifyPropertyChanged(BR.hasConnectivity);
            NetworkMonitor.this._networkStatusEvent.tryEmit(unavailable);
        }
    }

    public NetworkMonitor(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        this.applicationContext = applicationContext2;
        // Creates the network callback lazily on first use
        final class CallbackFactory extends Lambda implements Function0 {
            CallbackFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ConnectivityCallback();
            }
        }
        this.networkCallbackLazy = LazyKt.lazy(new CallbackFactory());
        // Holds Connecting until the first callback reports the network.
        MutableStateFlow<NetworkStatus> mutableEvent = StateFlowKt.MutableStateFlow(NetworkStatus.Connecting.INSTANCE);
        this._networkStatusEvent = mutableEvent;
        this.networkStatusEvent = mutableEvent;
        // If the system service is absent, nothing is registered: the flow stays at Connecting and
        // currentNetworkStatus stays null.
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager != null) {
            // An empty NetworkRequest matches any network, so the events of every network reach
            // this one callback.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), getNetworkCallback());
        }
    }

    private final ConnectivityManager getConnectivityManager() {
        return ContextCompat.getSystemService(this.applicationContext, ConnectivityManager.class);
    }

    private final ConnectivityManager.NetworkCallback getNetworkCallback() {
        return this.networkCallbackLazy.getValue();
    }

    @Bindable
    public final boolean getHasConnectivity() {
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(this.applicationContext, ConnectivityManager.class);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            Boolean bool;
            if (activeNetworkInfo != null) {
                bool = Boolean.valueOf(activeNetworkInfo.isConnected());
            } else {
                bool = null;
            }
            if (bool != null) {
                return bool.booleanValue();
            }
        }
        return false;
    }

    /**
     * Read-only view of the same flow the callback writes to; it starts at Connecting.
     */
    public final StateFlow<NetworkStatus> getNetworkStatusEvent() {
        return this.networkStatusEvent;
    }

    public final NetworkStatus getCurrentNetworkStatus() {
        return this.currentNetworkStatus;
    }
}
