package app.tordelor.di;

import android.content.Context;
import android.content.res.Resources;

import A4.Function2;

import B4.Intrinsics;
import B4.Reflection;

import P6.ParametersHolder;

import S6.Scope;

import resources.AndroidResourcesProvider;

/**
 * Builds an AndroidResourcesProvider from the Context registered in the Koin scope.
 */
public final class ResourcesProviderFactory implements Function2 {
   @Override
   public final Object m(Object receiver, Object params) {
      try {
         Scope scope = (Scope)receiver;
         ParametersHolder parameters = (ParametersHolder)params;
         Intrinsics.e(scope, "$this$single");
         Intrinsics.e(parameters, "it");

         Context context;
         try {
            context = (Context)scope.a(Reflection.a(Context.class), null);
         } catch (Exception e) {
            throw new D6.a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
         }

         Resources resources = context.getResources();
         Intrinsics.d(resources, "getResources(...)");
         return new AndroidResourcesProvider(resources);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
