package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the locals of ApiStateHolder.doHelloRequest alive across its suspension points. Each resume
 * re-enters that method with null arguments.
 */
@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiStateHolder", f = "ApiStateHolder.kt", l = {529, 550, 558}, m = "doHelloRequest")
public final class DoHelloRequestContinuation extends ContinuationImpl {
    public L4.p_2 continuation;
    public Object input;
    public HelloState sites;
    public Object result;
    public Object response;
    public int label;
    public final ApiStateHolder owner;

    public DoHelloRequestContinuation(ApiStateHolder continuation, ContinuationImpl params) {
        super(params);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label flags a resume rather than a first call.
        this.label |= 0x80000000;
        return ApiStateHolder.doHelloRequest(owner, null, null, this);
    }
}
