/*
 * Runs a section link's click action, a UserMenuLinkClickAction, as a suspend block taking a Unit.
 * invoke makes a fresh copy through create with the caller's continuation and runs invokeSuspend
 * at once. The body never suspends, so each call finishes before invoke returns.
 */
package app.toolbar.usermenu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.toolbar.usermenu.UserMenuSectionLinkViewModelBinder$bind$2", f = "UserMenuSectionLinkViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class UserMenuSectionLinkBindLambda extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final UserMenuSectionLinkViewModel viewModel;

    public UserMenuSectionLinkBindLambda(UserMenuSectionLinkViewModel userMenuSectionLinkViewModel, Continuation<? super UserMenuSectionLinkBindLambda> continuation) {
        // The 2 is the arity: the Unit argument plus the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = userMenuSectionLinkViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserMenuSectionLinkBindLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the click action runs.
        ResultKt.throwOnFailure(obj);
        this.viewModel.onClick.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Unit unitValue, Continuation<? super Unit> continuation) {
        return ((UserMenuSectionLinkBindLambda) (Object) create(unitValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
