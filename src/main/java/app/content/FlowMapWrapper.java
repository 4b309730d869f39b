/*
 * Flow that wraps the downstream collector in a MappingCollector when kind is 0, and in a
 * FilteringCollector for any other kind, before collecting the upstream flow. Each branch returns
 * Unit when collection finishes without suspending, and otherwise passes the suspension marker up.
 */
package app.content;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapWrapper implements Flow {
    
    public final int kind;
    /**
     * The upstream is collected again on every collect call, so each collector gets its own pass.
     */
    public final Flow upstream;

    public FlowMapWrapper(Flow flow, int i) {
        this.kind = i;
        this.upstream = flow;
    } 
    
    @Override 
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                Object collect = upstream.collect(new MappingCollector<>(flowCollector), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            default:
                Object collect2 = upstream.collect(new FilteringCollector<>(flowCollector), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
