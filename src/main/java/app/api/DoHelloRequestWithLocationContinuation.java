/*
 * Continuation state for ApiStateHolder.doHelloRequestWithLocation: on each resume it stores the
 * delivered result, flags the label and calls the method again on the same owner with null
 * arguments.
 */
package app.api;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiStateHolder", f = "ApiStateHolder.kt", l = {565, 568}, m = "doHelloRequestWithLocation")
public final class DoHelloRequestWithLocationContinuation extends ContinuationImpl {
    public Map params;
    public ApiStateHolder stage;
    public String siteName;
    public Object result;
    public int label;
    public final ApiStateHolder owner;

    public DoHelloRequestWithLocationContinuation(ApiStateHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Unlike doHelloRequest, this is an instance call on owner. The null arguments are ignored
        // in favour of the fields saved here.
        return owner.doHelloRequestWithLocation(null, null, this);
    }
}
