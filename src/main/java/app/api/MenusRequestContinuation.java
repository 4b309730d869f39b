/*
 * Holds the suspended state of doMenusRequest on an ApiRequests instance, keeping the last result
 * and a label updated on resumption.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ApiRequests.kt", l = 59, m = "doMenusRequest", c = "welbemex.tordelor.api.updated.ApiRequests")
public final class MenusRequestContinuation extends ContinuationImpl {

    public Object result;
    public final ApiRequests api;

    public int label;

    public MenusRequestContinuation(ApiRequests requests, Continuation<Object> continuation) {
        super(continuation);
        this.api = requests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, then re-enters doMenusRequest
        // with a null argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.api.doMenusRequest(null, this);
    }
}
