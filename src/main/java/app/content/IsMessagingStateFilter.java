/*
 * Suspending predicate for AppLinkHandler.getMessagingTabIndex that accepts a ConnectionState when
 * it is Connected or Connecting. Each call to invoke goes through create, which makes a fresh
 * instance with the state stored in state, and then runs invokeSuspend on it. The result is a
 * boxed Boolean.
 */
package app.content;

import app.messaging.ConnectionState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.content.AppLinkHandler$getMessagingTabIndex$2", f = "AppLinkHandler.kt", l = {}, m = "invokeSuspend")
public final class IsMessagingStateFilter extends SuspendLambda implements Function2<ConnectionState, Continuation<? super Boolean>, Object> {
    public Object state;

    // Unused; always throws.
    public IsMessagingStateFilter() {
        super(0, null);
        throw null;
    }

    public IsMessagingStateFilter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(ConnectionState connectionState, Continuation<? super Boolean> continuation) {
        return ((IsMessagingStateFilter) create(connectionState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IsMessagingStateFilter isMessagingStateFilter = new IsMessagingStateFilter(2, continuation);
        // The state is stored on the new instance rather than on this one, so every evaluation
        // reads only its own input.
        isMessagingStateFilter.state = obj;
        return (Continuation) isMessagingStateFilter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ConnectionState it = (ConnectionState) state;
        // For example, Connected gives true and Connecting gives true. Any other state, or null,
        // gives false, because instanceof is false for null.
        return (it instanceof ConnectionState.Connected) || (it instanceof ConnectionState.Connecting);
    }
}
