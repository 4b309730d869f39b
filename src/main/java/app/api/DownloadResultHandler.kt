package app.api

import android.content.Context
import android.content.res.Resources

/** What a finished download is stored and opened with: the app's files dir and strings. */
class DownloadResultHandler(val context: Context, val resources: Resources)
