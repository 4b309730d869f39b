/*
 * Downloads a URL in the given coroutine scope while a progress snackbar is shown. On success it
 * opens the result in another app through an ACTION_VIEW intent; on failure it logs the error and
 * may show a toast. A file-scheme result is first copied into filesDir/shared of the handler's
 * context and handed out as a FileProvider content Uri, while any other scheme is passed on
 * unchanged.
 */
package app.content

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.R
import app.api.DownloadException
import app.api.DownloadManager
import app.api.DownloadResult
import app.api.DownloadResultHandler
import app.config.AppPrefs
import app.logging.AppLog
import app.messages.Toasts
import app.ui.SnackbarHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentDownloader(
    private val coroutineScope: CoroutineScope,
    private val downloadManager: DownloadManager,
    private val downloadResultHandler: DownloadResultHandler,
    private val snackbarHelper: SnackbarHelper,
    private val context: Context,
) {

    fun startDownload(url: String) {
        coroutineScope.launch {
            // The snackbar is created on the main thread, and after withContext returns the
            // download runs on whatever dispatcher coroutineScope uses.
            val snackbar = withContext(Dispatchers.Main) {
                snackbarHelper.show(
                    SnackbarHelper.Progress(
                        message = context.getString(R.string.downloading_progress_message)
                    )
                )
            }
            val result = downloadManager.download(url)
            // Dismissed before the result is examined, so the snackbar is removed for success and
            // failure alike.
            snackbar.dismiss()
            when (result) {
                is DownloadResult.Success -> {
                    val handlerContext = downloadResultHandler.context
                    val downloadUri = result.uri
                    // Stays null when the download has no Uri or a file Uri has no path, and the
                    // intent is then built with no data but still carries the mime type.
                    var contentUri: Uri? = null
                    if (downloadUri != null) {
                        // file:// Uris are exposed to other apps through the FileProvider
                        if (downloadUri.scheme == "file") {
                            val path = downloadUri.path
                            if (path != null) {
                                val file = File(path)
                                val sharedDir = File(handlerContext.filesDir, "shared")
                                if (!sharedDir.exists()) {
                                    sharedDir.mkdirs()
                                }
                                // The download is copied to a file of the same name inside
                                // filesDir/shared, which the content Uri points at.
                                val sharedFile = File(sharedDir, file.name)
                                // With overwrite set, a later download of the same name replaces
                                // the earlier copy, so two downloads named report.pdf both end up
                                // at filesDir/shared/report.pdf and the second wins.
                                file.copyTo(sharedFile, overwrite = true)
                                AppLog.debug("New file ok ${sharedFile.absolutePath}")
                                // The authority is the package name plus .FileAuthority and must
                                // match a FileProvider declared for the app whose paths cover the
                                // shared directory, otherwise getUriForFile throws
                                // IllegalArgumentException.
                                contentUri = FileProvider.getUriForFile(
                                    handlerContext,
                                    AppPrefs.packageName() + ".FileAuthority",
                                    sharedFile,
                                )
                            } else {
                                AppLog.debug("No path in Uri $downloadUri")
                            }
                            AppLog.debug("Converted download Uri $downloadUri to content Uri: $contentUri")
                        } else {
                            AppLog.debug("Not converting download Uri $downloadUri to content Uri")
                            contentUri = downloadUri
                        }
                    }
                    AppLog.debug("Attempting to open downloaded file: $contentUri")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(contentUri, result.mimeType)
                    // NEW_TASK lets the activity start from a context that is not an activity, and
                    // the read grant lets the viewing app open the content Uri.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    try {
                        handlerContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        AppLog.error(e, "Unable to open file")
                        Toasts.show(
                            downloadResultHandler.resources.getString(R.string.error_no_app_to_handle_file_type)
                        )
                    }
                }
                is DownloadResult.Failure -> {
                    val error = result.error
                    AppLog.error(error, "Download error")
                    // Errors of other types are only logged, and a DownloadException with no
                    // message shows no toast.
                    if (error is DownloadException) {
                        error.message?.let { Toasts.show(it) }
                    }
                }
            }
        }
    }
}
