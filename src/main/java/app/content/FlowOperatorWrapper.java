/*
 * Flow that passes an upstream flow through one of three collector wrappers chosen by kind. Kind 0
 * uses ContentStateCollector, kind 1 uses ErrorCollector, and any other kind uses
 * ApiStateCollector over an upstream that must be a MutableStateFlow. Downstream values reach the
 * caller's collector only through the chosen wrapper.
 */
package app.content;

import app.api.ApiStateCollector;
import app.errors.ErrorCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowOperatorWrapper implements Flow {

    public final int kind;
    public final Flow upstream;

    public FlowOperatorWrapper(Flow flow, int i) {
        this.kind = i;
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                ContentStateCollector contentStateCollector = new ContentStateCollector<>(flowCollector);
                Object collect = upstream.collect(contentStateCollector, continuation);
                // When collection finishes without suspending, Unit is returned; otherwise the
                // suspension marker is passed up.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                ErrorCollector errorCollector = new ErrorCollector<>(flowCollector);
                Object collect2 = upstream.collect(errorCollector, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
            default:
                // a state flow never completes its collection
                ((MutableStateFlow) upstream).collect(new ApiStateCollector<>(flowCollector), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
