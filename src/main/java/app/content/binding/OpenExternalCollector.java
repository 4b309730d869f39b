/*
 * Coroutine body that offers an OPEN_IN_EXTERNAL_BROWSER action to the held ContentEvent's actions
 * flow each time it receives Unit. It does the same as OpenExternalClickListener, but from a flow.
 * invoke builds a new instance via create, which ignores the value, then runs invokeSuspend at
 * once; the ContentEvent is the only shared state.
 */
package app.content.binding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$4", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class OpenExternalCollector extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ContentEvent viewModel;

    public OpenExternalCollector(ContentEvent contentEvent, Continuation<? super OpenExternalCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = contentEvent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpenExternalCollector(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The action is offered without suspending, and whether the flow accepted it is not
        // checked.
        this.viewModel.actions.tryEmit(ContentEvent.BrowserControlAction.OPEN_IN_EXTERNAL_BROWSER);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        // Arguments other than Unit fail this cast.
        return ((OpenExternalCollector) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
