package welbemex.tordelor.useragent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's default shared preferences for code that has no Context. Null until the
 * application calls init.
 */
public final class UserAgentProvider {
    private static SharedPreferences preferences;

    private UserAgentProvider() {
    }

    public static void init(Context context) {
        // Same file as Android's default shared preferences, mode private.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    /** The user agent pages are loaded with; null keeps the WebView's own. */
    public static String getUserAgent() {
        return null;
    }
}
