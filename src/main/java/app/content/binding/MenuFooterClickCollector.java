/*
 * Adapts a footer view model's onClick into the suspend action that a click flow's onEach needs.
 * The instance built with a null continuation acts as a template. Each click goes through invoke,
 * which uses create to make a fresh copy bound to that click's continuation and runs its body at
 * once.
 */
package app.content.binding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Each click on the footer is handed to its view model.
 */
public final class MenuFooterClickCollector extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final NavigationMenuFooterViewModel viewModel;

    public MenuFooterClickCollector(NavigationMenuFooterViewModel viewModel, Continuation<? super MenuFooterClickCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new MenuFooterClickCollector(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure. The body never suspends, so the click
        // is handled before invoke returns.
        ResultKt.throwOnFailure(result);
        this.viewModel.onClick();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Unit unitValue, Continuation<? super Unit> continuation) {
        return ((MenuFooterClickCollector) (Object) create(unitValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
