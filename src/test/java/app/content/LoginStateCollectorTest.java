/*
 * Checks how LoginStateCollector and LoginWorkflow turn login inputs into ContentState values.
 * hello() builds a HelloResponse whose only set parts are the login requirement, site id "site",
 * LOGIN_URL and an untabbed layout. workflow() wraps that response in a LoginWorkflow with empty
 * inputs. state() runs one emit through a collector under runBlocking and returns the first state
 * passed downstream. response() builds a ResponseState whose LoginState carries PAGE_URL only for
 * LOGIN and a null URL otherwise.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import app.api.AuthenticationInfo;
import app.api.HelloResponse;
import app.api.LoginState;
import app.api.Untabbed;
import app.login.LoginEvent;
import app.tordelor.di.TordelorDependencies;
import java.util.ArrayList;
import java.util.List;
import kgourl.KgoUrl;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginStateCollectorTest {
    private static final String LOGIN_URL = "https://site.test/login";
    private static final String PAGE_URL = "https://site.test/pages/a";

    private static HelloResponse hello(boolean loginRequired) {
        return new HelloResponse(null, null, null, null, null, null,
                new AuthenticationInfo(loginRequired, false, "site", LOGIN_URL, null), Untabbed.INSTANCE, List.of(), List.of(), null);
    }

    private static LoginWorkflow workflow(HelloResponse hello, Flow<LoginEvent> events) {
        return new LoginWorkflow(FlowKt.emptyFlow(), events, () -> hello,
                new TordelorDependencies.AppLinks(StateFlowKt.MutableStateFlow(null)), url -> new KgoUrl(url, "https://site.test/"));
    }

    private static ContentState state(HelloResponse hello, WorkflowState value) throws Exception {
        List<ContentState> out = new ArrayList<>();
        // The downstream lambda only records states, so emit's output can be read after
        // runBlocking returns; out.get(0) throws if emit produced nothing.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new LoginStateCollector<WorkflowState>(
                (state, c2) -> { out.add(state); return Unit.INSTANCE; }, workflow(hello, FlowKt.emptyFlow())).emit(value, c));
        return out.get(0);
    }

    private static ResponseState response(LoginState.Type type, boolean prompt, String siteId) {
        return new ResponseState(new LoginState(type, prompt, type == LoginState.Type.LOGIN ? PAGE_URL : null, siteId));
    }

    @Test
    public void idleOpensTheLoginPageOnlyWhenTheHelloRequiresLogin() throws Exception {
        assertEquals(new OpenUrlState(LOGIN_URL), state(hello(true), Idle.INSTANCE));
        // A hello without login still yields a state, ResolvedState with null, rather than none.
        assertEquals(new ResolvedState(null), state(hello(false), Idle.INSTANCE));
    }

    @Test
    public void aLoginWithPromptAsksForTheLoginOnTheSameSiteElseNavigates() throws Exception {
        HelloResponse hello = hello(true);
        // The response's site id matches the hello's "site", so the prompt is kept as
        // AuthSuccessLoginRequired; with "other" the collector navigates to PAGE_URL instead.
        assertEquals(new AuthSuccessLoginRequired(hello), state(hello, response(LoginState.Type.LOGIN, true, "site")));
        NavigateState other = (NavigateState) state(hello, response(LoginState.Type.LOGIN, true, "other"));
        assertEquals(PAGE_URL, other.getNavigator().target.getUrl());
    }

    @Test
    public void aLogoutOpensTheLoginPageWhenTheSiteRequiresLoginElseNothing() throws Exception {
        assertEquals(new OpenUrlState(LOGIN_URL), state(hello(true), response(LoginState.Type.LOGOUT, false, "site")));
        // A logout on a site without login gives NoState, not the ResolvedState that idle gives.
        assertEquals(NoState.INSTANCE, state(hello(false), response(LoginState.Type.LOGOUT, false, "site")));
    }

    @Test
    public void aCompletedLoginIsIdleAndAStartedOneWithoutLoginIsNothing() throws Exception {
        // Both input flows are finite, so the states flow completes and toList returns.
        LoginWorkflow workflow = workflow(hello(true), FlowKt.flowOf(new LoginEvent.Started(null), LoginEvent.Completed.INSTANCE));
        List<?> states = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.toList(workflow.getStates(), new ArrayList<>(), c));
        // Exactly one state comes out for the two events: the login page; neither Started with a
        // null value nor Completed adds a state of its own.
        assertEquals(List.of(new OpenUrlState(LOGIN_URL)), states);
    }
}
