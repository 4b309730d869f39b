/*
 * Enqueues a system download and checks its row every 500 ms until it succeeds, fails or
 * disappears. Each of those outcomes is returned as a DownloadResult rather than thrown. The file
 * name is guessed from the URL alone, and the MIME type from the URL's extension.
 */
package app.api

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import app.R
import app.logging.AppLog
import kotlinx.coroutines.delay

/**
 * Downloads a URL through the system download manager into the app's external files dir, and
 * waits for it to finish. The system shows the download's progress notification.
 */
class DownloadManager(private val context: Context) {

    suspend fun download(url: String): DownloadResult {
        val downloads = context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        val request = android.app.DownloadManager.Request(Uri.parse(url))
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, null))
        val id = downloads.enqueue(request)
        // There is no timeout: the loop ends only on success, failure or a missing row, or when
        // the calling coroutine is cancelled at delay. Cancellation leaves the system download
        // running.
        while (true) {
            // use closes each cursor before the next check, including on return.
            downloads.query(android.app.DownloadManager.Query().setFilterById(id)).use { cursor ->
                // A download removed while waiting (cancelled from the notification) has no row.
                if (!cursor.moveToFirst()) {
                    return DownloadResult.Failure(DownloadException(context.getString(R.string.download_failed)))
                }
                when (cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS))) {
                    android.app.DownloadManager.STATUS_SUCCESSFUL -> {
                        val localUri = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI))
                        // Derived from the URL's extension, not from the server, and null when the
                        // extension is absent or unknown.
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
                        return DownloadResult.Success(Uri.parse(localUri), mimeType)
                    }
                    android.app.DownloadManager.STATUS_FAILED ->
                        return DownloadResult.Failure(DownloadException(context.getString(R.string.download_failed)))
                    else -> {
                        // Pending, running and paused downloads all land here; progress is only
                        // logged, and the total reads -1 until the size is known.
                        val bytes = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        val total = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        AppLog.debug("Downloaded $bytes of $total bytes of $url")
                    }
                }
            }
            delay(POLL_INTERVAL_MS)
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 500L
    }
}
