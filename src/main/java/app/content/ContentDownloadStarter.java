/*
 * Starts a download for a navigation request when the request's target has a URL. startDownload
 * reads the URL synchronously and, if there is one, launches a StartDownloadContinuation in the
 * stored scope. It returns before any download work runs. The facade, result handler, snackbar
 * helper and application context are stored here, and the launched coroutine receives this
 * instance.
 */
package app.content;

import android.content.Context;

import download.DownloadManagerFacade;
import download.DownloadResultHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import snackbar.SnackbarHelper;

public final class ContentDownloadStarter {
    public final CoroutineScope    coroutineScope;
    public final Context           context;
    public final DownloadManagerFacade downloadManager;
    public final DownloadResultHandler downloadResultHandler;
    public final SnackbarHelper    snackbarHelper;

    public ContentDownloadStarter(final Context context, final CoroutineScope coroutineScope, final DownloadManagerFacade facade, final DownloadResultHandler downloadResultHandler, final SnackbarHelper snackbarHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(facade, "downloadManagerFacade");
        Intrinsics.checkNotNullParameter(downloadResultHandler, "downloadResultHandler");
        Intrinsics.checkNotNullParameter(snackbarHelper, "snackbarHelper");

        this.coroutineScope = coroutineScope;
        downloadManager = facade;
        this.downloadResultHandler = downloadResultHandler;
        this.snackbarHelper = snackbarHelper;
        // Keeps the application context instead of the one passed in, so the launched work never
        // holds on to a shorter-lived context.
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        this.context = appContext;
    }

    public final boolean startDownload(final Navigator contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");

        String url = contentRequest.target.getUrl();
        // With no URL nothing is launched and false is returned. A true result means only that the
        // coroutine was launched, not that the download succeeded.
        if (url == null) {
            return false;
        }

        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartDownloadContinuation(this, url, (Continuation) null));
        return true;
    }
}
