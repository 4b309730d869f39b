/*
 * Builds or runs one thing per call to invoke(), chosen by the kind set at construction, with
 * target cast to the type that kind needs. Kind 0 builds a string provider over the app resources,
 * kind 1 a location-permissions helper, and kind 2 returns the page of the content pipeline's top
 * item. Kind 3 wipes app-wide site configuration and starts a reset job. Any other kind returns
 * the component field of the application object. The caller must pair kind and target: kinds 0 to
 * 3 need an AppGraph and the default needs the application class, or the cast throws
 * ClassCastException.
 */
package app.tordelor.di;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.activity.ActivityProvider;
import app.api.ApiResponseCache;
import app.api.ApiStateHolder;
import app.cache.CacheCleaner;
import app.content.PipelineState;
import app.content.stack.ContentItem;
import app.location.LocationPermissions;
import app.location.PermissionRequester;
import app.prefs.SitePreferences;
import app.api.AppPreferences;
import app.settings.UrlChange;
import app.strings.ResourceStringProvider;
import app.util.PipelineStates;

import welbemex.tordelor.application.TordelorApplication;

/**
 * Implements Function0 so one class can stand in for several no-argument factories, told apart
 * only by kind.
 */
public final class AppConfigProvider implements Function0 {
    /**
     * Selects the branch in invoke(). Values other than 0 to 3 fall to the default branch.
     */
    public final int kind;
    /**
     * Typed as Object so it can hold either the graph or the application. Each branch casts it.
     */
    public final Object target;

    public AppConfigProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any throwable, checked or not, is rethrown unchecked through sneakyThrow, so invoke()
        // keeps the Function0 signature without a throws clause.
        try {
            switch (kind) {
                case 0:
                    {
                        Context context = ((AppGraph) this.target).context;
                        Resources resources = context.getResources();
                        return new ResourceStringProvider(resources);
                    }
                case 1:
                    {
                        AppGraph graph = (AppGraph) this.target;
                        Context context = graph.context;
                        ActivityProvider activityProvider = graph.activityProvider();
                        MutableSharedFlow sharedEvents = graph.sharedEvents;
                        // The requester shares the graph's sharedEvents flow, the same flow that
                        // SessionResetProvider hands to view-model dependencies and the login
                        // controller.
                        PermissionRequester permissionRequester = new PermissionRequester(context, activityProvider, sharedEvents);
                        ActivityProvider locationActivityProvider = graph.activityProvider();
                        // Wraps getActivity of the activity provider as a one-argument function.
                        // The arity 1 counts the continuation of the suspend call.
                        AppGraph.LocationActivityReference getActivity = new AppGraph.LocationActivityReference(1,
                                locationActivityProvider, ActivityProvider.class, "getActivity",
                                "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        return new LocationPermissions(permissionRequester, getActivity);
                    }
                case 2:
                    {
                        // topItem can return null when the pipeline holds no item, and then invoke()
                        // returns null instead of a page.
                        ContentItem item = PipelineStates.topItem(
                                (PipelineState) ((AppGraph) this.target).contentPipeline().store.state.getValue());
                        return item != null ? item.page : null;
                    }
                case 3:
                    {
                        AppGraph graph = (AppGraph) this.target;
                        int i = 0;
                        Object[] args = new Object[0];
                        a7.a_2.a.a("Clearing app-wide config due to app switch", args);
                        // Resets the static site fields. siteIdsJson is reloaded from the global
                        // SiteIdsList string on a later read when it is null, as the reset branch
                        // of SessionResetProvider does.
                        SitePreferences.currentSiteId = null;
                        SitePreferences.currentSiteConfig = null;
                        SitePreferences.siteIdsJson = null;
                        SitePreferences.currentSiteName = null;
                        // The cache cleaner is given the application instance, not the graph's
                        // context field.
                        CacheCleaner.clear(TordelorApplication.instance);
                        ApiResponseCache responseCache = (ApiResponseCache) graph.apiResponseCache.a();
                        // Seven keys. The loop bound of 7 below must match this array's length, or
                        // the loop throws or leaves keys behind.
                        String[] keys = {"generalApiResponseKey", "helloResponseJson", "menusResponseJson",
                                "messagingRegistrationResponseJson", "siteConfigResponseJson", "sitesResponseJson",
                                "locateSiteResponseJson"};
                        SharedPreferences.Editor editor = ((SharedPreferences) responseCache.preferences.b()).edit();
                        for (; i < 7; i++) {
                            editor.remove(keys[i]);
                        }
                        // All seven removals go into one editor and are applied together.
                        editor.apply();
                        AppPreferences appPreferences = (AppPreferences) graph.appPreferences.a();
                        SharedPreferences.Editor urlEditor = appPreferences.preferences.edit();
                        // Putting null for a key removes it in SharedPreferences, so this clears
                        // the stored URL and the launch URL below.
                        urlEditor.putString("TordelorURL", null);
                        urlEditor.apply();
                        SharedPreferences.Editor launchUrlEditor = appPreferences.preferences.edit();
                        launchUrlEditor.putString("launch_url", null);
                        launchUrlEditor.apply();
                        MutableSharedFlow urlChanges = appPreferences.urlChanges;
                        // Both values are read after the two clears, so the emitted UrlChange
                        // carries the URL as it stands once the reset is written.
                        String url = appPreferences.currentUrl();
                        String url1 = appPreferences.currentUrl();
                        // tryEmit does not suspend. It returns false instead of waiting when the
                        // flow cannot take the value at once.
                        urlChanges.tryEmit(new UrlChange(url, url1));
                        ApiStateHolder apiState = graph.apiState();
                        // Drops the selected site, then marks that a site must be chosen again.
                        apiState.selectedSite.setValue(null);
                        MutableStateFlow siteSelectionRequired = apiState.siteSelectionRequired;
                        Boolean required = Boolean.TRUE;
                        siteSelectionRequired.setValue(required);
                        // The rest of the reset runs in AppSwitchResetJob on the application
                        // scope, so invoke() returns Unit before that work finishes.
                        BuildersKt.launch(graph.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppSwitchResetJob(graph, null));
                        return Unit.INSTANCE;
                    }
                default:
                    // Expects target to be the application object and returns the component it
                    // holds.
                    return ((TordelorApplication) this.target).component;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged. The declared
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
