/*
 * Binds a TabbedContentViewModel to a plain FrameLayout and drives a ContentPipeline over two tab
 * pipelines, news and info. Their pages come from an in-process HTTP server that echoes the
 * request path in the body. Tabs are switched by replacing the PipelineState in the shared
 * MutableStateFlow, and navigation goes through each PipelineItem's router. WebView callbacks are
 * invoked directly on the client taken from Robolectric's shadow. assertShown() polls until the
 * WebView's last loadDataWithBaseURL has the expected base URL and a body holding the path, which
 * shows the page was fetched over HTTP and handed to the WebView as data. Links opened outside are
 * read back as ACTION_VIEW intents from the application shadow.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.content.Config;
import app.content.Navigator;
import app.content.PipelineState;
import app.content.UrlOpener;
import app.content.binding.TabbedContentViewModel;
import app.content.binding.WebViewViewModel;
import app.pipeline.ContentPipelineCreator;
import app.pipeline.PipelineItem;
import app.request.RequestOptions;
import app.web.JavaScriptCallbackPayload;
import com.sun.net.httpserver.HttpServer;
import errors.ApiError;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import jb.BindingAdapters;
import kgourl.KgoUrlCreator;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import viewmodels.ScreenTestActivity;
import welbemex.tordelor.R;
import welbemex.tordelor.databinding.WebViewViewModelBinding;

/** Tabs show the top page of their pipelines in a WebView, fetched from a local site. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ContentPipelineTest {
    private HttpServer server;
    private String base;
    private PipelineItem news;
    private PipelineItem info;
    private MutableStateFlow<PipelineState> state;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private ContentPipeline pipeline;
    private FrameLayout root;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Echoing the request URI lets assertShown check that the body came from the requested
            // path, not only that the base URL was set.
            byte[] body = ("<html><body>" + exchange.getRequestURI() + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // KgoUrlCreator is a shared singleton, so it is initialised with this run's base before
        // any URL is created from it.
        KgoUrlCreator.INSTANCE.init(base, "tordelor");
        ContentPipelineCreator creator = new ContentPipelineCreator();
        news = creator.create(new Config(KgoUrlCreator.INSTANCE.create(base + "news"), "news"));
        info = creator.create(new Config(KgoUrlCreator.INSTANCE.create(base + "info"), "info"));
        // Index 0 makes news the active tab at the start.
        state = StateFlowKt.MutableStateFlow(new PipelineState(Arrays.asList(news, info), 0));
        TabbedContentViewModel tabbedContent = new TabbedContentViewModel(FlowKt.emptyFlow());
        pipeline = new ContentPipeline(scope, state, tabbedContent,
                new UrlOpener(RuntimeEnvironment.getApplication()), url -> { }, new OkHttpClient());
        ScreenTestActivity activity = Robolectric.setupActivity(ScreenTestActivity.class);
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // Binding the view model to root makes the tab views appear under it, which is where
        // webView() looks.
        BindingAdapters.bindViewModel(root, tabbedContent);
    }

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        server.stop(0);
    }

    @Test
    public void eachTabShowsTheTopPageOfItsPipeline() throws Exception {
        assertShown("news");
        // A new PipelineState with index 1 over the same pipelines switches the tab without
        // touching either pipeline's pages.
        state.setValue(new PipelineState(state.getValue().pipelines, 1));
        assertShown("info");
        state.setValue(new PipelineState(state.getValue().pipelines, 0));
        assertShown("news");
        news.router.navigate(navigator("news/story"));
        assertShown("news/story");
        // handleBack returns true when it popped a page; here it removes news/story and leaves
        // news on top.
        assertTrue(news.pipeline.handleBack());
        assertShown("news");

        // A page that cannot be fetched (nothing listens on port 1) is taken off again: back has no
        // unseen step.
        String nowhere = "http://127.0.0.1:1/gone";
        // The failed page is pushed through the router like any other page, so its removal is the
        // pipeline's own reaction to the failed fetch.
        news.router.navigate(new Navigator(KgoUrlCreator.INSTANCE.create(nowhere), new RequestOptions(nowhere)));
        // Polls up to 500 times, about five seconds plus idle time, until only the first page is
        // left; if that never happens the handleBack check below fails.
        for (int i = 0; i < 500 && news.pipeline.getPages().getValue().size() > 1; i++) {
            idle();
            Thread.sleep(10);
        }
        // false means nothing is left to pop: the failed page is gone and news is the only page.
        assertFalse(news.pipeline.handleBack());
    }

    @Test
    public void siteLinksGoThroughThePipelineOthersOpenOutside() throws Exception {
        assertShown("news");
        WebView webView = webView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // true means the client took over the load instead of letting the WebView follow the link;
        // a site link is pushed as a second page.
        assertTrue(client.shouldOverrideUrlLoading(webView, request(base + "news/story")));
        assertShown("news/story");
        assertEquals(2, news.pipeline.getPages().getValue().size());
        // An outside link is also taken over, but it is opened with a view intent and no page is
        // pushed.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://elsewhere.example/page")));
        assertOpenedOutside("https://elsewhere.example/page");
    }

    @Test
    public void loadStatesAndScriptsReachTheWebView() throws Exception {
        assertShown("news");
        WebView webView = webView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The WebView sits directly inside the SwipeRefreshLayout, whose spinner follows the
        // page's load state.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) webView.getParent();
        client.onPageStarted(webView, base + "news", null);
        idle();
        assertTrue(swipe.isRefreshing());
        // A connection error on the main-frame request ends the loading state, so the spinner
        // stops.
        client.onReceivedError(webView, request(base + "news"), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "refused"; }
        });
        idle();
        assertFalse(swipe.isRefreshing());
        client.onPageFinished(webView, base + "news");
        idle();
        // The active tab's page is told it is shown once it has loaded.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("triggerPageShow"));
        // The binding on the swipe layout holds the page's WebViewViewModel, which is where
        // callback payloads are posted.
        WebViewViewModel page = ((WebViewViewModelBinding) DataBindingUtil.getBinding(swipe)).getViewModel();
        page.javaScriptCallbackPayload.setValue(new JavaScriptCallbackPayload(7, null, new ApiError(404, null, "gone")));
        idle();
        // The script passes the callback id 7, then the error as JSON with only code and message,
        // and last the payload's null value, so the argument order differs from the constructor's.
        assertEquals("tordelor.nativeAPICallback(7, {\"code\":404,\"message\":\"gone\"}, null)",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void browserControlsActOnTheWebView() throws Exception {
        assertShown("news");
        WebView webView = webView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        View back = root.findViewById(R.id.internal_browser_control_back_button);
        client.onPageFinished(webView, base + "news");
        idle();
        // After the first load there is no history to go back to, so the back button is disabled.
        assertFalse(back.isEnabled());
        shadowOf(webView).pushEntryToHistory(base + "news");
        shadowOf(webView).pushEntryToHistory(base + "news#more");
        // With two history entries, doUpdateVisitedHistory makes the controls read canGoBack again
        // and enables back.
        client.doUpdateVisitedHistory(webView, base + "news#more", false);
        idle();
        assertTrue(back.isEnabled());
        back.performClick();
        idle();
        root.findViewById(R.id.internal_browser_control_forward_button).performClick();
        idle();
        // The shadow counts calls instead of moving through history, so back and forward are each
        // checked as one invocation.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(1, shadowOf(webView).getGoForwardInvocations());
        root.findViewById(R.id.internal_browser_control_open_external_button).performClick();
        idle();
        // Open-external sends the current page, the news URL, out as a view intent.
        assertOpenedOutside(base + "news");
    }

    private Navigator navigator(String path) {
        return new Navigator(KgoUrlCreator.INSTANCE.create(base + path), new RequestOptions(base + path));
    }

    private void assertShown(String path) throws InterruptedException {
        String url = base + path;
        // Five seconds of wall time bound the wait for the HTTP fetch, which runs off the main
        // thread.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            WebView webView = webView();
            if (webView != null && shadowOf(webView).getLastLoadDataWithBaseURL() != null
                    && url.equals(shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl)) {
                // Checked only once the base URL matches, so a wrong body fails at once instead of
                // polling on.
                assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("/" + path));
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("not shown: " + url);
    }

    private void assertOpenedOutside(String url) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one; a
        // null intent makes getAction throw a NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private WebView webView() {
        return root.findViewById(R.id.web_view);
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture and no redirect, the request a user tapping a link
        // produces; headers are null.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * idle runs only tasks already due on the main looper; delayed ones need idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
