/*
 * Builds the Koin modules once, during class initialisation. coreModule is filled by
 * CoreModuleDeclaration, and appModule registers a FeatureFactory factory definition in the root
 * scope. allModules is a one-element list holding a wrapper module that includes both. Each of the
 * two nested Lambda classes rejects null arguments and returns a new BinderRegistry or
 * ServiceRegistry on every invocation.
 */
package app.tordelor.di;

import java.util.List;

import binders.BinderRegistry;
import binders.ServiceRegistry;

import features.FeatureFactory;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

import ui.CoreModuleDeclaration;

public final class ModuleDefinitions {
   public static final Module coreModule;
   public static final Module appModule;
   public static final List<Module> allModules;

   static {
      CoreModuleDeclaration coreDeclaration = new CoreModuleDeclaration(1);
      Module core = new Module(false);
      // The declaration fills core before the module is stored in coreModule.
      coreDeclaration.invoke(core);
      coreModule = core;
      Module application = new Module(false);
      Function2<Scope, ParametersHolder, FeatureFactory> featureDefinition = (scope, parameters) -> new FeatureFactory();
      Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Kind.Factory makes Koin run featureDefinition on every lookup, so each request gets a new
      // FeatureFactory.
      Kind kind = Kind.Factory;
      BeanDefinition<FeatureFactory> definition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(FeatureFactory.class), null, featureDefinition, kind, CollectionsKt.emptyList());
      // The definition is indexed under FeatureFactory's class with no qualifier of its own, so
      // lookups by that type alone find it.
      application.indexPrimaryType(new FactoryInstanceFactory<>(definition));
      appModule = application;
      Module combined = new Module(false);
      Module[] modules = {coreModule, appModule};
      List<Module> included = combined.getIncludedModules();
      Intrinsics.checkNotNullParameter(included, "<this>");
      Intrinsics.checkNotNullParameter(modules, "elements");
      // Because both modules are included in the wrapper, loading allModules also loads coreModule
      // and appModule, in that order.
      included.addAll(ArraysKt.asList(modules));
      allModules = CollectionsKt.listOf(combined);
   }

   public static final class ModuleDefinitionsFirst extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
      public ModuleDefinitionsFirst(int arity) {
         super(arity);
      }

      @Override
      public final Object invoke(Scope scope, ParametersHolder parameters) {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(parameters, "it");
         return new BinderRegistry();
      }
   }

   public static final class ModuleDefinitionsSecond extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
      public ModuleDefinitionsSecond(int arity) {
         super(arity);
      }

      @Override
      public final Object invoke(Scope scope, ParametersHolder parameters) {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(parameters, "it");
         return new ServiceRegistry();
      }
   }
}
