/*
 * Coroutine step run for each Unit it receives, which reloads the content of the owning Multi2's
 * current fragment. invoke builds a fresh step through create, which copies only the Multi2
 * reference because the Unit input carries no data, and then runs invokeSuspend.
 */
package app.content;

import app.content.binding.ContentFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.content.Multi2$init$4", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class CancelPendingLoadJob extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {

    public final Multi2 multi;

    public CancelPendingLoadJob(Multi2 multi2, Continuation<? super CancelPendingLoadJob> continuation) {
        super(2, (Continuation) continuation);
        multi = multi2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Unit unitValue, Continuation<? super Unit> continuation) {
        return ((CancelPendingLoadJob) create(unitValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new CancelPendingLoadJob(multi, (Continuation) continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The fragment is read again on each run, so a fragment attached or detached between runs
        // is picked up.
        final ContentFragment fragment = multi.getFragment();
        // When no fragment is attached, the step does nothing and still completes normally.
        if (fragment != null) {
            ContentFragment.loadContent$default(fragment, null, 3);
        }
        return Unit.INSTANCE;
    }
}
