package app.api;

import A4.l_2;

import android.content.SharedPreferences;

import app.storage.PreferencesProvider;

public final class AppPreferences {
    public final PreferencesProvider preferencesProvider;

    public AppPreferences(PreferencesProvider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
        // Clears the stored hello response on creation.
        String[] strArr = {"helloResponseJson"};
        SharedPreferences.Editor edit = ((SharedPreferences) preferencesProvider.get()).edit();
        for (int i = 0; i < 1; i++) {
            edit.remove(strArr[i]);
        }
        // apply writes asynchronously, so a load right after construction reads the in-memory
        // state.
        edit.apply();
    }

    /**
     * A null value or a null serializer result leaves any existing entry untouched. It does not
     * remove it.
     */
    public final <T> void save(String str, T value, l_2<? super T, String> serializer) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.preferencesProvider.get()).edit();
        if (value != null) {
            String str2 = serializer.invoke(value);
            if (str2 != null) {
                edit.putString(str, str2);
            }
        }
        edit.apply();
    }

    /**
     * Returns null when the key is absent. The parser only ever sees stored strings.
     */
    public final <T> T load(String str, l_2<? super String, ? extends T> parser) {
        String string = ((SharedPreferences) this.preferencesProvider.get()).getString(str, (String) null);
        if (string != null) {
            return parser.invoke(string);
        }
        return null;
    }
}
