/*
 * Builds session- and site-related objects from the AppGraph, one new object per call, picked by
 * kind. Kind 0 wraps the session state flow, kind 1 builds launch options from the manifest
 * metadata, and kind 2 builds a prompt manager over the global site preferences. The default
 * builds the ApiStateHolder. That branch gathers many graph services and flows and passes graph
 * methods as function references, so the holder calls back into the graph to create location
 * repositories, check connectivity and fetch push tokens.
 */
package app.tordelor.di;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.activity.ActivityProvider;
import app.api.ApiClient;
import app.api.ApiStateHolder;
import app.dialog.DialogPresenter;
import app.location.LocationSettings;
import app.prefs.SitePreferences;
import app.prompt.PromptManager;
import app.push.PushTokenProvider;
import app.api.AppPreferences;
import app.startup.LaunchOptions;
import app.strings.StringProvider;

public final class LocationProvider implements Function0 {
    public final int kind;
    public final AppGraph graph;

    public LocationProvider(AppGraph graph, int kind) {
        this.kind = kind;
        this.graph = graph;
    }

    @Override
    public final Object invoke() {
        // getApplicationInfo in kind 1 declares a checked exception. Everything is rethrown
        // unchecked so invoke() needs no throws clause.
        try {
            switch (kind) {
                case 0:
                    {
                        // Only the sessionState flow of the API state is taken, and it is wrapped
                        // in SessionStateFlow.
                        StateFlow sessionState = graph.apiState().sessionState;
                        return new AppGraph.SessionStateFlow(sessionState);
                    }
                case 1:
                    {
                        AppGraph appGraph = graph;
                        // LaunchCallback with kind 4 is passed to LaunchOptions. What it does is
                        // set by that kind.
                        LaunchCallback launchCallback = new LaunchCallback(appGraph, 4);
                        Context context = appGraph.context;
                        // Same metadata lookup as ContentServiceProvider kind 3. The 128 flag is
                        // GET_META_DATA, and a failed lookup escapes through sneakyThrow.
                        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                        return new LaunchOptions(launchCallback, metaData);
                    }
                case 2:
                    {
                        AppGraph appGraph = graph;
                        Context context = appGraph.context;
                        CoroutineScope scope = appGraph.applicationScope;
                        // The prompt manager is given the global preferences, which the reset
                        // branch of SessionResetProvider clears.
                        SharedPreferences preferences = SitePreferences.globalPreferences();
                        ActivityProvider activityProvider = appGraph.activityProvider();
                        AppGraph.PromptActivityReference getActivity = new AppGraph.PromptActivityReference(1, activityProvider,
                                ActivityProvider.class, "getActivity",
                                "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        return new PromptManager(context, scope, preferences, getActivity);
                    }
                default:
                    {
                        AppGraph appGraph = graph;
                        Context context = appGraph.context;
                        CoroutineScope scope = appGraph.applicationScope;
                        StringProvider strings = appGraph.strings();
                        ApiClient apiClient = (ApiClient) appGraph.apiClient.a();
                        LocationSettings locationSettings = (LocationSettings) appGraph.locationSettings.a();
                        AppPreferences appPreferences = (AppPreferences) appGraph.appPreferences.a();
                        MutableStateFlow siteState = appGraph.siteState;
                        MutableSharedFlow siteEvents = appGraph.siteEvents;
                        MutableSharedFlow configEvents = appGraph.configEvents;
                        // A two-argument reference that takes a location request config and a
                        // long, per its signature string.
                        AppGraph.CreateLocationRepositoryReference createLocationRepository = new AppGraph.CreateLocationRepositoryReference(
                                2, appGraph, AppGraph.class, "createLocationRepository",
                                "createLocationRepository(Lmodolabs/tordelor/location/LocationRequestConfig;J)Lmodolabs/tordelor/location/LocationProviderLocationRepository;",
                                0);
                        DialogPresenter dialogPresenter = appGraph.dialogPresenter();
                        // DownloadFactory with kind 5 is passed as a factory. Its kind fixes what
                        // it builds.
                        DownloadFactory downloadFactory = new DownloadFactory(appGraph, 5);
                        // Suspending references carry arity 1 for the continuation.
                        // requireInternetConnectionWithMessage and getToken take no other
                        // argument.
                        AppGraph.RequireInternetConnectionReference requireInternetConnection = new AppGraph.RequireInternetConnectionReference(
                                1, appGraph, AppGraph.class, "requireInternetConnectionWithMessage",
                                "requireInternetConnectionWithMessage(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0);
                        // The push token provider is resolved now, so the getToken reference is
                        // bound to this instance.
                        PushTokenProvider pushTokenProvider = (PushTokenProvider) appGraph.pushTokenProvider.a();
                        AppGraph.GetTokenReference getToken = new AppGraph.GetTokenReference(1, pushTokenProvider,
                                PushTokenProvider.class, "getToken",
                                "getToken(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        // The argument order must match ApiStateHolder's constructor. Several
                        // arguments share a type, such as the two MutableSharedFlow values, so a
                        // swap would still compile.
                        return new ApiStateHolder(context, scope, strings, apiClient, locationSettings, appPreferences, siteState,
                                siteEvents, configEvents, createLocationRepository, dialogPresenter, downloadFactory,
                                requireInternetConnection, getToken);
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
