/*
 * Flow that passes an upstream flow through one of three collector wrappers chosen by kind. Kind 0
 * uses ChannelFlowCollector, kind 1 uses SharedFlowCollector, and any other kind uses
 * ContentRequestCollector over an upstream that must be a StateFilterFlow. Every branch wraps the
 * downstream collector, so values reach it only through the chosen wrapper.
 */
package app.content;

import app.content.binding.ContentRequestCollector;
import app.state.SharedFlowCollector;
import app.state.StateFilterFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {
    public final int kind;
    
    public final Flow upstream;

    public FlowCollectorWrapper(Flow flow, int i) {
        this.kind = i;
        this.upstream = flow;
    }
    
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                Object collect = upstream.collect(new ChannelFlowCollector<>(flowCollector), continuation);
                // When collection finishes without suspending, Unit is returned; otherwise the
                // suspension marker is passed up so the caller resumes later.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                // a shared flow never completes its collection
                upstream.collect(new SharedFlowCollector<>(flowCollector), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                // Any kind other than 0 or 1 casts the upstream to StateFilterFlow, so another
                // flow type throws ClassCastException here.
                Object collect2 = ((StateFilterFlow) upstream).collect(new ContentRequestCollector<>(flowCollector), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
