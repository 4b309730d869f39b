/*
 * Builds download, request, intent, menu and API objects from the AppGraph owner, chosen by caseId
 * across seven branches. Most branches pull their dependencies from the owner's provider fields,
 * so invoking one branch can in turn cause other objects to be built. Case 4 returns the overlay
 * store's current value, and case 5 returns what apiSessionProvider gives rather than constructing
 * anything. Any other id builds an ApiRequestBuilder.
 */
package app.tordelor.di;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

import api.ApiRequestBuilder;
import api.ApiSession;

import app.content.ContentDownloadStarter;
import content.ContentRequestRunner;

import downloads.ContentStore;
import downloads.DownloadManager;

import http.NetworkConfig;

import intents.DefaultIntentHandler;
import intents.ExternalIntentHandler;
import intents.FallbackIntentHandler;
import intents.IntentHandler;
import intents.IntentHandlerChain;
import intents.LinkIntentHandler;

import lambdas.MenuCallbackFactory;

import menu.MenuController;

import notifications.DownloadNotifier;

import overlay.OverlayState;

import resources.ResourcesProvider;

import source.ContentSource;

import app.content.binding.ViewModelDependencies;

public final class DownloadFactory implements Function0 {
   public final int caseId;
   public final AppGraph owner;

   public DownloadFactory(AppGraph owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int caseId = this.caseId;
      AppGraph owner = this.owner;
      switch (caseId) {
         case 0: {
            Context context = owner.context;
            CoroutineScope scope = owner.coroutineScope;
            DownloadManager downloadManager = (DownloadManager)owner.downloadManagerProvider.a();
            ContentStore contentStore = (ContentStore)owner.contentStoreProvider.a();
            DownloadNotifier notifier = (DownloadNotifier)owner.notifierProvider.a();
            return new ContentDownloadStarter(context, scope, downloadManager, contentStore, notifier);
         }
         case 1: {
            CoroutineScope scope = owner.coroutineScope;
            ResourcesProvider resourcesProvider = owner.getResourcesProvider();
            NetworkConfig networkConfig = (NetworkConfig)owner.networkConfigProvider.a();
            DownloadNotifier notifier = (DownloadNotifier)owner.notifierProvider.a();
            ViewModelDependencies viewModelDependencies = (ViewModelDependencies)owner.viewModelDependenciesProvider.a();
            ContentSource contentSource = owner.getContentSource();
            ContentDownloadStarter downloadStarter = (ContentDownloadStarter)owner.contentDownloadStarterProvider.a();
            // The runner receives only a reference to startDownload bound to the starter fetched
            // above, not the starter itself. Per its signature, it takes a WebContentRequest and
            // returns a boolean.
            StartDownloadRef startDownload = new StartDownloadRef(1, downloadStarter, ContentDownloadStarter.class, "startDownload",
                  "startDownload(Lmodolabs/tordelor/content/WebContentRequest;)Z", 8);
            Function2 requestCallback = (Function2)owner.requestCallbackProvider.a();
            return new ContentRequestRunner(scope, resourcesProvider, networkConfig, notifier, viewModelDependencies, contentSource, startDownload,
                  requestCallback);
         }
         case 2: {
            // The chain receives its handlers in list order: this default handler, the link
            // handler, the external handler, and the FallbackIntentHandler last.
            DefaultIntentHandler defaultHandler = new DefaultIntentHandler();
            Context context = owner.context;
            IntentCallback intentCallback = new IntentCallback(owner);
            LinkIntentHandler linkHandler = new LinkIntentHandler(context, intentCallback);
            HandlerProviderFactory handlerProviders = new HandlerProviderFactory(owner, 1);
            ExternalIntentHandler externalHandler = new ExternalIntentHandler(context, handlerProviders);
            int flags = IntentDefaults.flags;
            List intentHandlers = CollectionsKt.listOf(new IntentHandler[]{defaultHandler, linkHandler, externalHandler, new FallbackIntentHandler()});
            return new IntentHandlerChain(intentHandlers);
         }
         case 3: {
            CoroutineScope scope = owner.coroutineScope;
            // MenuController gets factories rather than built objects: MenuCallbackFactory case 3
            // and NavigationProviderFactory case 2 build their targets when called.
            MenuCallbackFactory menuCallbacks = new MenuCallbackFactory(owner, 3);
            NavigationProviderFactory navigationProviders = new NavigationProviderFactory(owner, 2);
            return new MenuController(scope, menuCallbacks, navigationProviders);
         }
         case 4:
            // The value is read at the moment invoke() runs. ContentPipeline, which receives this
            // factory from ActivityFactory case 1, can therefore get a fresh OverlayState on every
            // call.
            return (OverlayState)owner.getOverlayStore().overlayState.getValue();
         case 5:
            return (ApiSession)owner.apiSessionProvider.a();
         default: {
            // Every id other than 0 to 5, negative ones included, lands here and builds a new
            // ApiRequestBuilder.
            NetworkConfig networkConfig = (NetworkConfig)owner.networkConfigProvider.a();
            ContentSource contentSource = owner.getContentSource();
            return new ApiRequestBuilder(networkConfig, contentSource);
         }
      }
   }
}
