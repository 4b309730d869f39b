/*
 * Zero-argument factory that returns one of four results depending on the kind fixed at
 * construction.
 */
package app.api;

import java.util.LinkedHashSet;

import core.AppGlobals;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlowKt;
import app.toolbar.usermenu.UserMenuViewBinder;

public final class ServiceFactory implements Function0<Object> {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LinkedHashSet();
            case 1:
                // Returns the shared default from AppGlobals rather than a new object.
                return AppGlobals.getDefault();
            case 2:
                return new UserMenuViewBinder(1);
            default:
                // Any kind above 2, or a negative one, gets a new MutableStateFlow starting at
                // false on every call.
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
        }
    }
}
