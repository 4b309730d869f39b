/*
 * Wraps a source flow so that each collection runs through a collector built around one
 * ApiStateHolder: kind 0 uses a StateCollector, and any other kind uses a KeyMapCollector. collect
 * builds a fresh collector on each call, so separate collections share only the holder, not
 * collector state.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    /**
     * 0 picks StateCollector; every other value picks KeyMapCollector.
     */
    public final int kind;
    public final Flow source;
    public final ApiStateHolder holder;

    public TransformingFlow(Flow source, ApiStateHolder holder, int kind) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                StateCollector stateCollector = new StateCollector(collector, this.holder);
                Object d = this.source.collect(stateCollector, continuation);
                // The suspension marker must be passed up so the caller suspends. Any other result
                // means collection finished, and Unit is returned.
                if (d != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return d;
            default:
                KeyMapCollector keyMapCollector = new KeyMapCollector(collector, this.holder);
                Object d2 = this.source.collect(keyMapCollector, continuation);
                if (d2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return d2;
        }
    }
}
