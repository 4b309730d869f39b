/*
 * Runs as the body of a liveData builder. create stores the LiveDataScope in liveDataScope, and
 * invokeSuspend moves through label 0, 1 and 2 for the first-connection wait, the collection and
 * the finish. Each Boolean reaches the LiveData through scope.emit, so the LiveData gets no value
 * until awaitFirstConnection has returned. A fresh copy is made for every invoke, so the label and
 * scope of one run never mix with another's.
 */
package app.content;

import androidx.lifecycle.LiveDataScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import welbemex.tordelor.network.NetworkStatus;

/**
 * Body of the view model's message LiveData. It waits for the first status other than Connecting,
 * then emits true for each status that says the network is unavailable and false for the others.
 */
public final class MessageBlock extends SuspendLambda implements Function2<LiveDataScope<Boolean>, Continuation<? super Unit>, Object> {
    public final ConnectivityMessageViewModel viewModel;
    public Object liveDataScope;
    /**
     * 0 before the first-connection wait, 1 while that wait is pending, 2 while connectionStatus
     * is being collected.
     */
    public int label;

    public MessageBlock(ConnectivityMessageViewModel connectivityMessageViewModel, Continuation<? super MessageBlock> continuation) {
        super(2, (Continuation) continuation);
        viewModel = connectivityMessageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Read on every resume, so the anonymous collector below captures the scope that create
        // stored.
        final LiveDataScope<Boolean> scope = (LiveDataScope<Boolean>) liveDataScope;
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                // The wait's result value is discarded; only its completion matters, and no
                // statuses are mapped before it returns.
                Object first = viewModel.awaitFirstConnection(this);
                if (first == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return first;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                // Reached only after collection has completed; the LiveData keeps the last value
                // it was given.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Set before collecting so that a suspended collection resumes in case 2 and finishes.
        label = 2;
        Object collected = viewModel.connectionStatus.collect(new FlowCollector<NetworkStatus>() {
            @Override
            public Object emit(NetworkStatus status, Continuation<? super Unit> continuation) {
                // Only an Unavailable status maps to true; every other status maps to false and
                // hides the message.
                return scope.emit(Boolean.valueOf(status instanceof NetworkStatus.Unavailable), continuation);
            }
        }, this);
        // collect returns only when connectionStatus completes; until then the coroutine stays
        // suspended here.
        if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collected;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        MessageBlock messageBlock = new MessageBlock(viewModel, (Continuation) continuation);
        // The scope arrives as the first invoke argument and is kept for invokeSuspend, which has
        // no other way to reach it.
        messageBlock.liveDataScope = value;
        return (Continuation<Unit>) (Continuation) messageBlock;
    }

    @Override
    public final Object invoke(LiveDataScope<Boolean> scope, Continuation<? super Unit> continuation) {
        return ((MessageBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
