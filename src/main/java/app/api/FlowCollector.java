package app.api;

import app.events.EventCollector;
import app.updates.UpdateCollector;

/**
 * Wraps source in a collector chosen by kind.
 */
public final class FlowCollector implements O4.f_2 {
    public final O4.f_2 source;
    public final int switching_field;

    public FlowCollector(O4.f_2 source, int kind) {
        this.switching_field = kind;
        this.source = source;
    }

    @Override
    public Object d(O4.g_2 flowCollector, r4.e_2 continuation) {
        // Kinds 0 and 2 pass the source's suspend marker through and otherwise return n4.l_2.a.
        if (this.switching_field == 0) {
            Object result = ((O4.M_2) this.source).d(new MappedValueCollector(flowCollector), continuation);
            if (result == s4.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
            return n4.l_2.a;
        } else if (this.switching_field == 2) {
            Object result = ((O4.L_2) this.source).d(new EventCollector(flowCollector), continuation);
            if (result == s4.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
            return n4.l_2.a;
        } else if (this.switching_field != 1) {
            ((O4.m0_2) this.source).d(new UpdateCollector(flowCollector), continuation);
            return s4.a_2.COROUTINE_SUSPENDED;
        } else {
            ((O4.Z_2) this.source).d(new SharedValueCollector(flowCollector), continuation);
            return s4.a_2.COROUTINE_SUSPENDED;
        }
    }
}
