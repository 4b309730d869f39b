package app.api;

import O4.f_2;
import O4.g_2;
import O4.i_2;

import app.flow.CollectorState;
import app.flow.DelegatingCollector;

import r4.e_2;

/**
 * kind 0 needs an ApiStateFlow source and an ApiStateHolder argument. Other kinds need an i_2
 * source and a CollectorState argument. A mismatch throws ClassCastException on collect.
 */
public final class ForwardingFlow implements f_2 {
    public final int kind;
    public final f_2 source;
    public final Object argument;

    public ForwardingFlow(f_2 source, Object argument, int kind) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object d(g_2 collector, e_2 continuation) {
        switch (this.kind) {
            case 0:
                Object d = ((ApiStateFlow) this.source).d(new ForwardingCollector(collector, (ApiStateHolder) this.argument), continuation);
                // The suspension marker is returned as is. A finished collection returns n4.l_2.a.
                if (d != s4.a_2.COROUTINE_SUSPENDED) {
                    return n4.l_2.a;
                }
                return d;
            default:
                Object d2 = ((i_2) this.source).d(new DelegatingCollector(collector, (CollectorState) this.argument), continuation);
                if (d2 != s4.a_2.COROUTINE_SUSPENDED) {
                    return n4.l_2.a;
                }
                return d2;
        }
    }
}
