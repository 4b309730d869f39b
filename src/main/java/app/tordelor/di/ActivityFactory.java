/*
 * Function0 whose invoke() returns one of five objects from the shared AppGraph, chosen by caseId.
 * Cases 0, 1, 2 and default construct a new object on every call, while case 3 returns the result
 * of activityProvider.a(). All inputs come from the owner's getters and provider fields at the
 * moment invoke() runs.
 */
package app.tordelor.di;

import kotlin.jvm.functions.Function0;

import activity.ActivityProvider;

import content.ContentPipeline;
import content.ContentRequestRunner;
import content.ContentStackRunner;

import downloads.DownloadManager;

import keys.KeyGenerator;
import keys.KeyStorage;

import requests.RequestQueue;

import tracking.ActivityTracker;

import app.content.binding.TabbedContentViewModel;

/**
 * caseId selects the object invoke() builds; any id other than 0 to 3 builds a DownloadManager.
 */
public final class ActivityFactory implements Function0 {
   public final int caseId;
   public final AppGraph owner;

   public ActivityFactory(AppGraph owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.caseId) {
         case 0: {
            AppGraph owner = this.owner;
            // The runner gets a function reference to ActivityProvider's suspend method
            // getActivity instead of an activity. The activity is therefore fetched only when the
            // runner calls it.
            return new ContentStackRunner(owner.coroutineScope,
                  new GetActivityRef(1, owner.getActivityProvider(), ActivityProvider.class, "getActivity",
                  "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
         }
         case 1: {
            AppGraph owner = this.owner;
            // new DownloadFactory(owner, 4) is passed unevaluated; each call to it returns the
            // overlay store's current OverlayState.
            return new ContentPipeline(owner.coroutineScope, owner.getContentPipelineController().pipelineState,
                  (TabbedContentViewModel)owner.tabbedContentProvider.a(), new DownloadFactory(owner, 4),
                  owner.getConnectivityMessageViewModel().messageFlow, owner.getActivityProvider(),
                  (ContentRequestRunner)owner.contentRequestRunnerProvider.a(), owner.getContentSource(),
                  (RequestQueue)owner.requestProvider.a());
         }
         case 2:
            return new KeyGenerator(new KeyStorage(this.owner.context));
         case 3:
            return (ActivityTracker)this.owner.activityProvider.a();
         default: {
            AppGraph owner = this.owner;
            return new DownloadManager(owner.context, owner.getResourcesProvider());
         }
      }
   }
}
