/*
 * Koin definition that resolves the Android Context registered in the calling scope. It wraps that
 * context's Resources in a new AndroidResourcesProvider on every invocation.
 */
package app.tordelor.di;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import resources.AndroidResourcesProvider;

public final class ResourcesProviderFactory implements Function2<Scope, ParametersHolder, Object> {
   @Override
   public final Object invoke(Scope scope, ParametersHolder parameters) {
      try {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(parameters, "it");

         Context context;
         try {
            // Any failure to resolve a Context, such as when none was registered, is replaced by a
            // MissingAndroidContextException that names androidContext().
            context = (Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
         } catch (Exception e) {
            throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
         }

         Resources resources = context.getResources();
         Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
         return new AndroidResourcesProvider(resources);
      } catch (Throwable thrown) {
         // Everything caught, including the null-argument checks and the missing-context error, is
         // rethrown as the same object; sneakyThrow only lets checked types pass without a throws
         // clause.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
