package app.api;

/**
 * Resume state for doMessagingUnregisterRequest. invokeSuspend stores the result and calls that
 * method again, passing this object.
 */
@t4.e_2(f = "ApiRequests.kt", l = 202, m = "doMessagingUnregisterRequest", c = "welbemex.tordelor.api.updated.ApiRequests")
/* compiled from: ApiRequests.kt */
public final class MessagingUnregisterContinuation extends t4.c_2 {

    public Object result;
    public final ApiRequests api;

    public int label;

    public MessagingUnregisterContinuation(ApiRequests requests, t4.c_2 continuation) {
        super(continuation);
        this.api = requests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and leaves its other bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.api.doMessagingUnregisterRequest(null, null, this);
    }
}
