package app.api;

/**
 * Resume state for doSitesRequest. invokeSuspend stores the result and re-enters that method with
 * this object.
 */
@t4.e_2(f = "ApiRequests.kt", l = 93, m = "doSitesRequest", c = "welbemex.tordelor.api.updated.ApiRequests")
/* compiled from: ApiRequests.kt */
public final class SitesRequestContinuation extends t4.c_2 {

    public Object result;
    public final ApiRequests api;

    public int label;

    public SitesRequestContinuation(ApiRequests requests, t4.c_2 continuation) {
        super(continuation);
        this.api = requests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.api.doSitesRequest(null, null, this);
    }
}
