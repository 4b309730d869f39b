package app.api;

import O4.L_2;
import O4.f_2;
import O4.g_2;

import r4.e_2;

/**
 * kind 0 wraps the collector in a StateCollector. Any other kind wraps it in a KeyMapCollector.
 * Both share holder.
 */
public final class TransformingFlow implements f_2 {
    public final int kind;
    public final L_2 source;
    public final ApiStateHolder holder;

    public TransformingFlow(L_2 source, ApiStateHolder holder, int kind) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }

    @Override
    public final Object d(g_2 collector, e_2 continuation) {
        switch (this.kind) {
            case 0:
                StateCollector stateCollector = new StateCollector(collector, this.holder);
                Object d = this.source.d(stateCollector, continuation);
                // The suspension marker must be passed up so the caller suspends. Any other result
                // means collection finished, and n4.l_2.a is returned.
                if (d != s4.a_2.COROUTINE_SUSPENDED) {
                    return n4.l_2.a;
                }
                return d;
            default:
                KeyMapCollector keyMapCollector = new KeyMapCollector(collector, this.holder);
                Object d2 = this.source.d(keyMapCollector, continuation);
                if (d2 != s4.a_2.COROUTINE_SUSPENDED) {
                    return n4.l_2.a;
                }
                return d2;
        }
    }
}
