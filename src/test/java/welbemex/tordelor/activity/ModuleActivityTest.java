/*
 * Launches ModuleActivity through the manifest's launcher intent against a local site server on
 * port 8765. It checks the whole app: the screen it builds, the tab colours, cookie clean-up on
 * resume, the reset of cached replies, URL navigation, downloads and page refresh. Each test
 * launches once through launch(), which settles the looper while the server answers on other
 * threads. stop() closes the activity and clears the global context and the cached AppGraph, so
 * each test builds its graph from scratch.
 */
package welbemex.tordelor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.util.Map;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.tordelor.di.AppGraph;
import app.tordelor.di.ComponentHolder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import siteserver.StandInSiteServer;
import welbemex.tordelor.R;
import welbemex.tordelor.cookies.AppExitCookieCleanupService;

/** The app started through its manifest's launcher intent, against the stand-in site server. */
@RunWith(RobolectricTestRunner.class)
public class ModuleActivityTest {
    /**
     * The server is started before every test and stopped after it, on the fixed port that every
     * URL here uses.
     */
    private final StandInSiteServer server = new StandInSiteServer();
    private ActivityController<ModuleActivity> controller;

    @Before
    public void startServer() throws Exception {
        server.start(8765);
    }

    @After
    public void stop() {
        // controller is still null if a test failed before launch reached buildActivity.
        if (controller != null) controller.close();
        // Clearing the global context and ComponentHolder.cachedComponent together means the next
        // test starts with neither.
        GlobalContext.INSTANCE.stopKoin();
        ComponentHolder.cachedComponent = null;
        server.stop();
    }

    private ModuleActivity launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager which activity answers the launcher intent, so the test fails
        // if the manifest names another one.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(ModuleActivity.class.getName(), name);
        // setup() takes the activity through create, start, resume and visible, with the launcher
        // intent as its intent.
        controller = Robolectric.buildActivity(ModuleActivity.class, main.setClassName(app, name)).setup();
        settle();
        return controller.get();
    }

    static void settle() throws InterruptedException {
        // Runs the main looper and then sleeps 25 ms, 20 times, about half a second in all, so
        // replies from other threads can post back; the final idle runs whatever the last round
        // posted.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launchShowsTheSiteScreenAndAsksForNotifications() throws Exception {
        ModuleActivity activity = launch();
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        // The bottom_navigation container holds the BottomNavigationView as its first child.
        BottomNavigationView bar = (BottomNavigationView) ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        Menu tabs = bar.getMenu();
        // Expects exactly two tabs, in this order.
        assertEquals(2, tabs.size());
        assertEquals("Home", tabs.getItem(0).getTitle().toString());
        assertEquals("Messages", tabs.getItem(1).getTitle().toString());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.navigation_drawer)).isDrawerOpen(GravityCompat.START));
        // Once loading has settled, the content frame has moved past the splash to the tabbed
        // content.
        assertTrue(((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0).getId() == R.id.tabbed_content);
        // Launch also asks for POST_NOTIFICATIONS, which is the last permission request the
        // activity made.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aSelectedTabInTheToolbarColourStaysReadableOnALightBar() throws Exception {
        // The checked state, used to read the selected item's colour from the tint list.
        int[] selected = {android.R.attr.state_checked};
        ModuleActivity activity = launch();
        BottomNavigationView bar = (BottomNavigationView) ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        // At launch, the selected icon tint has this fixed value.
        assertEquals(0xFF1A3A5F, bar.getItemIconTintList().getColorForState(selected, 0));

        // A toolbar colour as light as the bar's white: the selected tab is black.
        server.setToolbarColor("#F4F1E8");
        // refresh on the cached graph fetches the site again with the new toolbar colour, and
        // settle lets the reply arrive.
        ComponentHolder.cachedComponent.refresh();
        settle();
        assertEquals(Color.BLACK, bar.getItemIconTintList().getColorForState(selected, 0));
    }

    @Test
    public void cookieCleanUpStartsOnResumeOnlyWhenTheManifestAsksForIt() throws Exception {
        // The app's manifest asks for it.
        ModuleActivity activity = launch();
        // The first resume, at launch, already starts the clean-up service, because the packaged
        // manifest's meta-data asks for it.
        assertEquals(AppExitCookieCleanupService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        Bundle metaData = new Bundle();
        // The value is padded and in capitals, and the service must still start, so the reader has
        // to accept this form.
        metaData.putString("IsEnabledAggressiveSessionCookieClearance", " TRUE ");
        // Replaces the application meta-data in the shadow package manager, so the next resume
        // reads the new value.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        // Pausing and then resuming runs the check again.
        controller.pause().resume();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(AppExitCookieCleanupService.class.getName(), started.getComponent().getClassName());

        // With the key gone, the next resume must start nothing.
        metaData.clear();
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void appSwitchResetForgetsTheCachedRepliesAndTheSite() throws Exception {
        launch();
        AppGraph graph = ComponentHolder.cachedComponent;
        // The store behind the API state holder, where cached replies are saved under named keys.
        SharedPreferences preferences = graph.apiStateHolder.getStorage().preferences.getValue();
        // Launch has saved the site config reply.
        assertTrue(preferences.contains("siteConfigResponseJson"));
        // reset must drop both cached replies and mark that a site has to be chosen again.
        graph.reset();
        assertFalse(preferences.contains("siteConfigResponseJson"));
        assertFalse(preferences.contains("menusResponseJson"));
        assertTrue(graph.apiStateHolder.siteSelectionRequired.getValue());
    }

    @Test
    public void tabsBackAndLinksGoThroughThePipelines() throws Exception {
        ModuleActivity activity = launch();
        // Every page comes from the local server; shownUrl reads the base URL of the last HTML the
        // WebView was given.
        String base = "http://localhost:8765/";
        assertEquals(base + "tabs/home", shownUrl(activity));
        BottomNavigationView bar = (BottomNavigationView) ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        // The item with id 1 opens the messaging tab.
        bar.findViewById(1).performClick();
        settle();
        assertEquals(base + "tabs/messaging", shownUrl(activity));

        // The custom-scheme link is mapped onto the site's base, with its query marking it as
        // internal.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tordelor://pages/about")));
        settle();
        assertEquals(base + "pages/about?_kgourl_type=internal&_kgourl_navigationparent=internal", shownUrl(activity));
        // Choosing the tab again leaves the linked page for the tab's own URL.
        bar.findViewById(1).performClick();
        settle();
        assertEquals(base + "tabs/messaging", shownUrl(activity));

        // A web link on the same host opens inside the app, on top of the messaging tab.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "pages/campus")));
        settle();
        // The first back returns from the linked page to the messaging tab, and the second back
        // returns to home.
        activity.onBackPressed();
        settle();
        assertEquals(base + "tabs/messaging", shownUrl(activity));
        activity.onBackPressed();
        settle();
        assertEquals(base + "tabs/home", shownUrl(activity));
        assertFalse(activity.isFinishing());
        // Only back from home, with nothing behind it, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDownloadLinkInAPageDownloadsTheFileAndKeepsThePage() throws Exception {
        ModuleActivity activity = launch();
        String file = "http://localhost:8765/files/guide.txt";
        WebView webView = activity.findViewById(R.id.web_view);
        // Calls the WebView client as the WebView would for a tapped link to a file; true means
        // the client handles the link and the WebView does not load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(file); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }));
        settle();
        // The page shown stays the home tab.
        assertEquals("http://localhost:8765/tabs/home", shownUrl(activity));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download manager received its first request, for the file's URL.
        assertEquals(Uri.parse(file), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    @Test
    public void theRefreshButtonFetchesTheLoadedPageAgain() throws Exception {
        ModuleActivity activity = launch();
        WebView webView = activity.findViewById(R.id.web_view);
        // The number of times the server has served the home tab so far.
        int loads = server.hits("/tabs/home");
        // Before the WebView reports the page loaded, the controls do nothing.
        activity.findViewById(R.id.internal_browser_control_refresh_button).performClick();
        settle();
        assertEquals(loads, server.hits("/tabs/home"));

        // The shadow keeps the last HTML handed to the WebView together with its base URL, which
        // is what onPageFinished then reports.
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(webView).getLastLoadDataWithBaseURL();
        // Reporting the page as finished is what makes the controls act.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shown.baseUrl);
        activity.findViewById(R.id.internal_browser_control_refresh_button).performClick();
        settle();
        // Refresh fetches the page from the server once more and gives the WebView a new load.
        assertEquals(loads + 1, server.hits("/tabs/home"));
        assertNotSame(shown, shadowOf(webView).getLastLoadDataWithBaseURL());
    }

    /**
     * Pages are identified by the base URL of the latest loadDataWithBaseURL call, not by a URL
     * the WebView navigated to.
     */
    private static String shownUrl(ModuleActivity activity) {
        WebView webView = activity.findViewById(R.id.web_view);
        return shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl;
    }
}
