/*
 * Coroutine body that, each time it receives Unit, offers a GO_BACK action to the actions flow of
 * the ContentEvent it holds. invoke makes a new instance through create, which drops the incoming
 * value, and runs invokeSuspend right away. The ContentEvent reference is the only shared state.
 */
package app.content.binding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class GoBackCollector extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ContentEvent viewModel;

    public GoBackCollector(ContentEvent contentEvent, Continuation<? super GoBackCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = contentEvent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GoBackCollector(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // tryEmit returns without suspending and its boolean result is not read, so the body
        // finishes in one step.
        this.viewModel.actions.tryEmit(ContentEvent.BrowserControlAction.GO_BACK);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        // The argument must be Unit; the cast fails for any other type.
        return ((GoBackCollector) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
