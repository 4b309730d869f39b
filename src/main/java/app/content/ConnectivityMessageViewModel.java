package app.content;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.R;
import app.resources.ResourceProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import welbemex.tordelor.network.NetworkStatus;

/**
 * Manages the visibility of a user-facing message generated from network status,
 * such as the notice that offline content is being shown.
 **/
public final class ConnectivityMessageViewModel extends ViewModel {
    public final Flow<NetworkStatus> connectionStatus;
    public final CoroutineScope scope;
    public final MutableLiveData<Boolean> busy;
    public final LiveData<Boolean> message;
    public final String offlineText;
    public final MutableSharedFlow<Unit> messageFlow;

    public ConnectivityMessageViewModel(Flow<NetworkStatus> networkStatus, ResourceProvider resourceProvider, CoroutineScope scope) {
        super();
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.connectionStatus = networkStatus;
        this.scope = scope;
        // Starts as not busy, so the busy box stays hidden until a refresh runs.
        this.busy = new MutableLiveData<>(Boolean.FALSE);
        // Built by MessageBlock from this view model. ConnectivityBindStep reads it as a Boolean.
        this.message = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new MessageBlock(this, null));
        // Resolved once here, so the text stays as it was at construction.
        this.offlineText = resourceProvider.getString(R.string.showing_offline_content);
        this.messageFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    /**
     * Suspends until the first status other than Connecting, and returns it.
     */
    public final Object awaitFirstConnection(Continuation<? super NetworkStatus> continuation) {
        return FlowKt.first(this.connectionStatus, new AwaitConnectionPredicate(2, null), continuation);
    }
}
