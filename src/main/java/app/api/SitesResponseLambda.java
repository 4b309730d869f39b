/*
 * Suspend lambda that receives a SitesApiResponse and saves it in the owner's storage under the
 * key sitesResponseJson. It never suspends: each call builds a fresh instance holding the
 * response, runs it once and returns Unit.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiSequencer$_sites$3", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class SitesResponseLambda extends SuspendLambda implements Function2<SitesApiResponse, Continuation<? super Unit>, Object> {
    public Object value;
    public final ApiStateHolder owner;

    public SitesResponseLambda(ApiStateHolder owner, Continuation<? super SitesResponseLambda> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the argument into a new instance instead of this one, so concurrent invocations
        // do not share value.
        SitesResponseLambda lambda = new SitesResponseLambda(this.owner, (Continuation) continuation);
        lambda.value = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda was started with a failed result, before the value is touched.
        ResultKt.throwOnFailure(obj);
        SitesApiResponse sitesApiResponse = (SitesApiResponse) this.value;
        // The response is saved together with a SiteListMapper built with kind 0.
        this.owner.getStorage().save("sitesResponseJson", sitesApiResponse, new SiteListMapper(0));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(SitesApiResponse sitesApiResponse, Continuation<? super Unit> continuation) {
        // The Unit argument only starts the body. The real input travels in the value field set by
        // create.
        return ((SitesResponseLambda) (Object) create(sitesApiResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
