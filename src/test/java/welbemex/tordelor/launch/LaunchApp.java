package welbemex.tordelor.launch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import siteserver.StandInSiteServer;

/**
 * Starts the app the way a user would, on this machine where Robolectric is the device: the
 * stand-in site server answers on the site URL, the manifest's launcher activity comes up, and the
 * visible view tree is printed (and saved as a PNG when graphics are native). Then it takes the
 * actions of -Dlaunch.actions in order, a view tree after each:
 *   tap:ID (a view id), text:TEXT (the view showing that text), back, view:URL (a VIEW intent),
 *   grant:PERMISSION (granted in the system settings), location:LAT/LON (a GPS fix).
 * The site server prints each request it gets, and each service the app starts is printed.
 * Not a test of its own: tools/run-app.sh runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class LaunchApp {
    /**
     * One server per test instance: launch starts it on port 8765, and stop frees it after the
     * test, including when launch has thrown.
     */
    private final StandInSiteServer server = new StandInSiteServer();
    /** What settle draws the window into. */
    private Bitmap frame;
    /** The last page each WebView was reported finished with. */
    private final Map<WebView, ShadowWebView.LoadDataWithBaseURL> finishedPages = new WeakHashMap<>();

    @After
    public void stop() {
        // JUnit runs this even after a failure; stopping the global Koin context lets a later test
        // in the same JVM start one again.
        GlobalContext.INSTANCE.stopKoin();
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        // Switched on before start, so the requests of the app's first moments are printed too.
        server.setPrintRequests(true);
        server.start(8765);
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // This is the same query a home screen makes, limited to this app's package.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        // With several launcher activities, the first one the package manager returns is the one
        // started.
        String name = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // Makes the launch intent explicit, so the activity receives an intent naming its own
        // component, as one from a launcher does.
        main.setClassName(context, name);

        // Screenshots go to launch.out, which defaults to target/screenshots under the working
        // directory. The result of mkdirs is not checked, so an unwritable folder only fails when
        // show writes a PNG.
        File out = new File(System.getProperty("launch.out", "target/screenshots"));
        out.mkdirs();
        // setup() takes the activity through create, start and resume until it is visible. The
        // try-with-resources closes the controller once the loop ends or breaks.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, main).setup()) {
            Activity activity = controller.get();
            settle(activity);
            show(activity, new File(out, "0-launch.png"));
            int step = 0;
            // An unset or empty property splits into one blank entry, which is skipped, so the run
            // then shows only the launch screen. For example, tap:login,text:Sign in,back gives
            // three steps.
            for (String action : System.getProperty("launch.actions", "").split(",")) {
                if (action.isBlank()) continue;
                System.out.println("== " + action);
                // This is everything after the first colon, trimmed. For back, which has no colon,
                // indexOf gives -1 and arg is the whole word, which is not used. A location such
                // as 59.4/18.1 keeps its slash for the split below.
                String arg = action.substring(action.indexOf(':') + 1).trim();
                if (action.startsWith("tap:")) {
                    // getIdentifier returns 0 for a name it does not know. That case is caught
                    // before findViewById, so an unknown id is reported by name.
                    int id = activity.getResources().getIdentifier(arg, "id", activity.getPackageName());
                    View view = id == 0 ? null : activity.findViewById(id);
                    if (view == null) throw new IllegalArgumentException("no view with id " + arg);
                    view.performClick();
                } else if (action.startsWith("text:")) {
                    // A showing popup, such as a menu, is a separate window outside the decor
                    // view, so it is searched first and the activity behind it second.
                    PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                    View view = popup != null && popup.isShowing() ? findText(popup.getContentView(), arg) : null;
                    if (view == null) view = findText(activity.getWindow().getDecorView(), arg);
                    if (view == null) throw new IllegalArgumentException("no view showing " + arg);
                    view.performClick();
                } else if (action.equals("back")) {
                    activity.onBackPressed();
                } else if (action.startsWith("view:")) {
                    // Delivers the URL to the running activity as a new intent, as a link opened
                    // while the app is up, instead of starting a second instance.
                    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)));
                } else if (action.startsWith("grant:")) {
                    // The user leaves for the system settings, grants the permission, comes back.
                    controller.pause().stop();
                    // Settling while stopped lets the work posted by onPause and onStop run before
                    // the permission changes, as it would while the user is away.
                    settle(activity);
                    // arg is the short name: ACCESS_FINE_LOCATION becomes
                    // android.permission.ACCESS_FINE_LOCATION.
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + arg);
                    controller.restart().resume();
                } else if (action.startsWith("location:")) {
                    // The argument is LAT/LON, such as 59.4/18.1. A missing slash throws
                    // ArrayIndexOutOfBoundsException and a non-number throws
                    // NumberFormatException, either of which ends the run.
                    String[] latLon = arg.split("/");
                    Location fix = new Location(LocationManager.GPS_PROVIDER);
                    fix.setLatitude(Double.parseDouble(latLon[0]));
                    fix.setLongitude(Double.parseDouble(latLon[1]));
                    // The fix goes to the listeners registered with the shadow LocationManager, so
                    // it reaches the app only while the app has updates requested.
                    Shadows.shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
                } else {
                    throw new IllegalArgumentException("unknown action " + action);
                }
                // Settling first lets a finish() caused by the action take effect before
                // isFinishing is checked.
                settle(activity);
                if (activity.isFinishing()) {
                    System.out.println("== the activity finished");
                    break;
                }
                // Files are numbered from 1 after 0-launch, and each run of non-alphanumeric
                // characters becomes one underscore: tap:login_button gives
                // 1-tap_login_button.png.
                show(activity, new File(out, (++step) + "-" + action.replaceAll("[^A-Za-z0-9]+", "_") + ".png"));
            }
        }
    }

    /**
     * Lets the main looper run, with time for the site server's replies and for animations, and
     * draws the window each step, as a device does (a drawer moves only when drawn). Each page a
     * WebView is given is reported finished to its WebViewClient, as a device's WebView does.
     */
    private void settle(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // Twenty rounds advance the looper clock by about a second and also wait about a second of
        // real time, so replies that arrive on the server's own threads can be posted back
        // meanwhile.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            // The bitmap is recreated only when the window size changes. Math.max(1, …) keeps
            // createBitmap from throwing on a width or height of 0 before the first layout.
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            }
            // Drawing each round matters because some views advance their animations only when
            // drawn.
            root.draw(new Canvas(frame));
            finishPages(root);
        }
        // A final idle, without advancing time, runs whatever the last round posted.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Walks the whole view tree. Only pages given through loadDataWithBaseURL are seen here. put
     * returns the previously recorded page, so onPageFinished is called only when the page object
     * differs from the last one. A page is recorded even when no client is set yet, so a client
     * set later is not told about it. The WeakHashMap keeps no destroyed WebView alive.
     */
    private void finishPages(View view) {
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            ShadowWebView.LoadDataWithBaseURL page = Shadows.shadowOf(webView).getLastLoadDataWithBaseURL();
            if (page != null && finishedPages.put(webView, page) != page && Shadows.shadowOf(webView).getWebViewClient() != null) {
                Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, page.baseUrl);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) finishPages(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Searches depth first, in child order, for a visible view whose text or content description
     * equals text exactly; invisible and gone subtrees are skipped. A match is replaced by its
     * nearest clickable ancestor unless it is clickable itself, so a label inside a clickable row
     * clicks the row. A matching root is returned unchanged.
     */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found.isClickable() || !(found.getParent() instanceof View) ? found : clickableParent(found);
            }
        }
        return null;
    }

    private static View clickableParent(View view) {
        View current = view;
        while (!current.isClickable() && current.getParent() instanceof View) current = (View) current.getParent();
        return current.isClickable() ? current : view;
    }

    private static void show(Activity activity, File png) throws Exception {
        // getNextStartedService removes each intent it returns, so every service is printed once,
        // at the first step after it started.
        for (Intent service; (service = Shadows.shadowOf(activity).getNextStartedService()) != null; ) {
            System.out.println("== service started: " + service.getComponent().getClassName());
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
        // The top-level call uses an indent of two spaces, and each level below adds two more.
        dump(root, "  ");
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("== popup window");
            dump(popup.getContentView(), "  ");
        }
        // Only Robolectric's native graphics mode draws real pixels; in any other mode, show stops
        // after the text dump.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Prints one line per visible view: the class, then the id name, the text, WebView page or
     * content description, then [left,top widthxheight] relative to the parent. Hidden views are
     * skipped together with their children.
     */
    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Resource ids have a nonzero package byte in the top 8 bits. Ids made at run time, such
        // as those from View.generateViewId, have 0 there and no entry name, so they are not
        // looked up.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Newlines are escaped so each view stays on one output line.
            if (text != null && text.length() > 0) line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
        } else if (view instanceof WebView) {
            // Robolectric's WebView draws nothing: show which page it was given.
            ShadowWebView.LoadDataWithBaseURL page = Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            if (page != null) line.append(" page=").append(page.baseUrl);
        } else if (view.getContentDescription() != null) {
            line.append(" (").append(view.getContentDescription()).append(')');
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
            .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }
}
