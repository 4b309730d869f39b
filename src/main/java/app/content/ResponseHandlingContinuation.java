/*
 * Carries the suspended state of ContentRequestRunner.handleResponse across its suspension points.
 * On resume, invokeSuspend records the result, sets the sign bit of state and calls handleResponse
 * again with null arguments and itself as the continuation.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.content.ContentRequestRunner", f = "ContentRequestRunner.kt", l = {200, 204}, m = "handleResponse")
public final class ResponseHandlingContinuation extends ContinuationImpl {
    public Object result;
    public final ContentRequestRunner runner;
    public int state;

    public ResponseHandlingContinuation(final ContentRequestRunner contentRequestRunner, final ContinuationImpl callback) {
        super(callback);
        runner = contentRequestRunner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;

        return runner.handleResponse(null, null, null, null, this);
    }
}
