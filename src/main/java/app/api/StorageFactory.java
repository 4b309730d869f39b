/*
 * Zero-argument factory whose construction-time kind selects the object invoke returns: a new set,
 * a new page binder, a new screen binder or the global preferences.
 */
package app.api;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;

import browser.BrowserPageBinder;
import core.AppGlobals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import screens.ScreenBinder;

public final class StorageFactory implements Function0<Object> {
    public final int kind;

    public StorageFactory(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LinkedHashSet();
            case 1:
                return new BrowserPageBinder();
            case 2:
                return new ScreenBinder();
            default:
                // Any kind other than 0, 1 or 2 returns the global preferences object rather than
                // a new instance.
                SharedPreferences preferences = AppGlobals.getGlobalPreferences();
                // Throws instead of returning null if the global preferences are missing.
                Intrinsics.checkNotNullExpressionValue(preferences, "getGlobalPreferences(...)");
                return preferences;
        }
    }
}
