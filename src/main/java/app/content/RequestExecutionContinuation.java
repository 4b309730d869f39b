/*
 * Holds the suspended state of ContentRequestRunner.executeRequest, including the request, across
 * its suspension points. On resume, invokeSuspend records the result, sets the sign bit of state
 * and calls executeRequest again with null, false and itself.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.content.ContentRequestRunner", f = "ContentRequestRunner.kt", l = {155, 164}, m = "executeRequest")
public final class RequestExecutionContinuation extends ContinuationImpl {
    public Object request;
    public Object result;
    public final ContentRequestRunner runner;
    public int state;

    public RequestExecutionContinuation(final ContentRequestRunner contentRequestRunner, final ContinuationImpl callback) {
        super(callback);
        runner = contentRequestRunner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;

        return runner.executeRequest(null, false, this);
    }
}
