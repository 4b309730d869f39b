package app.api;

/**
 * Resume state for doLocateSiteRequest. invokeSuspend stores the incoming result and calls that
 * method again with this object.
 */
@t4.e_2(f = "ApiRequests.kt", l = 109, m = "doLocateSiteRequest", c = "welbemex.tordelor.api.updated.ApiRequests")
/* compiled from: ApiRequests.kt */
public final class LocateSiteRequestContinuation extends t4.c_2 {

    public Object result;
    public final ApiRequests api;

    public int label;

    public LocateSiteRequestContinuation(ApiRequests requests, t4.c_2 continuation) {
        super(continuation);
        this.api = requests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and leaves the low bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.api.doLocateSiteRequest(null, null, this);
    }
}
