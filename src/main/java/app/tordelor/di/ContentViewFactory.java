/*
 * Builds view-side helpers from the AppGraph owner. The cases give a ContentStore, a HandlerChain,
 * a MenuLinkHandler that forwards to two display handlers and the pipeline, or a NetworkService.
 * The default case returns the theme colors of the site config currently held.
 * ScreenProviderFactory passes cases 3 and 4 on as unevaluated factories.
 */
package app.tordelor.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.api.SiteConfigApiResponse;

import communicate.CommunicateClient;

import app.content.ContentPipelineController;

import display.ContentDisplayHandler;

import downloads.ContentStore;

import handlers.CommunicateHandler;
import handlers.HandlerChain;

import model.ThemeColors;

import network.NetworkService;

import usermenu.MenuLinkHandler;

/**
 * Same pattern as ScreenProviderFactory: caseId selects what invoke() builds, and unmatched ids use
 * default.
 */
public final class ContentViewFactory implements Function0 {
   public final int caseId;
   public final AppGraph owner;

   public ContentViewFactory(AppGraph owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int caseId = this.caseId;
      ThemeColors noColors = null;
      AppGraph owner = this.owner;
      switch (caseId) {
         case 0:
            return new ContentStore(owner.context, owner.getResourcesProvider());
         case 1: {
            CommunicateHandler communicateHandler = new CommunicateHandler((CommunicateClient)owner.mapperProvider.a(), owner.getResourcesProvider());
            // The array order is what HandlerChain receives: DefaultHandlers.handler comes before
            // the CommunicateHandler.
            Function2[] handlerArray = {DefaultHandlers.handler, communicateHandler};
            return new HandlerChain(handlerArray, null);
         }
         case 2:
            // Each reference is bound to the owner's primary handler, secondary handler and
            // pipeline controller as they are now. If the owner later hands out other instances,
            // these references don't follow.
            return new MenuLinkHandler(new ShowContentRequestRef(1, owner.getPrimaryHandler(), ContentDisplayHandler.class, "show",
                  "show(Lmodolabs/tordelor/content/ContentRequest;)V", 0),
                  new ShowContentRequestAltRef(1, owner.getSecondaryHandler(), ContentDisplayHandler.class, "show",
                  "show(Lmodolabs/tordelor/content/ContentRequest;)V", 0),
                  new AddToPipelineRef(1, owner.getContentPipelineController(), ContentPipelineController.class,
                  "addContentRequestToPipelineAtCurrentIndex",
                  "addContentRequestToPipelineAtCurrentIndex(Lmodolabs/tordelor/content/ContentRequest;Z)V", 0));
         case 3:
            return NetworkService.Companion.create(owner.context, owner.getNetworkClient());
         default: {
            SiteConfigApiResponse siteConfig = (SiteConfigApiResponse)owner.getApiStateHolder().newRequestsState.flow.getValue();
            // While the flow holds no site config, the result is null, so callers must handle
            // missing ThemeColors.
            return siteConfig != null ? siteConfig.siteTheme.colors : noColors;
         }
      }
   }
}
