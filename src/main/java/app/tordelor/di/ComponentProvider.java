/*
 * Contract for the application's dependency graph, which ComponentHolder hands out as its
 * AppGraph. It declares four no-argument commands (start, stop, refresh, reset) and accessors for
 * the shared content, login, loading, connectivity, navigation, result and settings objects and
 * flows.
 */
package app.tordelor.di;

import app.content.ConnectivityMessageViewModel;
import app.content.ContentHandler;
import app.content.ContentPipelineController;
import app.content.LoginWorkflowStarter;
import app.content.Modo4ContentInitializer;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import result.ActivityResults;

import viewmodels.ScreenViewModel;

public interface ComponentProvider {
   void start();

   LoginWorkflowStarter getLoginWorkflowStarter();

   StateFlow<Boolean> getIsLoading();

   void stop();

   ConnectivityMessageViewModel getConnectivityMessageViewModel();

   void refresh();

   void reset();

   Modo4ContentInitializer getModo4ContentInitializer();

   MutableSharedFlow getSettingsFlows();

   Modo4ContentInitializer contentInitializer();

   ScreenViewModel viewModel();

   MutableStateFlow<Boolean> rootViewState();

   ContentPipelineController contentPipeline();

   ActivityResults activityResults();

   ContentHandler backNavigation();
}
