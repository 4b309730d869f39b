package app.api;

import app.content.ContentStateCollector;
import app.content.LoginEventCollector;
import app.tordelor.di.ComponentCollector;

/**
 * Kinds 0 to 3 wrap the collector in a matching type. They pass the suspend marker through and
 * otherwise return n4.l_2.a.
 */
public final class FlowCollectorWrapper implements O4.f_2 {

    public final O4.f_2 source;

    public final int switching_field;

    public FlowCollectorWrapper(O4.f_2 source, int kind) {
        this.switching_field = kind;
        this.source = source;
    }

    @Override
    public Object d(O4.g_2 flowCollector, r4.e_2 continuation) {
        switch (this.switching_field) {
            case 0:
                TransformCollector item = new TransformCollector(flowCollector);
                Object itemResult = this.source.d(item, continuation);
                if (itemResult == s4.a_2.COROUTINE_SUSPENDED) {
                    return itemResult;
                }
                return n4.l_2.a;
            case 1:
                LoginEventCollector loginCollector = new LoginEventCollector(flowCollector);
                Object loginResult = this.source.d(loginCollector, continuation);
                if (loginResult == s4.a_2.COROUTINE_SUSPENDED) {
                    return loginResult;
                }
                return n4.l_2.a;
            case 2:
                ContentStateCollector stateCollector = new ContentStateCollector(flowCollector);
                Object stateResult = this.source.d(stateCollector, continuation);
                if (stateResult == s4.a_2.COROUTINE_SUSPENDED) {
                    return stateResult;
                }
                return n4.l_2.a;
            case 3:
                ComponentCollector componentCollector = new ComponentCollector(flowCollector);
                Object componentResult = this.source.d(componentCollector, continuation);
                if (componentResult == s4.a_2.COROUTINE_SUSPENDED) {
                    return componentResult;
                }
                return n4.l_2.a;
            // Every other kind, negative ones included, casts source to O4.Z_2. It always returns
            // the suspend marker, whatever the source call returned.
            default:
                ((O4.Z_2) this.source).d(new ContentInitializer(flowCollector), continuation);
                return s4.a_2.COROUTINE_SUSPENDED;
        }
    }
}
