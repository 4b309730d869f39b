/*
 * Clears the WebView's session cookies when the app's task is removed, then stops. onTaskRemoved
 * is the only place cookies are cleared here. stopSelf then leads to onDestroy, which resets
 * isRunning, so the flag reads true only while an instance is alive.
 */
package welbemex.tordelor.cookies

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.webkit.CookieManager

/**
 * Started while the app is in the foreground; clears the WebView's session cookies once the app's
 * task is removed (the user swiped the app away). Declared with stopWithTask="false" so that
 * onTaskRemoved is delivered.
 */
class AppExitCookieCleanupService : Service() {

    companion object {
        /** True from onCreate to onDestroy. */
        var isRunning = false
            /**
             * Only the service's own lifecycle methods write the flag; other code can read it but
             * not change it.
             */
            private set
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The null argument asks for no result callback; only session cookies go, persistent ones
        // stay.
        CookieManager.getInstance().removeSessionCookies(null)
        stopSelf()
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }
}
