package app.tordelor.di;

import O4.X_2;
import O4.c0_2;

import app.content.ConnectivityMessageViewModel;
import app.content.LoginWorkflowStarter;
import content.Modo4ContentInitializer;
import content.RequestFactory;

import display.TabState;

import kgourl.KgoUrlHandler;

import menu.MenuSource;

import network.NetworkClient;

import ui.OverlayStore;

/**
 * Application-wide component; ComponentHolder returns its cached AppGraph as this type. Lifecycle
 * calls start, stop, refresh and reset sit beside the getters.
 */
public interface ComponentProvider {
   KgoUrlHandler getKgoUrlHandler();

   void start();

   LoginWorkflowStarter getLoginWorkflowStarter();

   X_2<Boolean> getIsLoading();

   void stop();

   TabState getTabState();

   ConnectivityMessageViewModel getConnectivityMessageViewModel();

   void refresh();

   void reset();

   RequestFactory getRequestFactory();

   MenuSource getMenuSource();

   Modo4ContentInitializer getModo4ContentInitializer();

   NetworkClient getNetworkClient();

   OverlayStore getOverlayStore();

   c0_2 getSettingsFlows();
}
