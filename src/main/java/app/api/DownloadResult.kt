/*
 * Models a download's outcome as either a finished file with its type or a failure holding the
 * error.
 */
package app.api

import android.net.Uri

/** The outcome of [DownloadManager.download]. */
sealed class DownloadResult {
    /** The finished file and its type, for opening it. */
    class Success(val uri: Uri?, val mimeType: String?) : DownloadResult()

    class Failure(val error: Throwable) : DownloadResult()
}
