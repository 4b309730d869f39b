/*
 * Zero-argument factory whose kind, fixed at construction, selects one of six results each time
 * invoke runs. Most branches build a new object per call. Kind 2 returns the shared Themes.DEFAULT
 * constant, and kind 4 returns the global preferences object.
 */
package app.api;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;

import app.content.binding.BrowserControlsBinder;
import common.FontSpec;
import core.AppGlobals;
import data.DataBinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import theme.Themes;

public final class ConfigFactory implements Function0<Object> {
    public final int kind;

    public ConfigFactory(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        // Kinds 0 to 4 pick a specific result. Every other value, negatives included, falls to the
        // default and yields a new DataBinder.
        switch (this.kind) {
            case 0:
                return new LinkedHashSet();
            case 1:
                return new FontSpec(FontSpec.Weight.MEDIUM, 500.0f);
            case 2:
                return Themes.DEFAULT;
            case 3:
                return new BrowserControlsBinder();
            case 4:
                SharedPreferences preferences = AppGlobals.getGlobalPreferences();
                // Fails immediately if the global preferences are null, so callers never receive
                // null from this branch.
                Intrinsics.checkNotNullExpressionValue(preferences, "getGlobalPreferences(...)");
                return preferences;
            default:
                return new DataBinder();
        }
    }
}
