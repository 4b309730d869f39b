/*
 * Adapts a source flow by wrapping each downstream collector in a collector chosen by kind, so
 * every value reaches the downstream collector through that wrapper. Kind 0 uses
 * MappedValueCollector and kind 2 uses EventCollector. Kind 1 treats the source as a StateFlow
 * with a SharedValueCollector, and any other kind treats it as a MutableStateFlow with an
 * UpdateCollector.
 */
package app.api;

import app.events.EventCollector;
import app.updates.UpdateCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowCollector implements Flow {
    public final Flow source;
    /**
     * Fixed at construction; any value other than 0, 1 and 2, negative ones included, takes the
     * MutableStateFlow branch, whose cast fails if source is not one.
     */
    public final int switching_field;

    public FlowCollector(Flow source, int kind) {
        this.switching_field = kind;
        this.source = source;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        // Kinds 0 and 2 pass the source's suspend marker through and otherwise return Unit.
        if (this.switching_field == 0) {
            Object result = this.source.collect(new MappedValueCollector(flowCollector), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        } else if (this.switching_field == 2) {
            Object result = this.source.collect(new EventCollector(flowCollector), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        } else if (this.switching_field != 1) {
            ((MutableStateFlow) this.source).collect(new UpdateCollector(flowCollector), continuation);
            // A state flow's collect never completes normally, so this branch reports suspension
            // whatever the call returned.
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        } else {
            ((StateFlow) this.source).collect(new SharedValueCollector(flowCollector), continuation);
            // This branch behaves like the one above, but casts the source to StateFlow instead of
            // MutableStateFlow.
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
