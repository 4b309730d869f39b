/*
 * Builds content-stack objects from the AppGraph owner, one kind per caseId: a ContentStackHost, a
 * new RequestQueue, a ContentDisplayHandler or a SyncController. Several arguments are factories
 * or method references that are not invoked here, so the objects behind them are built only when
 * the receiver calls them.
 */
package app.tordelor.di;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import activity.ActivityProvider;

import bridge.BridgeCallbackFactory;

import content.ContentRequestRunner;

import display.ContentDisplayHandler;

import requests.RequestQueue;

import stack.ContentStackHost;

import sync.SyncController;

/**
 * caseId selects the object invoke() builds; ids other than 0 to 2 build a SyncController.
 */
public final class ContentStackFactory implements Function0 {
   public final int caseId;
   public final AppGraph owner;

   public ContentStackFactory(AppGraph owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.caseId) {
         case 0: {
            AppGraph owner = this.owner;
            // createContentStack is passed as a reference bound to this AppGraph. Its signature
            // takes a boolean and a String and returns a ContentStack, and the host calls it
            // rather than receiving a built stack.
            return new ContentStackHost(owner.coroutineScope,
                  new CreateContentStackRef(2, owner, AppGraph.class, "createContentStack",
                  "createContentStack(ZLjava/lang/String;)Lmodolabs/tordelor/content/stack/ContentStack;", 0),
                  new BridgeCallbackFactory(owner, 1), new HandlerProviderFactory(owner, 0), (RequestQueue)owner.requestProvider.a(),
                  (RequestQueue)owner.secondRequestProvider.a(), new NavigationProviderFactory(owner, 1));
         }
         case 1:
            // Every invoke() with case 1 makes a separate RequestQueue on the owner's scope.
            return new RequestQueue(this.owner.coroutineScope);
         case 2: {
            AppGraph owner = this.owner;
            // The second queue comes from secondRequestProvider, the same provider case 0 uses for
            // the host's second queue.
            return new ContentDisplayHandler(owner.coroutineScope, owner.getTabState(), owner.getApiStateHolder().newRequestsState,
                  owner.getContentSource(),
                  new GetActivityRefSecond(1, owner.getActivityProvider(), ActivityProvider.class, "getActivity",
                  "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                  (ContentStackHost)owner.contentStackHostProvider.a(), (ContentRequestRunner)owner.contentRequestRunnerProvider.a(),
                  (RequestQueue)owner.secondRequestProvider.a());
         }
         default: {
            AppGraph owner = this.owner;
            return new SyncController(owner.coroutineScope, (Flow)owner.syncFlowProvider.a(), owner.syncConfig);
         }
      }
   }
}
