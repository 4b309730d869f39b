package app.tordelor.di;

import android.content.Context;

import app.content.ConnectivityMessageViewModel;
import app.content.ContentHandler;
import app.content.ContentPipelineController;
import app.content.LoginWorkflowStarter;
import app.content.Modo4ContentInitializer;
import app.content.binding.SplashViewModel;
import app.pipeline.ContentPipelineCreator;

import appbar.ToolbarViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import qa.BottomNavigationViewModel;

import result.ActivityResults;

import viewmodels.NavigationMenuViewModel;
import viewmodels.ScreenViewModel;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.application.TordelorApplication;

/**
 * The app-wide object graph: one per process, built by ComponentHolder.
 */
public final class AppGraph implements ComponentProvider {
   public final Context context;
   public final CoroutineScope applicationScope;
   public final ActivityLifecycleMonitor activityMonitor;
   public final MutableSharedFlow settingsFlows;
   public final MutableStateFlow<Boolean> rootViewState;
   public final ActivityResults activityResults;
   public final ContentPipelineController contentPipelineController;
   public final ScreenViewModel screenViewModel;
   private boolean started;

   public AppGraph(TordelorApplication application) {
      this.context = application.getApplicationContext();
      this.applicationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
      this.activityMonitor = application.getActivityLifecycleMonitor();
      this.settingsFlows = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
      this.rootViewState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.activityResults = new ActivityResults();
      this.contentPipelineController = new ContentPipelineController(applicationScope, new ContentPipelineCreator());
      this.screenViewModel = new ScreenViewModel(getIsLoading(), new SplashViewModel(), new SplashViewModel(),
            new ToolbarViewModel(), new BottomNavigationViewModel(), new NavigationMenuViewModel());
   }

   @Override
   public final synchronized void start() {
      if (started) {
         return;
      }
      started = true;
   }

   @Override
   public final void stop() {
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final void reset() {
   }

   @Override
   public final LoginWorkflowStarter getLoginWorkflowStarter() {
      return null;
   }

   @Override
   public final StateFlow<Boolean> getIsLoading() {
      return StateFlowKt.MutableStateFlow(Boolean.TRUE);
   }

   @Override
   public final ConnectivityMessageViewModel getConnectivityMessageViewModel() {
      return null;
   }

   @Override
   public final Modo4ContentInitializer getModo4ContentInitializer() {
      return null;
   }

   @Override
   public final MutableSharedFlow getSettingsFlows() {
      return settingsFlows;
   }

   @Override
   public final Modo4ContentInitializer contentInitializer() {
      return getModo4ContentInitializer();
   }

   @Override
   public final ScreenViewModel viewModel() {
      return screenViewModel;
   }

   @Override
   public final MutableStateFlow<Boolean> rootViewState() {
      return rootViewState;
   }

   @Override
   public final ContentPipelineController contentPipeline() {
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
