/*
 * Holds the suspended state of ContentRequestRunner.handleNativeContent between its suspension
 * points, keeping callback and content across them. When resumed, invokeSuspend stores the result,
 * sets the sign bit of state and calls handleNativeContent again with null arguments and itself as
 * the last argument.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import nativecontent.ContentResponse;

@DebugMetadata(c = "welbemex.tordelor.content.ContentRequestRunner", f = "ContentRequestRunner.kt", l = {99, 100}, m = "handleNativeContent")
public final class NativeContentContinuation extends ContinuationImpl {
    public Function2       callback;
    public ContentResponse content;
    public Object result;
    public final ContentRequestRunner runner;
    // The sign bit is set on every resume, before handleNativeContent is entered again.
    public int state;

    public NativeContentContinuation(final ContentRequestRunner contentRequestRunner, final ContinuationImpl callback) {
        super(callback);
        runner = contentRequestRunner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;

        return runner.handleNativeContent(null, null, null, null, null, this);
    }
}
