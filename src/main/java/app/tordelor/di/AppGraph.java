/*
 * Builds the app's long-lived objects in its constructor, in dependency order, all sharing one
 * application scope. The API state holder's hello flow feeds both the login workflow and its
 * starter. The content pipeline controller receives every content request, whether from menu
 * links, bottom tab taps or resolved login requests. Its pipeline state drives the active tab
 * index that the screen view model is given. start, stop and refresh are the lifecycle entry
 * points: start runs its one-time setup only once but may restart location updates on every call,
 * and reset drops the cached site replies.
 */
package app.tordelor.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import app.api.ApiClient;
import app.api.ApiStateHolder;
import app.api.AppPreferences;
import app.api.DownloadManager;
import app.api.DownloadResultHandler;
import app.api.MenuLink;
import app.content.ConnectivityMessageViewModel;
import app.content.ContentDownloader;
import app.content.ContentHandler;
import app.content.ContentPipelineController;
import app.content.LoginWorkflow;
import app.content.LoginWorkflowStarter;
import app.content.Modo4ContentInitializer;
import app.content.Navigator;
import app.content.PipelineEffectsKt;
import app.content.PipelineState;
import app.content.UrlOpener;
import app.content.binding.SplashViewModel;
import app.content.binding.TabbedContentViewModel;
import app.lifecycle.LifecycleSnapshot;
import app.login.LoginEvent;
import app.menu.MenuViewModel;
import app.pipeline.ContentPipelineCreator;
import app.resources.ResourceProvider;
import app.request.RequestOptions;
import app.toolbar.usermenu.UserMenuBindings;
import app.toolbar.usermenu.UserMenuDependencies;
import app.ui.SnackbarHelper;

import appbar.ToolbarViewModel;

import content.ContentPipeline;

import kgourl.KgoUrlCreator;
import kgourl.KgoUrl;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;

import org.koin.java.KoinJavaComponent;

import qa.BottomNavigationViewModel;


import result.ActivityResults;

import viewmodels.NavigationMenuViewModel;
import viewmodels.ScreenViewModel;

import welbemex.tordelor.R;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.application.TordelorApplication;
import welbemex.tordelor.communicate.CommunicateSessionRepository;
import welbemex.tordelor.location.LocationManagerLocationProvider;
import welbemex.tordelor.location.LocationRequestParams;
import welbemex.tordelor.network.NetworkMonitor;

/**
 * The app-wide object graph: one per process, built by ComponentHolder. It holds the site API, the
 * content pipelines and the screen's view models, and starts them once.
 */
public final class AppGraph extends AppModule implements ComponentProvider {
   public final Context context;
   public final CoroutineScope applicationScope;
   public final ActivityLifecycleMonitor activityMonitor;
   /**
    * No replay; up to 16 emissions are buffered before emitters suspend.
    */
   public final MutableSharedFlow settingsFlows;
   public final MutableStateFlow<Boolean> rootViewState;
   public final ActivityResults activityResults;
   public final LocationManagerLocationProvider locationProvider;
   public final CommunicateSessionRepository communicateSessionRepository;
   public final ApiStateHolder apiStateHolder;
   /** The login events; nothing in the app emits them yet (the login controller is not in it). */
   public final MutableSharedFlow<LoginEvent> loginEvents;
   public final ContentPipelineController contentPipelineController;
   public final ConnectivityMessageViewModel connectivityMessageViewModel;
   public final ContentDownloader contentDownloader;
   public final Modo4ContentInitializer contentInitializer;
   public final ContentPipeline contentPipeline;
   public final ScreenViewModel screenViewModel;
   public final LoginWorkflowStarter loginWorkflowStarter;
   /**
    * started guards the one-time part of start. locationUpdates is the job of the current location
    * run and stays null until the first start.
    */
   private boolean started;
   private Job locationUpdates;

   public AppGraph(TordelorApplication application) {
      this.context = application.getApplicationContext();
      // The scope uses a SupervisorJob, so a failing child cancels neither its siblings nor the
      // scope. It runs on the main dispatcher, so launched work stays on the main thread unless it
      // switches.
      this.applicationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
      this.activityMonitor = application.getActivityLifecycleMonitor();
      this.settingsFlows = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
      this.rootViewState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.activityResults = new ActivityResults();
      this.locationProvider = new LocationManagerLocationProvider(context, activityMonitor, LocationManager.GPS_PROVIDER,
            new LocationRequestParams(60_000L, 50f));
      // The preferences file is opened lazily, but the session repository below reads it at once,
      // so it is opened during construction.
      AppPreferences appPreferences = new AppPreferences(LazyKt.lazy(() ->
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)));
      // The clock gives whole seconds: milliseconds divided by 1000 and truncated, so 12,999 ms
      // gives 12.
      this.communicateSessionRepository = new CommunicateSessionRepository(appPreferences.preferences.getValue(),
            () -> System.currentTimeMillis() / 1000L);
      this.apiStateHolder = new ApiStateHolder(context, applicationScope, appPreferences, new ApiClient(), locationProvider,
            communicateSessionRepository);
      // Replays the latest event to each new collector, with no extra buffer.
      this.loginEvents = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
      // App links start empty. The same instance goes to the login workflow and to its starter, so
      // both read the same current link.
      TordelorDependencies.AppLinks appLinks = new TordelorDependencies.AppLinks(StateFlowKt.MutableStateFlow(null));
      this.contentPipelineController = new ContentPipelineController(applicationScope, new ContentPipelineCreator());
      // The resource provider is fetched from Koin's global container, so Koin must be started
      // before this graph is built.
      ResourceProvider resourceProvider = KoinJavaComponent.get(ResourceProvider.class);
      this.connectivityMessageViewModel = new ConnectivityMessageViewModel(new NetworkMonitor(context).getNetworkStatusEvent(),
            resourceProvider, CoroutineScopeKt.plus(applicationScope, Dispatchers.getMain()));
      // The downloader shares the activity monitor through SnackbarHelper, so its progress
      // snackbars appear in whichever activity the monitor returns.
      this.contentDownloader = new ContentDownloader(applicationScope, new DownloadManager(context),
            new DownloadResultHandler(context, context.getResources()), new SnackbarHelper(activityMonitor), context);

      // A bottom tab tap launches selectTab in the app scope, so the callback returns at once
      // without waiting for the switch.
      MenuViewModel menuViewModel = new MenuViewModel(index -> {
         BuildersKt.launch(applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               (scope, continuation) -> PipelineEffectsKt.selectTab(contentPipelineController, index, false, continuation));
         return Unit.INSTANCE;
      });
      // Each hello reply is a lifecycle snapshot the login workflow starts over from.
      LoginWorkflow loginWorkflow = new LoginWorkflow(
            FlowKt.map(FlowKt.filterNotNull(apiStateHolder.hello), (hello, continuation) -> new LifecycleSnapshot()),
            loginEvents, apiStateHolder.hello::getValue, appLinks, KgoUrlCreator.INSTANCE::create);
      // The initializer owns the menus, themes, title, images and loading state that the menus,
      // toolbar and screen view model read below, so it must be built before them.
      this.contentInitializer = new Modo4ContentInitializer(menuViewModel, applicationScope, apiStateHolder,
            contentPipelineController, context.getString(R.string.app_name), loginWorkflow);
      // A resolved request switches to its tab, if it has one, then shows there.
      this.loginWorkflowStarter = new LoginWorkflowStarter(applicationScope, FlowKt.filterNotNull(apiStateHolder.hello),
            loginEvents, appLinks,
            (index, request, continuation) -> new SwitchTabRequest(index, this, request).invoke(applicationScope, continuation));
      // The menus: a URL tapped in them opens in the active tab's content.
      Function1<KgoUrl, Unit> openInContent = url -> {
         // The navigator carries both the parsed URL and its string form in its request options.
         ContentPipelineController.submitContentRequest(contentPipelineController, new Navigator(url, new RequestOptions(url.toUrlString())));
         return Unit.INSTANCE;
      };
      // Menu link taps arrive as Navigator targets and are submitted to the controller unchanged.
      UserMenuBindings menuLinks = new UserMenuBindings(target -> {
         ContentPipelineController.submitContentRequest(contentPipelineController, (Navigator) target);
         return Unit.INSTANCE;
      }, null, null);
      // The user menu's dependencies: the activity getter asks the monitor and suspends as needed,
      // link taps go through menuLinks, and the theme getter returns null while no site config is
      // held.
      contentInitializer.userMenuPresenter = new UserMenuDependencies(applicationScope, resourceProvider,
            continuation -> activityMonitor.getActivity((Continuation) continuation), link -> {
               menuLinks.onClickMenuLink((MenuLink) link);
               return Unit.INSTANCE;
            }, () -> apiStateHolder.siteConfig.getValue() != null ? apiStateHolder.siteConfig.getValue().siteTheme : null, openInContent);
      NavigationMenuViewModel navigationMenu = new NavigationMenuViewModel();
      // The navigation menu is given the initializer's menu and theme sources once, here; link
      // taps in it go through openInContent.
      navigationMenu.showMenu(contentInitializer.navigationMenu, contentInitializer.navigationMenuTheme, openInContent);
      TabbedContentViewModel tabbedContent = new TabbedContentViewModel(contentInitializer.siteTheme);
      // The pipeline follows the controller's state and shows its pages in the tabbed content. It
      // sends downloads to contentDownloader and gets its own OkHttpClient.
      this.contentPipeline = new ContentPipeline(applicationScope, contentPipelineController.pipelineState, tabbedContent,
            new UrlOpener(context), contentDownloader::startDownload, new OkHttpClient());
      ToolbarViewModel toolbar = new ToolbarViewModel(contentInitializer.title, contentInitializer.toolbarTheme, navigationMenu, contentInitializer.toolbarImage);
      // observeForever is not tied to any lifecycle, so the toolbar's items follow the
      // initializer's until the observer is removed.
      contentInitializer.userMenuItems.observeForever(toolbar.menuItemViewModels::setValue);
      this.screenViewModel = new ScreenViewModel(contentInitializer.isLoading, new SplashViewModel(), tabbedContent,
            toolbar,
            new BottomNavigationViewModel(menuViewModel, contentInitializer.bottomTabBarTheme, contentInitializer.hasTabs),
            navigationMenu,
            FlowKt.map(contentPipelineController.pipelineState,
                  (state, continuation) -> ((PipelineState) state).activePipelineIndex));
   }

   /**
    * Starts the site API and the content, once, and the location updates unless they run: the
    * first fix of each run sends the hello again, with the location.
    */
   @Override
   public final synchronized void start() {
      // Checked before the started flag, so that returning to the foreground restarts location
      // updates even though the rest of start has already run. An active run is kept.
      if (locationUpdates == null || !locationUpdates.isActive()) {
         locationUpdates = locationProvider.start(applicationScope, () -> {
            refresh();
            return Unit.INSTANCE;
         });
      }
      if (started) {
         return;
      }
      // The flag is set before anything starts, and the method is synchronized, so repeated or
      // concurrent calls cannot start the API or the content twice.
      started = true;
      apiStateHolder.start();
      contentInitializer.start();
      // Coming to the foreground starts the location updates again; leaving the app stops them.
      FlowKt.launchIn(FlowKt.onEach(activityMonitor.getActivityForegroundStatus(), (status, continuation) -> {
         // Any status other than FirstEnteringForeground stops the updates. The later start call
         // reaches only the location part, because started is already set.
         if (status instanceof ActivityLifecycleMonitor.ActivityForegroundStatus.FirstEnteringForeground) {
            start();
         } else {
            stop();
         }
         return Unit.INSTANCE;
      }), applicationScope);
      // A tap on the offline notice, once the network is back, loads the page again.
      FlowKt.launchIn(FlowKt.onEach(connectivityMessageViewModel.messageFlow, (retry, continuation) -> {
         // Every emission reloads, whatever value it carries.
         contentPipeline.reload();
         return Unit.INSTANCE;
      }), applicationScope);
   }

   /** Stops the location updates. */
   @Override
   public final synchronized void stop() {
      // Cancelling keeps the reference, so the next start sees an inactive job and launches a new
      // run. Calling stop before any start does nothing.
      if (locationUpdates != null) {
         locationUpdates.cancel(null);
      }
   }

   /** Sends the hello again. */
   @Override
   public final void refresh() {
      apiStateHolder.refresh();
   }

   /**
    * App-switch reset: forgets the cached site replies and the selected site, so a site must be
    * chosen again.
    */
   @Override
   public final void reset() {
      // Only these cached reply keys are removed; all other preferences stay.
      String[] keys = {"generalApiResponseKey", "helloResponseJson", "menusResponseJson",
            "messagingRegistrationResponseJson", "siteConfigResponseJson", "sitesResponseJson",
            "locateSiteResponseJson"};
      SharedPreferences.Editor editor = apiStateHolder.getStorage().preferences.getValue().edit();
      for (String key : keys) {
         editor.remove(key);
      }
      // apply commits in memory at once and writes to disk in the background.
      editor.apply();
      // Within reset, only the selected site and the selection flag change in memory.
      apiStateHolder.selectedSite.setValue(null);
      apiStateHolder.siteSelectionRequired.setValue(Boolean.TRUE);
   }

   @Override
   public final LoginWorkflowStarter getLoginWorkflowStarter() {
      return loginWorkflowStarter;
   }

   @Override
   public final StateFlow<Boolean> getIsLoading() {
      return contentInitializer.isLoading;
   }

   @Override
   public final ConnectivityMessageViewModel getConnectivityMessageViewModel() {
      return connectivityMessageViewModel;
   }

   @Override
   public final Modo4ContentInitializer getModo4ContentInitializer() {
      return contentInitializer;
   }

   @Override
   public final MutableSharedFlow getSettingsFlows() {
      return settingsFlows;
   }

   @Override
   public final Modo4ContentInitializer contentInitializer() {
      return contentInitializer;
   }

   @Override
   public final ScreenViewModel viewModel() {
      return screenViewModel;
   }

   @Override
   public final MutableStateFlow<Boolean> rootViewState() {
      return rootViewState;
   }

   /**
    * contentPipeline, contentPipelines and backNavigation all return the same controller, the last
    * one typed as a ContentHandler.
    */
   @Override
   public final ContentPipelineController contentPipeline() {
      return contentPipelineController;
   }

   /**
    * AppModule's awaitTabSwitch reads the pipeline state through this method.
    */
   @Override
   public final ContentPipelineController contentPipelines() {
      return contentPipelineController;
   }

   @Override
   public final ActivityResults activityResults() {
      return activityResults;
   }

   @Override
   public final ContentHandler backNavigation() {
      return contentPipelineController;
   }
}
