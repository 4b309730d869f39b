/*
 * Shows an indefinite snackbar in whatever activity the monitor returns and hands it back to the
 * caller, who must dismiss it, since it has no timeout.
 */
package app.ui

import com.google.android.material.snackbar.Snackbar
import welbemex.tordelor.activity.ActivityLifecycleMonitor

/** Shows snackbars in the current activity. */
class SnackbarHelper(private val activityMonitor: ActivityLifecycleMonitor) {

    /** A snackbar that stays up until the work it tells of is done and dismisses it. */
    class Progress(val message: String)

    suspend fun show(progress: Progress): Snackbar {
        /**
         * The activity may take a suspension to obtain. The snackbar is anchored on that
         * activity's content root, android.R.id.content.
         */
        val activity = activityMonitor.getActivity()
        return Snackbar.make(activity.findViewById(android.R.id.content), progress.message, Snackbar.LENGTH_INDEFINITE)
            .also { it.show() }
    }
}
