/*
 * A resumable state machine for the retry coroutine: label records the suspension point it stopped
 * at, so each resume continues after that step. It drives three view model members: it sets busy
 * around the wait, reads connectionStatus until the first Available status, and emits Unit on
 * messageFlow. busy goes false only once the emit has finished, whether emit returns at once or
 * resumes later in case 2.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import welbemex.tordelor.network.NetworkStatus;

/**
 * Retry after a tap on the offline notice: shows the busy box, waits until the network is
 * available, emits on messageFlow so the content request is made again, then hides the busy box.
 */
public final class ConnectivityRefresher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ConnectivityMessageViewModel viewModel;
    /**
     * 0 means not started, 1 means waiting for an available network, and 2 means waiting for the
     * emit to finish.
     */
    public int label;

    public ConnectivityRefresher(ConnectivityMessageViewModel connectivityMessageViewModel, Continuation<? super ConnectivityRefresher> continuation) {
        super(2, (Continuation) continuation);
        viewModel = connectivityMessageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                viewModel.busy.setValue(Boolean.TRUE);
                label = 1;
                Function2<NetworkStatus, Continuation<? super Boolean>, Object> isAvailable =
                        (status, continuation) -> Boolean.valueOf(status instanceof NetworkStatus.Available);
                // first suspends until a status is Available, so Unavailable followed by Available
                // resumes on the second status; the matched status itself is not used.
                Object available = FlowKt.first(viewModel.connectionStatus, isAvailable, this);
                if (available == suspended) {
                    return suspended;
                }
                break;
            }
            // The resume after the wait falls through to the emit below, the same path the
            // immediate case takes.
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                viewModel.busy.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any other label means resume was called on an instance that invoke never started.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Set before emit so that a suspended emit resumes in case 2, which clears busy there
        // instead of here.
        label = 2;
        if (viewModel.messageFlow.emit(Unit.INSTANCE, this) == suspended) {
            return suspended;
        }
        viewModel.busy.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope is not stored; the body needs only the view model.
        return (Continuation<Unit>) (Continuation) new ConnectivityRefresher(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ConnectivityRefresher) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
