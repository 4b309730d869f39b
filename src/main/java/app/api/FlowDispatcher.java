package app.api;

import app.combined.CombineTransform;
import app.combined.FlowArrayFactory;
import app.content.ConstantStateCollector;
import app.content.FlowMapWrapper;

/**
 * The type of value depends on kind: O4.Z_2 for 0, a flow array for 1, and a FlowMapWrapper
 * otherwise. A mismatch fails at the cast.
 */
public final class FlowDispatcher implements O4.f_2 {
    public final Object value;
    public final int switching_field;

    public FlowDispatcher(Object configInitializer, int kind) {
        this.switching_field = kind;
        this.value = configInitializer;
    }

    @Override
    public Object d(O4.g_2 flowCollector, r4.e_2 continuation) {
        switch (this.switching_field) {
            case 0:
                ((O4.Z_2) this.value).d(new StateValueCollector(flowCollector), continuation);
                return s4.a_2.COROUTINE_SUSPENDED;
            case 1:
                O4.f_2[] flowArr = (O4.f_2[]) this.value;
                // The same array is given to the factory and passed again as the last argument.
                Object combined = P4.n_2.a(new FlowArrayFactory(flowArr), new CombineTransform(3, null), flowCollector, continuation, flowArr);
                if (combined == s4.a_2.COROUTINE_SUSPENDED) {
                    return combined;
                }
                return n4.l_2.a;
            default:
                ConstantStateCollector stateCollector = new ConstantStateCollector(flowCollector);
                FlowMapWrapper wrapper = (FlowMapWrapper) this.value;
                Object result = wrapper.d(stateCollector, continuation);
                if (result == s4.a_2.COROUTINE_SUSPENDED) {
                    return result;
                }
                return n4.l_2.a;
        }
    }
}
