/*
 * Process-wide lazy holder: the first getComponent call builds an AppGraph from the given
 * application, and later calls return that same graph. The method is synchronized, so concurrent
 * calls through INSTANCE cannot build two graphs; a null application throws.
 */
package app.tordelor.di;

import kotlin.jvm.internal.Intrinsics;

import welbemex.tordelor.application.TordelorApplication;

public final class ComponentHolder {
   public static final ComponentHolder INSTANCE = new ComponentHolder();
   public static AppGraph cachedComponent;

   public final synchronized ComponentProvider getComponent(TordelorApplication application) {
      Intrinsics.checkNotNullParameter(application, "application");
      AppGraph component = cachedComponent;
      if (component == null) {
         component = new AppGraph(application);
         cachedComponent = component;
      }

      return component;
   }
}
