/*
 * Two static helpers. getPreferences opens a private preferences file named after the package
 * through TordelorApplication's Context, and getUserAgent always returns null.
 */
package welbemex.tordelor.useragent;

import android.content.Context;
import android.content.SharedPreferences;

import welbemex.tordelor.application.TordelorApplication;

/**
 * The app's default shared preferences, for code that has no Context.
 */
public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static SharedPreferences getPreferences() {
        // Same file as Android's default shared preferences, mode private.
        Context context = TordelorApplication.getAppContext();
        // For package "a.b" this opens "a.b_preferences".
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The user agent pages are loaded with; null keeps the WebView's own. */
    public static String getUserAgent() {
        return null;
    }
}
