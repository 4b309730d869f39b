/*
 * Builds view-layer and session objects from the AppGraph by kind: view-model dependencies, a tab
 * bar model, a login controller and a dialog presenter. The default kind performs a full reset
 * instead of building anything. The reset clears the global preferences, the current site's
 * preferences and those of every site listed in the site-id JSON. It then clears cookies through a
 * CompletionCounter that holds AppConfigProvider kind 3, the app-wide wipe, and finally drops the
 * content presenter's dialog.
 */
package app.tordelor.di;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.content.SharedPreferences;

import app.activity.ActivityProvider;
import app.content.UrlOpener;
import app.content.binding.ViewModelDependencies;
import app.content.presenter.ContentPresenter;
import app.cookies.ClearCookieStoreJob;
import app.dialog.DialogPresenter;
import app.login.LoginController;
import app.model.ContentState;
import app.prefs.CompletionCounter;
import app.prefs.SitePreferences;
import app.settings.Cookies;
import app.snackbar.SnackbarPresenter;
import app.strings.StringProvider;
import app.tabs.TabBarModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class SessionResetProvider implements Function0 {
    public final int kind;
    public final AppGraph graph;

    public SessionResetProvider(AppGraph graph, int kind) {
        this.kind = kind;
        this.graph = graph;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AppGraph appGraph = graph;
                    CoroutineScope scope = appGraph.applicationScope;
                    StringProvider strings = appGraph.strings();
                    ActivityProvider activityProvider = appGraph.activityProvider();
                    MutableSharedFlow sharedEvents = appGraph.sharedEvents;
                    SnackbarPresenter snackbarPresenter = (SnackbarPresenter) appGraph.snackbarPresenter.a();
                    Flow<ContentState> contentFlow = appGraph.contentFlow();
                    MutableSharedFlow contentEvents = appGraph.contentEvents;
                    MutableSharedFlow navigationEvents = appGraph.navigationEvents;
                    UrlOpener urlOpener = (UrlOpener) appGraph.urlOpener.a();
                    AppGraph.OpenUrlReference openUrl = new AppGraph.OpenUrlReference(1, urlOpener, UrlOpener.class, "open",
                            "open(Ljava/lang/String;)V", 0);
                    // Gives the dependencies a factory that builds a JavaScriptBridge from a
                    // view-model scope and a payload callback.
                    ViewModelFactory viewModelFactory = new ViewModelFactory(appGraph);
                    AppGraph.ViewModelDependenciesAction dependenciesAction = new AppGraph.ViewModelDependenciesAction(appGraph,
                            null);
                    SharedFlow resumedActivity = appGraph.activityProvider().resumedActivity;
                    return new ViewModelDependencies(scope, strings, activityProvider, sharedEvents, snackbarPresenter,
                            contentFlow, contentEvents, navigationEvents, openUrl, viewModelFactory, dependenciesAction,
                            resumedActivity);
                }
            case 1:
                {
                    AppGraph appGraph = graph;
                    Flow<ContentState> contentFlow = appGraph.contentFlow();
                    // The tab bar sees the shared content flow only through the TabContentFlow
                    // wrapper.
                    AppGraph.TabContentFlow tabContent = new AppGraph.TabContentFlow(contentFlow);
                    MutableStateFlow<Boolean> tabBarVisibility = appGraph.tabBarVisibility();
                    return new TabBarModel(tabContent, tabBarVisibility);
                }
            case 2:
                {
                    AppGraph appGraph = graph;
                    CoroutineScope scope = appGraph.applicationScope;
                    ActivityProvider activityProvider = appGraph.activityProvider();
                    StateFlow loginState = appGraph.apiState().loginState;
                    MutableSharedFlow sharedEvents = appGraph.sharedEvents;
                    // A property reference to the graph's loginReferrer getter, so the controller
                    // reads the referrer when it needs it rather than a value fixed now.
                    AppGraph.LoginReferrerReference loginReferrer = new AppGraph.LoginReferrerReference(appGraph,
                            AppGraph.class, "loginReferrer", "getLoginReferrer()Lmodolabs/tordelor/kgourl/KgoUrl;", 0);
                    AppGraph.LoginAction loginAction = new AppGraph.LoginAction(appGraph, null);
                    return new LoginController(scope, activityProvider, loginReferrer, loginState, sharedEvents, loginAction);
                }
            case 3:
                {
                    AppGraph appGraph = graph;
                    StringProvider strings = appGraph.strings();
                    ActivityProvider activityProvider = appGraph.activityProvider();
                    AppGraph.DialogActivityReference getActivity = new AppGraph.DialogActivityReference(1, activityProvider,
                            ActivityProvider.class, "getActivity",
                            "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    // The dialog presenter gets only strings and a reference to the suspending
                    // getActivity.
                    return new DialogPresenter(strings, getActivity);
                }
            default:
                {
                    // Clears global and per-site preferences and all cookies, then drops the open dialog.
                    AppGraph appGraph = graph;
                    Context context = appGraph.context;
                    // Built before anything is cleared but not called here. It is only handed to
                    // the completion counter.
                    AppConfigProvider onCleared = new AppConfigProvider(appGraph, 3);
                    // apply() updates the in-memory preferences at once and writes to disk later.
                    SitePreferences.globalPreferences().edit().clear().apply();
                    // Current-site preferences may be absent, hence the null check. The value is
                    // fetched again for the clear.
                    if (SitePreferences.currentSitePreferences() != null) {
                        SitePreferences.currentSitePreferences().edit().clear().apply();
                    }
                    // A set, so each site id is cleared once.
                    HashSet<String> siteIds = new HashSet<>();
                    // siteIdsJson is a static cache, filled from the global SiteIdsList string
                    // only when it is null.
                    if (SitePreferences.siteIdsJson == null) {
                        SitePreferences.siteIdsJson = SitePreferences.getGlobalString("SiteIdsList", null);
                    }
                    JSONObject object;
                    // A missing list leaves object null, so no site is cleared. A parse failure
                    // gives an empty object, with the same result. Example: {"x":…, "y":…} yields
                    // site ids x and y.
                    try {
                        if (SitePreferences.siteIdsJson != null) {
                            String siteIdsJson = SitePreferences.siteIdsJson;
                            object = new JSONObject(siteIdsJson);
                        } else {
                            object = null;
                        }
                    } catch (Exception e) {
                        object = new JSONObject();
                        String message = "getSiteListAsJSON Exception: " + e.toString();
                        Object[] args = new Object[0];
                        a7.a_2.a.a(message, args);
                    }
                    if (object != null) {
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            siteIds.add(iterator.next());
                        }
                    }
                    for (String siteId : siteIds) {
                        // forSite may return null for an id, and such ids are skipped.
                        SharedPreferences preferences = SitePreferences.forSite(siteId);
                        if (preferences != null) {
                            preferences.edit().clear().apply();
                        }
                    }
                    // The count starts at 2 because the counter is shared by two clears: the
                    // cookie-store job and Cookies.clear. Without a cookie store only Cookies.clear
                    // runs, so it starts at 1.
                    AtomicInteger remaining = new AtomicInteger(Cookies.cookieStore != null ? 2 : 1);
                    // Both cookie clears below receive this same counter, and it holds onCleared
                    // alongside the remaining count.
                    CompletionCounter counter = new CompletionCounter(0, remaining, onCleared);
                    Object[] args = new Object[0];
                    a7.a_2.a.i("clearing all cookies - RESET", args);
                    if (Cookies.cookieStore != null) {
                        // The cookie store's monitor is held only while the job is launched. The
                        // job's own work runs later on GlobalScope, outside the lock.
                        synchronized (Cookies.cookieStore) {
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCookieStoreJob(counter, null));
                        }
                    }
                    // Runs whether or not a cookie store exists, which matches the count of 1 when
                    // there is none.
                    Cookies.clear(context, counter);
                    ContentPresenter presenter = appGraph.contentPresenter();
                    g0.j_2 dialog = presenter.dialog;
                    if (dialog != null) {
                        dialog.R();
                    }
                    // The field is set to null even when no dialog was open.
                    presenter.dialog = null;
                    return Unit.INSTANCE;
                }
        }
    }
}
