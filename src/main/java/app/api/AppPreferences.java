/*
 * Stores and reads string values in lazily obtained SharedPreferences, with each caller supplying
 * the conversion to and from String. The constructor forces the lazy value, so the preferences are
 * opened at construction rather than on the first save or load.
 */
package app.api;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class AppPreferences {
    public final Lazy<SharedPreferences> preferences;

    public AppPreferences(Lazy<SharedPreferences> preferences) {
        this.preferences = preferences;
        // Clears the stored hello response on creation.
        String[] strArr = {"helloResponseJson"};
        SharedPreferences.Editor edit = preferences.getValue().edit();
        for (int i = 0; i < 1; i++) {
            edit.remove(strArr[i]);
        }
        edit.apply();
    }

    public final <T> void save(String str, T value, Function1<? super T, String> serializer) {
        SharedPreferences.Editor edit = this.preferences.getValue().edit();
        // A null value or a null serialized string writes nothing, so any existing entry for the
        // key stays; apply still runs on the empty edit.
        if (value != null) {
            String str2 = serializer.invoke(value);
            if (str2 != null) {
                edit.putString(str, str2);
            }
        }
        edit.apply();
    }

    public final <T> T load(String key, Function1<? super String, ? extends T> parser) {
        String string = this.preferences.getValue().getString(key, null);
        if (string != null) {
            return parser.invoke(string);
        }
        return null;
    }
}
