/*
 * Suspending predicate that awaitFirstConnection passes to first, so that first resumes with the
 * first NetworkStatus that is not Connecting. Each call to invoke goes through create, which makes
 * a fresh instance holding the status in value, and then runs invokeSuspend on it.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import welbemex.tordelor.network.NetworkStatus;

@DebugMetadata(c = "app.content.ConnectivityMessageViewModel$awaitFirstConnection$2", f = "ConnectivityMessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class AwaitConnectionPredicate extends SuspendLambda implements Function2<NetworkStatus, Continuation<? super Boolean>, Object> {
    public Object value;

    // Unused; always throws.
    public AwaitConnectionPredicate() {
        super(0, null);
        throw null;
    }

    public AwaitConnectionPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(NetworkStatus connectionStatus, Continuation<? super Boolean> continuation) {
        return ((AwaitConnectionPredicate) (Object) create(connectionStatus, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AwaitConnectionPredicate awaitConnectionPredicate = new AwaitConnectionPredicate(2, continuation);
        // The status is stored on the new instance rather than on this one, so every evaluation
        // reads only its own input.
        awaitConnectionPredicate.value = obj;
        return (Continuation) awaitConnectionPredicate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NetworkStatus it = (NetworkStatus) value;
        // For example, a Connecting status gives false and first keeps waiting; any other status,
        // such as a connected one, gives true and ends the wait.
        return !(it instanceof NetworkStatus.Connecting);
    }
}
