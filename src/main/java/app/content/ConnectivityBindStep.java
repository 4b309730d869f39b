/*
 * Coroutine step run for each Unit it receives. It launches a ConnectivityRefresher in the view
 * model's scope, but only while the view model's message LiveData holds TRUE. invoke goes through
 * create, which carries over only the view model reference because the Unit input has no data.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "app.content.ConnectivityMessageViewModelBinder$bind$2", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ConnectivityBindStep extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {

    public final ConnectivityMessageViewModel viewModel;

    public ConnectivityBindStep(ConnectivityMessageViewModel connectivityMessageViewModel, Continuation<? super ConnectivityBindStep> continuation) {
        super(2, (Continuation) continuation);
        viewModel = connectivityMessageViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Unit unitValue, Continuation<? super Unit> continuation) {
        return ((ConnectivityBindStep) (Object) create(unitValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ConnectivityBindStep(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ConnectivityMessageViewModel connectivityMessageViewModel = viewModel;
        // areEqual accepts null, so a message that has no value yet, or holds FALSE, skips the
        // refresh instead of throwing.
        if (Intrinsics.areEqual(connectivityMessageViewModel.message.getValue(), Boolean.TRUE)) {
            // launch returns at once, so this step finishes without waiting for the refresh. The
            // refresh runs in the view model's scope, not in the caller's.
            BuildersKt.launch(connectivityMessageViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectivityRefresher(connectivityMessageViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
