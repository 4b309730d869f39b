package app.content;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.R;
import app.network.ConnectionStatus;
import app.resources.ResourceProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Manages the visibility of a user-facing message generated from network status,
 * such as the notice that offline content is being shown.
 **/
public final class ConnectivityMessageViewModel extends ViewModel {
    public final Flow<ConnectionStatus> connectionStatus;
    public final Q4.f_2 scope;
    public final MutableLiveData<Boolean> offline;
    public final LiveData message;
    public final String offlineText;
    public final MutableSharedFlow messageStore;

    public ConnectivityMessageViewModel(O4.c_2 networkStatus, ResourceProvider resourceProvider, Q4.f_2 scope) {
        super();
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.connectionStatus = networkStatus;
        this.scope = scope;
        // Starts as not offline, so the notice stays hidden until a status says otherwise.
        this.offline = new MutableLiveData<>(Boolean.FALSE);
        // Built by MessageBlock from this view model. ConnectivityBindStep reads it as a Boolean.
        this.message = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, new MessageBlock(this, null));
        // Resolved once here, so the text stays as it was at construction.
        this.offlineText = resourceProvider.getString(R.string.showing_offline_content);
        this.messageStore = O4.e0_2.b(7);
    }
}
