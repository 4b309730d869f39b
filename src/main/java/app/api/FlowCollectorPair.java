/*
 * Lets a source flow be collected through one of two collectors that each receive both the
 * downstream collector and the ApiStateHolder passed in at construction.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Kind 0 collects with ApiStateCollector and any other kind with ApiStateUpdateCollector, both
 * given the same holder. The suspend marker is passed through; otherwise Unit is returned.
 */
public final class FlowCollectorPair implements Flow {
    public final Flow source;
    /**
     * Every collection shares this one holder: each collect call builds a fresh collector but
     * hands it this same instance.
     */
    public final ApiStateHolder transform;
    public final int switching_field;

    public FlowCollectorPair(Flow source, ApiStateHolder apiStateHolder, int kind) {
        this.switching_field = kind;
        this.source = source;
        this.transform = apiStateHolder;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        if (this.switching_field == 0) {
            Object result = this.source.collect(new ApiStateCollector(flowCollector, this.transform), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // Reached for every kind except 0, negative values included.
        Object updateResult = this.source.collect(new ApiStateUpdateCollector(flowCollector, this.transform), continuation);
        if (updateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateResult;
        }
        return Unit.INSTANCE;
    }
}
