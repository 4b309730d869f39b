package app.api;

import app.flow.CollectorState;
import app.flow.DelegatingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kind 0 needs an ApiStateFlow source and an ApiStateHolder argument. Other kinds need a flow
 * source and a CollectorState argument. A mismatch throws ClassCastException on collect.
 */
public final class ForwardingFlow implements Flow {
    public final int kind;
    public final Flow source;
    public final Object argument;

    public ForwardingFlow(Flow source, Object argument, int kind) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object d = ((ApiStateFlow) this.source).collect(new ForwardingCollector(collector, (ApiStateHolder) this.argument), continuation);
                // The suspension marker is returned as is. A finished collection returns Unit.
                if (d != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return d;
            default:
                Object d2 = this.source.collect(new DelegatingCollector(collector, (CollectorState) this.argument), continuation);
                if (d2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return d2;
        }
    }
}
