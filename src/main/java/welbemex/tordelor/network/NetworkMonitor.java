package welbemex.tordelor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import e9.Lazy;

import mb.Event;
import mb.MutableEvent;

import welbemex.tordelor.BR;

import p9.Intrinsics;
import p9.Lambda;

import gd.Logger;

import o9.Function0;

public final class NetworkMonitor extends BaseObservable {
    private final Context applicationContext;
    private NetworkStatus currentNetworkStatus;
    private final MutableEvent<NetworkStatus> _networkStatusEvent;
    private final Lazy<ConnectivityCallback> networkCallbackLazy;
    private final Event<NetworkStatus> networkStatusEvent;

    public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        public ConnectivityCallback() {
        }

        @Override
        public final synchronized void onAvailable(Network network) {
            Intrinsics.e(network, "network");
            Logger.info("onAvailable()");
            NetworkStatus.Available available = new NetworkStatus.Available(NetworkStatus.Available.Kind.OTHER);
            NetworkMonitor.this.currentNetworkStatus = available;
            NetworkMonitor.this.notifyPropertyChanged(BR.hasConnectivity);
            NetworkMonitor.this._networkStatusEvent.emit(available);
        }

        @Override
        public final synchronized void onBlockedStatusChanged(Network network, boolean z) {
            Intrinsics.e(network, "network");
            Logger.info("onBlockedStatusChanged(), blocked: " + z);
            NetworkStatus unavailable = !z ? new NetworkStatus.Available(NetworkStatus.Available.Kind.UNBLOCKED) : new NetworkStatus.Unavailable(NetworkStatus.Unavailable.Reason.BLOCKED);
            NetworkMonitor.this.currentNetworkStatus = unavailable;
            NetworkMonitor.this.notifyPropertyChanged(BR.hasConnectivity);
            NetworkMonitor.this._networkStatusEvent.emit(unavailable);
        }

        @Override
        public final synchronized void onLost(Network network) {
            Intrinsics.e(network, "network");
            Logger.info("onLost()");
            NetworkStatus.Unavailable unavailable = new NetworkStatus.Unavailable(NetworkStatus.Unavailable.Reason.LOST);
            NetworkMonitor.this.currentNetworkStatus = unavailable;
            NetworkMonitor.this.notifyPropertyChanged(BR.hasConnectivity);
            NetworkMonitor.this._networkStatusEvent.emit(unavailable);
        }

        @Override
        public final synchronized void onUnavailable() {
            Logger.info("onUnavailable()");
            NetworkStatus.Unavailable unavailable = new NetworkStatus.Unavailable(NetworkStatus.Unavailable.Reason.UNAVAILABLE);
            NetworkMonitor.this.currentNetworkStatus = unavailable;
            NetworkMonitor.this.notifyPropertyChanged(BR.hasConnectivity);
            NetworkMonitor.this._networkStatusEvent.emit(unavailable);
        }
    }

    public NetworkMonitor(Context context) {
        super();
        Intrinsics.e(context, "context");
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.d(applicationContext2, "getApplicationContext(...)");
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
        this.networkCallbackLazy = androidx.activity.l_2.G(new CallbackFactory());
        MutableEvent<NetworkStatus> mutableEvent = new MutableEvent<>();
        this._networkStatusEvent = mutableEvent;
        this.networkStatusEvent = mutableEvent;
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), getNetworkCallback());
        }
    }

    private final ConnectivityManager getConnectivityManager() {
        Context context = this.applicationContext;
        Object obj = d0.a_2.a;
        return d0.a_2.d_2.b(context, ConnectivityManager.class);
    }

    private final ConnectivityManager.NetworkCallback getNetworkCallback() {
        return this.networkCallbackLazy.getValue();
    }

    @Bindable
    public final boolean getHasConnectivity() {
        Context context = this.applicationContext;
        Object obj = d0.a_2.a;
        ConnectivityManager connectivityManager = d0.a_2.d_2.b(context, ConnectivityManager.class);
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

    public final Event<NetworkStatus> getNetworkStatusEvent() {
        return this.networkStatusEvent;
    }

    public final NetworkStatus getCurrentNetworkStatus() {
        return this.currentNetworkStatus;
    }
}
