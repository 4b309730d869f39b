/*
 * Keeps one pending callback between asking for a permission and hearing the answer. The activity
 * must pass its result to handleResult, and the callback is dropped once it has been answered.
 */
package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/**
 * Asks for a runtime permission (POST_NOTIFICATIONS) and hands the answer, which the activity
 * receives in onRequestPermissionsResult, to the callback given with the request.
 */
object NotificationPermissions {
    const val REQUEST_CODE = 4201

    private var pendingCallback: PermissionCallback? = null

    fun requestPermission(activity: Activity, permission: String, callback: PermissionCallback) {
        // Only one callback is held: a second request made before the answer replaces the first,
        // and the first is never told.
        pendingCallback = callback
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
    }

    fun handleResult(grantResults: IntArray, requestCode: Int) {
        // Results of other requests are not ours
        if (requestCode != REQUEST_CODE) return
        val callback = pendingCallback ?: return
        // Cleared before the call, so a callback that asks again keeps its new pending callback.
        pendingCallback = null
        // An empty result means the request was interrupted, which counts as denied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            callback.onGranted?.invoke()
        else
            callback.onDenied?.invoke()
    }
}
