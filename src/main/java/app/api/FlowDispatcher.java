/*
 * Builds a flow whose collection is driven by the value given at construction. Kind 0 follows a
 * StateFlow through a StateValueCollector, kind 1 combines an array of flows straight into the
 * downstream collector, and any other kind collects a FlowMapWrapper through a
 * ConstantStateCollector.
 */
package app.api;

import app.combined.CombineTransform;
import app.combined.FlowArrayFactory;
import app.content.ConstantStateCollector;
import app.content.FlowMapWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * The type of value depends on kind: a StateFlow for 0, a flow array for 1, and a FlowMapWrapper
 * otherwise. A mismatch fails at the cast.
 */
public final class FlowDispatcher implements Flow {
    public final Object value;
    public final int switching_field;

    public FlowDispatcher(Object configInitializer, int kind) {
        this.switching_field = kind;
        this.value = configInitializer;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.switching_field) {
            case 0:
                ((StateFlow) this.value).collect(new StateValueCollector(flowCollector), continuation);
                // A state flow's collect never returns normally, so suspension is reported
                // regardless of what the call gave back.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                Flow[] flows = (Flow[]) this.value;
                // The same array is passed as the flows and given to the factory.
                Object combined = CombineKt.combineInternal(flowCollector, flows, new FlowArrayFactory(flows), new CombineTransform(3, null), continuation);
                // Only the suspend marker is passed back; a combine that has finished becomes
                // Unit, so callers see a normal completion.
                if (combined == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return combined;
                }
                return Unit.INSTANCE;
            default:
                // A new collector is made for each collect call and wraps the downstream one
                // before the wrapper is collected.
                ConstantStateCollector stateCollector = new ConstantStateCollector(flowCollector);
                FlowMapWrapper wrapper = (FlowMapWrapper) this.value;
                Object result = wrapper.collect(stateCollector, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
        }
    }
}
