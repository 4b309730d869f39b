/*
 * Holds the suspended state of AppLinkHandler.getMessagingTabIndex. L$0 keeps a Tabbed value alive
 * across suspension, result takes the resume value, and label records the stopping point.
 * invokeSuspend re-enters the method with this object so it can continue from that state.
 */
package app.content;

import app.api.Tabbed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.content.AppLinkHandler", f = "AppLinkHandler.kt", l = {66, 71, 75}, m = "getMessagingTabIndex")
public final class GetMessagingTabIndexContinuation extends ContinuationImpl {
    public Tabbed L$0;
    public Object result;
    public int label;
    public final AppLinkHandler this$0;

    public GetMessagingTabIndexContinuation(AppLinkHandler appLinkHandler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appLinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the continuation as being resumed
        label |= Integer.MIN_VALUE;
        return this.this$0.getMessagingTabIndex(this);
    }
}
