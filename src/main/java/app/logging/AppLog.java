/*
 * Sends app log lines to Android's Log at debug, info, warn and error levels, all under one fixed
 * tag. The two-argument error also logs the throwable's stack trace.
 */
package app.logging;

import android.util.Log;

/**
 * The app's log, written under one tag.
 */
public final class AppLog {
    private static final String TAG = "Tordelor";

    private AppLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable error, String message) {
        Log.e(TAG, message, error);
    }
}
