/*
 * Passes a tapped download link through DownloadRequestListener into a ContentDownloader built
 * from the app's own helpers, and Robolectric's DownloadManager shadow records the request. setUp
 * registers an ActivityLifecycleMonitor before building PlainActivity, so SnackbarHelper can show
 * the progress snackbar in that activity. Each test sets the recorded request's status with
 * finish(). The downloader picks the status up once the main looper advances a second. On success
 * it opens the file with an ACTION_VIEW intent, and on failure it shows a toast.
 */
package app.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import adapters.DownloadRequestListener;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import app.api.DownloadManager;
import app.api.DownloadResultHandler;
import app.ui.SnackbarHelper;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import app.tordelor.di.ComponentHolder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import welbemex.tordelor.R;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.activity.PlainActivity;

/** A download link tapped in a page: the system download, its progress snackbar, and the file opened or the error shown. */
@RunWith(RobolectricTestRunner.class)
public class ContentDownloaderTest {
    private static final String URL = "http://localhost/files/report.pdf";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();
    /**
     * MainScope runs on the main looper, so the downloader only makes progress when the test idles
     * that looper.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private PlainActivity activity;
    private ShadowDownloadManager downloads;

    @Before
    public void setUp() {
        // Registered before the activity is built so the monitor sees it created and resumed;
        // otherwise the snackbar helper would have no known activity.
        app.registerActivityLifecycleCallbacks(monitor);
        activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
        downloads = shadowOf((android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The helpers get the application, so the downloader enqueues into the shadowed system
        // service. The listener call passes content length 3, which matches the three bytes the
        // success test writes.
        ContentDownloader downloader = new ContentDownloader(scope, new DownloadManager(app),
                new DownloadResultHandler(app, app.getResources()), new SnackbarHelper(monitor), app);
        // The page's WebView hands the tapped link to this listener.
        new DownloadRequestListener(downloader::startDownload).onDownloadStart(URL, "agent", null, "application/pdf", 3);
        // Idling lets the downloader enqueue request 0 and show its snackbar before any test reads
        // either.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        app.unregisterActivityLifecycleCallbacks(monitor);
        GlobalContext.INSTANCE.stopKoin();
        ComponentHolder.cachedComponent = null;
    }

    /** Lets the system "finish" request 0 with the given status; the downloader's next poll sees it. */
    private void finish(int status) {
        // Request 0 is the only request, the one enqueued in setUp.
        shadowOf(downloads.getRequest(0)).setStatus(status);
        // idleFor runs main-looper tasks due within the next second, which covers the downloader's
        // next status check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void downloadsShowsProgressAndOpensTheFile() throws Exception {
        assertEquals(Uri.parse(URL), shadowOf(downloads.getRequest(0)).getUri());
        TextView snackbarText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.downloading_progress_message), snackbarText.getText().toString());

        byte[] content = {1, 2, 3};
        // The file is placed in the external downloads directory before the status turns
        // successful, because on success the downloader takes it from there.
        Files.write(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "report.pdf").toPath(), content);
        finish(android.app.DownloadManager.STATUS_SUCCESSFUL);

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The opened URI names a file under shared/ in the app's files directory, which the last
        // assertion checks holds the same bytes.
        assertEquals(Uri.parse("content://welbemex.tordelor.FileAuthority/shared/report.pdf"), open.getData());
        assertEquals("application/pdf", open.getType());
        assertArrayEquals(content, Files.readAllBytes(new File(app.getFilesDir(), "shared/report.pdf").toPath()));
    }

    @Test
    public void failedDownloadShowsTheError() {
        finish(android.app.DownloadManager.STATUS_FAILED);

        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        // A failure starts no activity, so no viewer opens.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
