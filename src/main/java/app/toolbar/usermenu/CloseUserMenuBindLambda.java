/*
 * Runs a close item's click action as a suspend block that takes a Unit. invoke makes a fresh copy
 * through create, bound to the caller's continuation, and runs invokeSuspend at once. The body
 * never suspends, so each call ends before invoke returns Unit.
 */
package app.toolbar.usermenu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.toolbar.usermenu.CloseUserMenuViewModelBinder$bind$1", f = "CloseUserMenuViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class CloseUserMenuBindLambda extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final CloseUserMenuViewModel viewModel;

    public CloseUserMenuBindLambda(CloseUserMenuViewModel closeUserMenuViewModel, Continuation<? super CloseUserMenuBindLambda> continuation) {
        // Arity 2 counts the Unit argument and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = closeUserMenuViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CloseUserMenuBindLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this run was resumed with a failed result, so onClick is not called in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.onClick.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Unit unitValue, Continuation<? super Unit> continuation) {
        return ((CloseUserMenuBindLambda) (Object) create(unitValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
