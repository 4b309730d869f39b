package app.tordelor.di;

import L4.b0_2;
import L4.f0_2;

import O4.X_2;
import O4.Y_2;
import O4.Z_2;
import O4.c0_2;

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

/**
 * Builds one object per call, picked by kind. Kind 0 is view-model dependencies, 1 the tab bar
 * model, 2 the login controller and 3 the dialog presenter. Any other value performs the full
 * session reset.
 */
public final class SessionResetProvider implements A4.a_2 {
    public final int kind;
    public final AppGraph graph;

    public SessionResetProvider(AppGraph graph, int kind) {
        this.kind = kind;
        this.graph = graph;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                {
                    AppGraph appGraph = graph;
                    f0_2 scope = appGraph.applicationScope;
                    StringProvider strings = appGraph.strings();
                    ActivityProvider activityProvider = appGraph.activityProvider();
                    c0_2 sharedEvents = appGraph.sharedEvents;
                    SnackbarPresenter snackbarPresenter = (SnackbarPresenter) appGraph.snackbarPresenter.a();
                    O4.f_2<ContentState> contentFlow = appGraph.contentFlow();
                    c0_2 contentEvents = appGraph.contentEvents;
                    c0_2 navigationEvents = appGraph.navigationEvents;
                    UrlOpener urlOpener = (UrlOpener) appGraph.urlOpener.a();
                    AppGraph.OpenUrlReference openUrl = new AppGraph.OpenUrlReference(1, urlOpener, UrlOpener.class, "open",
                            "open(Ljava/lang/String;)V", 0);
                    // A new factory is created for each dependencies object. Each bridge it makes
                    // shares the graph's events and activity lookup.
                    ViewModelFactory viewModelFactory = new ViewModelFactory(appGraph);
                    AppGraph.ViewModelDependenciesAction dependenciesAction = new AppGraph.ViewModelDependenciesAction(appGraph,
                            null);
                    Y_2 resumedActivity = appGraph.activityProvider().resumedActivity;
                    return new ViewModelDependencies(scope, strings, activityProvider, sharedEvents, snackbarPresenter,
                            contentFlow, contentEvents, navigationEvents, openUrl, viewModelFactory, dependenciesAction,
                            resumedActivity);
                }
            case 1:
                {
                    AppGraph appGraph = graph;
                    O4.f_2<ContentState> contentFlow = appGraph.contentFlow();
                    AppGraph.TabContentFlow tabContent = new AppGraph.TabContentFlow(contentFlow);
                    X_2<Boolean> tabBarVisibility = appGraph.tabBarVisibility();
                    return new TabBarModel(tabContent, tabBarVisibility);
                }
            case 2:
                {
                    AppGraph appGraph = graph;
                    f0_2 scope = appGraph.applicationScope;
                    ActivityProvider activityProvider = appGraph.activityProvider();
                    Z_2 loginState = appGraph.apiState().loginState;
                    c0_2 sharedEvents = appGraph.sharedEvents;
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
                    return new DialogPresenter(strings, getActivity);
                }
            default:
                {
                    // Clears global and per-site preferences and all cookies, then drops the open dialog.
                    AppGraph appGraph = graph;
                    Context context = appGraph.context;
                    // The app-switch reset (AppConfigProvider kind 3) is not called here. It is
                    // handed to the completion counter below.
                    AppConfigProvider onCleared = new AppConfigProvider(appGraph, 3);
                    SitePreferences.globalPreferences().edit().clear().apply();
                    // currentSitePreferences() may return null, so it is checked first. It is
                    // called twice, once for the check and once for the clear.
                    if (SitePreferences.currentSitePreferences() != null) {
                        SitePreferences.currentSitePreferences().edit().clear().apply();
                    }
                    HashSet<String> siteIds = new HashSet<>();
                    // siteIdsJson is a static cache filled lazily from the global key
                    // "SiteIdsList". AppConfigProvider nulls it to force a reload.
                    if (SitePreferences.siteIdsJson == null) {
                        SitePreferences.siteIdsJson = SitePreferences.getGlobalString("SiteIdsList", null);
                    }
                    JSONObject object;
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
                        SharedPreferences preferences = SitePreferences.forSite(siteId);
                        // forSite may return null for an id, and such ids are skipped.
                        if (preferences != null) {
                            preferences.edit().clear().apply();
                        }
                    }
                    // The count starts at 2 because the counter is shared by two clears: the
                    // cookie-store job and Cookies.clear. Without a cookie store only Cookies.clear
                    // runs, so it starts at 1.
                    AtomicInteger remaining = new AtomicInteger(Cookies.cookieStore != null ? 2 : 1);
                    CompletionCounter counter = new CompletionCounter(0, remaining, onCleared);
                    Object[] args = new Object[0];
                    a7.a_2.a.i("clearing all cookies - RESET", args);
                    if (Cookies.cookieStore != null) {
                        // Starting the job is guarded by the cookie store's own monitor, and only
                        // when a store exists.
                        synchronized (Cookies.cookieStore) {
                            b0_2.b(f0_2.b, null, null, new ClearCookieStoreJob(counter, null), 3);
                        }
                    }
                    Cookies.clear(context, counter);
                    ContentPresenter presenter = appGraph.contentPresenter();
                    g0.j_2 dialog = presenter.dialog;
                    // R() is called only when a dialog is open. The field is nulled either way, so
                    // the presenter never keeps a reference to a dismissed dialog.
                    if (dialog != null) {
                        dialog.R();
                    }
                    presenter.dialog = null;
                    return n4.l_2.a;
                }
        }
    }
}
