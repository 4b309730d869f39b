package app.api;

/**
 * Resume state for doMenusRequest. invokeSuspend records the result and re-enters that method with
 * this object.
 */
@t4.e_2(f = "ApiRequests.kt", l = 59, m = "doMenusRequest", c = "welbemex.tordelor.api.updated.ApiRequests")
/* compiled from: ApiRequests.kt */
public final class MenusRequestContinuation extends t4.c_2 {

    public Object result;
    public final ApiRequests api;

    public int label;

    public MenusRequestContinuation(ApiRequests requests, t4.c_2 continuation) {
        super(continuation);
        this.api = requests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.api.doMenusRequest(null, this);
    }
}
