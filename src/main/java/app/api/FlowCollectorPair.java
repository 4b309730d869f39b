package app.api;

/**
 * Kind 0 collects with ApiStateCollector and any other kind with ApiStateUpdateCollector, both
 * given the same holder. The suspend marker is passed through; otherwise n4.l_2.a is returned.
 */
public final class FlowCollectorPair implements O4.f_2 {
    public final O4.L_2 source;
    public final ApiStateHolder transform;
    public final int switching_field;

    public FlowCollectorPair(O4.L_2 source, ApiStateHolder apiStateHolder, int kind) {
        this.switching_field = kind;
        this.source = source;
        this.transform = apiStateHolder;
    }

    @Override
    public Object d(O4.g_2 flowCollector, r4.e_2 continuation) {
        if (this.switching_field == 0) {
            Object result = this.source.d(new ApiStateCollector(flowCollector, this.transform), continuation);
            if (result == s4.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
            return n4.l_2.a;
        }
        Object updateResult = this.source.d(new ApiStateUpdateCollector(flowCollector, this.transform), continuation);
        if (updateResult == s4.a_2.COROUTINE_SUSPENDED) {
            return updateResult;
        }
        return n4.l_2.a;
    }
}
