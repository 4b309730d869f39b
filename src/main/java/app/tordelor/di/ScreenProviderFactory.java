/*
 * Builds screen-level objects from the AppGraph owner by caseId: a NetworkService, a
 * CommunicateClient, the user menu's dependencies, the Modo4ContentInitializer, or by default the
 * current site config. Case 3 wires most of the graph. It first builds a LoginWorkflow from API
 * state flows, bound method references and a factory. It then gathers the pipeline, both display
 * handlers, web request sources, overlay and settings objects, and a combined mode-and-URL flow
 * into the initializer. Bound references and factories do their work only when the receiver calls
 * them.
 */
package app.tordelor.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import O4.L_2;

import activity.ActivityProvider;

import api.ApiFlowMapper;
import app.api.ApiStateHolder;
import api.KgoUrlFlow;
import app.api.SiteConfigApiResponse;

import bridge.BridgeChannel;

import okhttp3.OkHttpClient;

import communicate.CommunicateApi;
import communicate.CommunicateClient;

import content.ContentPipeline;
import app.content.ContentPipelineController;
import content.LoginWorkflow;
import content.Modo4ContentInitializer;

import display.ContentDisplayHandler;

import http.HttpClientHolder;
import http.WebRequestHandler;

import keys.KeyGenerator;

import kgourl.KgoUrlFactory;

import lambdas.ActivityFunctionReference;

import login.LoginApiHandler;
import login.LoginHandler;

import model.WebRequest;

import network.NetworkEnvironment;
import network.NetworkService;

import resources.ResourcesProvider;

import settings.AppSettingsRepository;
import settings.DisplayMode;
import settings.SettingsRepository;

import stack.UrlFlowMapper;

import ui.OverlayStore;
import ui.SettingsViewModel;
import app.content.binding.TabbedContentViewModel;
import ui.UiCallbackFactory;

import usermenu.MenuLinkHandler;
import app.toolbar.usermenu.UserMenuDependencies;

/**
 * One Function0 type serves several AppGraph provider slots; caseId picks what invoke() builds.
 */
public final class ScreenProviderFactory implements Function0 {
   public final int caseId;
   public final AppGraph owner;

   public ScreenProviderFactory(AppGraph owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int caseId = this.caseId;
      AppGraph owner = this.owner;
      switch (caseId) {
         case 0:
            // Same call as ContentViewFactory case 3, made from the owner's context and network
            // client.
            return NetworkService.Companion.create(owner.context, owner.getNetworkClient());
         case 1: {
            StateFlow unregisterState = owner.getApiStateHolder().unregisterState;
            L_2 unregisterFlow = new L_2(unregisterState, 0);
            // A null client from HttpClientHolder throws here, before any request is attempted.
            OkHttpClient client = HttpClientHolder.getClient();
            Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
            // communicateGetRequest is bound to this client, so callers supply only the
            // CommunicateRequest and always use the client fetched above.
            CommunicateGetRequestRef getRequest = new CommunicateGetRequestRef(2, client, CommunicateApi.class, "communicateGetRequest",
                  "communicateGetRequest(Lokhttp3/OkHttpClient;Lmodolabs/tordelor/api/updated/communicate/CommunicateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                  1);
            return new CommunicateClient(unregisterFlow, getRequest);
         }
         case 2: {
            // The menu link handler is fetched once and bound as the receiver of onClickMenuLink,
            // so every click reaches that one instance.
            MenuLinkHandler menuLinkHandler = (MenuLinkHandler)owner.userMenuBindingsProvider.a();
            OnClickMenuLinkRef onClickMenuLink = new OnClickMenuLinkRef(1, menuLinkHandler, MenuLinkHandler.class, "onClickMenuLink",
                  "onClickMenuLink(Lmodolabs/tordelor/api/updated/MenuLink;)V", 0);
            CoroutineScope scope = owner.coroutineScope;
            ResourcesProvider resourcesProvider = owner.getResourcesProvider();
            ActivityProvider activityProvider = owner.getActivityProvider();
            ActivityFunctionReference getActivity = new ActivityFunctionReference(1, activityProvider, ActivityProvider.class, "getActivity",
                  "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2);
            // ContentViewFactory case 4 is passed unevaluated; each call reads the current site
            // config and returns its theme colors, or null.
            ContentViewFactory contentViewFactory = new ContentViewFactory(owner, 4);
            UiCallbackFactory uiCallbacks = new UiCallbackFactory(owner, 1);
            return new UserMenuDependencies(scope, resourcesProvider, getActivity, onClickMenuLink, contentViewFactory, uiCallbacks);
         }
         case 3: {
            StateFlow siteEvents = owner.getApiStateHolder().siteEvents;
            MutableSharedFlow scopeFlow = owner.coroutineScopeFlow;
            L_2 scopeStateFlow = new L_2(scopeFlow, 0);
            StateFlow loginUrlState = owner.getApiStateHolder().loginUrlState;
            // The value getter of loginUrlState is passed as a property reference, so the workflow
            // reads the login URL current at call time, not at construction.
            ValueRef loginUrlValue = new ValueRef(loginUrlState, StateFlow.class, "value", "getValue()Ljava/lang/Object;", 0);
            LoginHandler loginHandler = (LoginHandler)owner.loginHandlerProvider.a();
            KeyGenerator keyGenerator = (KeyGenerator)owner.keyGeneratorProvider.a();
            // generateNewKey is bound to the KeyGenerator from keyGeneratorProvider; per its
            // signature it takes no argument and returns a boolean.
            GenerateNewKeyRef generateNewKey = new GenerateNewKeyRef(0, keyGenerator, KeyGenerator.class, "generateNewKey", "generateNewKey()Z", 8);
            LoginApiHandler loginApiHandler = (LoginApiHandler)owner.loginApiHandlerProvider.a();
            OnLoginApiResponseRef onLoginApiResponse = new OnLoginApiResponseRef(1, loginApiHandler, LoginApiHandler.class, "onLoginApiResponse",
                  "onLoginApiResponse(Lmodolabs/tordelor/api/updated/LoginApiResponse;)V", 0);
            // ContentViewFactory case 3 lets the workflow create a NetworkService whenever it
            // calls the factory.
            ContentViewFactory contentViewFactory = new ContentViewFactory(owner, 3);
            NetworkEnvironment networkEnvironment = owner.networkEnvironment;
            KgoUrlFactory kgoUrlFactory = KgoUrlFactory.INSTANCE;
            // create on the KgoUrlFactory singleton maps a String to a KgoUrl.
            CreateKgoUrlRef createKgoUrl = new CreateKgoUrlRef(1, kgoUrlFactory, KgoUrlFactory.class, "create",
                  "create(Ljava/lang/String;)Lmodolabs/tordelor/kgourl/KgoUrl;", 0);
            LoginWorkflow loginWorkflow = new LoginWorkflow(siteEvents, scopeStateFlow, loginUrlValue, loginHandler, generateNewKey, onLoginApiResponse,
                  contentViewFactory, networkEnvironment, createKgoUrl);
            CoroutineScope scope = owner.coroutineScope;
            ApiStateHolder apiStateHolder = owner.getApiStateHolder();
            ContentPipelineController pipelineController = owner.getContentPipelineController();
            ContentPipeline pipeline = (ContentPipeline)owner.pipelineProvider.a();
            ContentDisplayHandler primaryHandler = owner.getPrimaryHandler();
            ContentDisplayHandler secondaryHandler = owner.getSecondaryHandler();
            WebRequestHandler webRequestHandler = (WebRequestHandler)owner.webRequestProvider.a();
            Flow<WebRequest> webRequests = owner.getWebRequestFlow();
            UserMenuDependencies userMenuDependencies = (UserMenuDependencies)owner.userMenuDependenciesProvider.a();
            OverlayStore overlayStore = owner.getOverlayStore();
            TabbedContentViewModel tabbedContent = (TabbedContentViewModel)owner.tabbedContentProvider.a();
            SettingsRepository settingsRepository = (SettingsRepository)owner.settingsProvider.a();
            AppSettingsRepository appSettingsRepository = (AppSettingsRepository)owner.appSettingsProvider.a();
            SettingsViewModel settingsViewModel = (SettingsViewModel)owner.settingsViewModelProvider.a();
            // mergedModes is built from DisplayMode.Default together with an ApiFlowMapper over
            // the bridge channel, and is then combined with the URL flow.
            DisplayMode.Default defaultMode = DisplayMode.Default.INSTANCE;
            O4.i_2 modeFlow = new O4.i_2(defaultMode, 0);
            BridgeChannel bridgeChannel = owner.getApiStateHolder().kgoBridgeChannel;
            P4.l_2 mergedModes = B1.f_2.z(modeFlow, new ApiFlowMapper(bridgeChannel, 3));
            KgoUrlFlow kgoUrlFlow = owner.getApiStateHolder().kgoUrlFlow;
            UrlFlowMapper urlFlow = new UrlFlowMapper(kgoUrlFlow, 2);
            CombineStatesLambda combineStates = new CombineStatesLambda(3, null);
            // combine emits only after both mergedModes and urlFlow have emitted at least once. It
            // then emits again on each later emission of either, passing the latest pair to
            // CombineStatesLambda.
            Flow combinedStates = FlowKt.combine(mergedModes, urlFlow, combineStates);
            // Arguments must follow the constructor's order; primaryHandler and secondaryHandler
            // share a type, so swapping them still compiles.
            return new Modo4ContentInitializer(scope, apiStateHolder, pipelineController, pipeline, loginWorkflow, primaryHandler, secondaryHandler,
                  webRequestHandler, webRequests, userMenuDependencies, overlayStore, tabbedContent, settingsRepository, appSettingsRepository,
                  settingsViewModel, combinedStates);
         }
         default:
            // Returns the site config newRequestsState holds right now, or null when it holds
            // none.
            return (SiteConfigApiResponse)owner.getApiStateHolder().newRequestsState.flow.getValue();
      }
   }
}
