/*
 * Continuation state for ApiRequestRunner.run: each resume stores the delivered result, flags the
 * label and calls run again with a null argument and this object.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiRequestRunner", f = "ApiRequestRunner.kt", l = {40, 43}, m = "run")
public final class RunContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiRequestRunner owner;

    public RunContinuation(ApiRequestRunner owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored on resume. run reads its progress from label and its value
        // from result.
        return this.owner.run(null, this);
    }
}
