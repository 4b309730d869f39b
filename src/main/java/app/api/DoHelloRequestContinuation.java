/*
 * Continuation state for ApiStateHolder.doHelloRequest, holding the values it needs after
 * resuming.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Keeps the locals of ApiStateHolder.doHelloRequest alive across its suspension points. Each resume
 * re-enters that method with null arguments.
 */
@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiStateHolder", f = "ApiStateHolder.kt", l = {529, 550, 558}, m = "doHelloRequest")
public final class DoHelloRequestContinuation extends ContinuationImpl {
    public CompletableDeferred continuation;
    public Object input;
    public HelloState sites;
    public Object result;
    public Object response;
    // Records which suspension point was reached. invokeSuspend sets its sign bit before
    // re-entering.
    public int label;
    public final ApiStateHolder owner;

    public DoHelloRequestContinuation(ApiStateHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the value or failure delivered on resume so the re-entered method can read it from
        // this object.
        this.result = result;
        // The sign bit tells the re-entered call that it is resuming with this state rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return ApiStateHolder.doHelloRequest(owner, null, null, this);
    }
}
