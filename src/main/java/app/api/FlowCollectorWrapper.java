/*
 * Wraps a source flow so that each collection passes through a collector picked by kind. The
 * wrapper is built fresh on every collect call around the downstream collector, and the source is
 * then collected once through it. Only the default branch needs the source to be a StateFlow.
 */
package app.api;

import app.content.ContentStateCollector;
import app.content.LoginEventCollector;
import app.tordelor.di.ComponentCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Kinds 0 to 3 wrap the collector in a matching type. They pass the suspend marker through and
 * otherwise return Unit.
 */
public final class FlowCollectorWrapper implements Flow {

    /**
     * Collected as a plain Flow for kinds 0 to 3; for every other kind it must be a StateFlow, or
     * the default branch fails at the cast.
     */
    public final Flow source;

    /**
     * Set once in the constructor, so a given instance always takes the same branch of collect.
     */
    public final int switching_field;

    public FlowCollectorWrapper(Flow source, int kind) {
        this.switching_field = kind;
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.switching_field) {
            case 0:
                // Each collect call gets its own wrapper, so two collections of this flow never
                // share a TransformCollector.
                TransformCollector item = new TransformCollector(flowCollector);
                Object itemResult = this.source.collect(item, continuation);
                if (itemResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return itemResult;
                }
                return Unit.INSTANCE;
            case 1:
                LoginEventCollector loginCollector = new LoginEventCollector(flowCollector);
                Object loginResult = this.source.collect(loginCollector, continuation);
                if (loginResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return loginResult;
                }
                return Unit.INSTANCE;
            case 2:
                ContentStateCollector stateCollector = new ContentStateCollector(flowCollector);
                Object stateResult = this.source.collect(stateCollector, continuation);
                if (stateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return stateResult;
                }
                return Unit.INSTANCE;
            // Kind 3 is the last explicit case; a new kind needs its own case above default, since
            // default assumes a StateFlow source and always reports suspension.
            case 3:
                ComponentCollector componentCollector = new ComponentCollector(flowCollector);
                Object componentResult = this.source.collect(componentCollector, continuation);
                if (componentResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return componentResult;
                }
                return Unit.INSTANCE;
            // Every other kind, negative ones included, casts source to StateFlow. It always returns
            // the suspend marker, whatever the source call returned.
            default:
                ((StateFlow) this.source).collect(new ContentInitializer(flowCollector), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
