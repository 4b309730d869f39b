/*
 * Zero-argument factory whose construction-time kind selects which new object invoke returns.
 * Every branch builds a fresh instance.
 */
package app.api;

import java.util.LinkedHashSet;

import app.content.binding.InternalBrowserBinder;
import kotlin.jvm.functions.Function0;
import app.toolbar.usermenu.CloseUserMenuViewModelBinder;
import views.ViewBinder;
import widgets.WidgetBinder;

public final class SharedObjectFactory implements Function0<Object> {
    public final int kind;

    public SharedObjectFactory(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        // Kinds 0 to 3 are explicit. Any other value, including negatives, returns a new
        // WidgetBinder.
        switch (this.kind) {
            case 0:
                return new LinkedHashSet();
            case 1:
                return new InternalBrowserBinder();
            case 2:
                return new CloseUserMenuViewModelBinder();
            case 3:
                return new ViewBinder();
            default:
                return new WidgetBinder();
        }
    }
}
