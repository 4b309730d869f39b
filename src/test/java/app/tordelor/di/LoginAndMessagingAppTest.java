/*
 * Runs the full app graph against the StandInSiteServer and checks three flows. A hello that
 * requires login puts the login page on top of the active pipeline. A messaging app link after
 * login opens in the messaging tab. Device registration stores the messaging session, and
 * unregistering clears it. The graph is read from ComponentHolder.cachedComponent, and await()
 * idles the main looper between polls so work collected there keeps moving. stop() stops Koin and
 * clears the cached component so the next test builds a new graph.
 */
package app.tordelor.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import app.content.HandleAppLinkAction;
import app.content.LoginWorkflowStarter;
import app.content.Navigator;
import app.content.PipelineState;
import app.links.AppLink;
import app.login.LoginEvent;
import app.pipeline.PipelineItem;
import app.request.RequestOptions;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import kgourl.KgoUrl;
import kgourl.KgoUrlCreator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import siteserver.StandInSiteServer;
import welbemex.tordelor.activity.ModuleActivity;
import welbemex.tordelor.communicate.CommunicateSessionData;

/** The app against the stand-in site server: the login its hello asks for, messaging links, the messaging session. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndMessagingAppTest {
    private final StandInSiteServer server = new StandInSiteServer();

    @After
    public void stop() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
        ComponentHolder.cachedComponent = null;
    }

    /**
     * Up to 200 rounds of idle plus 20 ms, about four seconds; it throws on timeout so a missing
     * value fails here with a clear message.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private AppGraph startedWithHello() throws Exception {
        // Nothing here builds the graph; it must already be cached when this runs.
        AppGraph graph = ComponentHolder.cachedComponent;
        await(graph.apiStateHolder.hello::getValue);
        return graph;
    }

    @Test
    public void aHelloRequiringLoginShowsTheLoginPage() throws Exception {
        String base = server.start(8765);
        // Set after the server starts but before the activity is built, so the first hello already
        // requires login.
        server.setLoginRequired(true);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ModuleActivity.class);
        Robolectric.buildActivity(ModuleActivity.class, main).setup();
        AppGraph graph = startedWithHello();

        String shown = await(() -> {
            PipelineState state = (PipelineState) graph.contentPipelineController.pipelineState.getValue();
            // A negative activePipelineIndex means no tab is active yet, so the lookup is skipped
            // instead of indexing with it.
            PipelineItem active = state.activePipelineIndex < 0 ? null : state.pipelines.get(state.activePipelineIndex);
            String url = active == null ? null : active.pipeline.getTop().target.getUrl();
            // Returning null for any other page keeps await polling until the login page is on
            // top.
            return url != null && url.endsWith("/pages/login") ? url : null;
        });
        assertEquals(base + "pages/login", shown);
    }

    @Test
    public void afterALoginAMessagingLinkShowsInTheMessagingTab() throws Exception {
        String base = server.start(8765);
        AppGraph graph = startedWithHello();
        // Emitting Completed marks the login done before the messaging tab is looked up.
        graph.loginEvents.tryEmit(LoginEvent.Completed.INSTANCE);
        LoginWorkflowStarter starter = graph.getLoginWorkflowStarter();
        // Index 1 is the messaging tab, the same position where ApiStateHolderTest finds the tab
        // id "messaging" in the served hello.
        assertEquals(Integer.valueOf(1),
                BuildersKt.<Integer>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> starter.findMessagingIndex(c)));

        String page = base + "pages/thread";
        KgoUrl url = KgoUrlCreator.INSTANCE.create(page);
        // The app link names the messaging module, so HandleAppLinkAction sends the navigator into
        // that tab's pipeline instead of the active one.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new HandleAppLinkAction(starter,
                new AppLink(Uri.parse("tordelor://app/tordelor_messaging/thread")), new Navigator(url, new RequestOptions(page))).invoke(c));
        PipelineState state = await(() -> {
            PipelineState current = (PipelineState) graph.contentPipelineController.pipelineState.getValue();
            // A count of 2 means the thread page was pushed on top of the tab's first page, and
            // the index shows the messaging tab became active.
            return current.activePipelineIndex == 1 && current.pipelines.get(1).pipeline.count.getValue() == 2 ? current : null;
        });
        assertEquals(page, state.pipelines.get(1).pipeline.getTop().target.getUrl());
    }

    @Test
    public void registeringStoresThenUnregisteringClearsTheMessagingSession() throws Exception {
        server.start(8765);
        AppGraph graph = startedWithHello();
        Map<String, List<String>> device = Map.of("device_id", List.of("device-1"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> graph.apiStateHolder.registerDevice(device, c));
        CommunicateSessionData session = graph.communicateSessionRepository.getCommunicateSessionData();
        assertNotNull(session);
        assertEquals("device-1", session.deviceId);
        // tokenExpires is compared with the current time in seconds, so the stored expiry is a
        // Unix time in seconds that lies in the future.
        assertTrue(session.tokenExpires > System.currentTimeMillis() / 1000L);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> graph.apiStateHolder.unregisterDevice(device, c));
        // After unregistering, the repository returns null rather than an empty session.
        assertNull(graph.communicateSessionRepository.getCommunicateSessionData());
    }
}
