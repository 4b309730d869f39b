package app.tordelor.di;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import A4.Function2;

import B4.ClassReference;
import B4.Intrinsics;
import B4.Lambda;
import B4.Reflection;

import K6.BeanDefinition;
import K6.Kind;

import O6.Module;

import P6.ParametersHolder;

import Q6.Qualifier;

import S6.Scope;

import binders.BinderRegistry;
import binders.ServiceRegistry;

import features.FeatureFactory;

import n4.Unit;

import ui.CoreModuleDeclaration;

/**
 * Koin modules: core, app, and one combined module that includes both.
 */
public final class ModuleDefinitions {
   public static final Module coreModule;
   public static final Module appModule;
   public static final List<Module> allModules;

   static {
      CoreModuleDeclaration coreDeclaration = new CoreModuleDeclaration(1);
      // coreModule must be assigned before the array below reads it; reordering would put null
      // into the included list.
      Module core = new Module(0);
      coreDeclaration.invoke(core);
      coreModule = core;
      Module application = new Module(0);
      r4.c_2 featureDefinition = new r4.c_2(1);
      ClassReference featureType = Reflection.a(FeatureFactory.class);
      Qualifier rootQualifier = R6.b_2.c;
      Kind kind = Kind.Factory;
      // Kind.Factory makes Koin create a new FeatureFactory on every lookup rather than sharing
      // one.
      BeanDefinition definition = new BeanDefinition<>(rootQualifier, featureType, featureDefinition, kind);
      application.a(new M6.a_2<>(definition));
      Unit unit = Unit.a;
      // appModule, like coreModule, must be set before the combined array reads it.
      appModule = application;
      Module combined = new Module(0);
      Module[] modules = {coreModule, appModule};
      ArrayList included = combined.e;
      Intrinsics.e(included, "<this>");
      Intrinsics.e(modules, "elements");
      // Only the combined module goes into allModules; the other two reach it through its included
      // list.
      included.addAll((Collection)J1.c_2.e(modules));
      Unit includedUnit = Unit.a;
      allModules = j2.a_2.p(combined);
   }

   /**
    * Returns a new BinderRegistry each call; the parameters are checked but unused.
    */
   public static final class ModuleDefinitionsFirst extends Lambda implements Function2 {
      public ModuleDefinitionsFirst(int arity) {
         super(arity);
      }

      @Override
      public final Object m(Object receiver, Object params) {
         Scope scope = (Scope)receiver;
         ParametersHolder parameters = (ParametersHolder)params;
         Intrinsics.e(scope, "$this$single");
         Intrinsics.e(parameters, "it");
         return new BinderRegistry();
      }
   }

   /**
    * Returns a new ServiceRegistry each call; the parameters are checked but unused.
    */
   public static final class ModuleDefinitionsSecond extends Lambda implements Function2 {
      public ModuleDefinitionsSecond(int arity) {
         super(arity);
      }

      @Override
      public final Object m(Object receiver, Object params) {
         Scope scope = (Scope)receiver;
         ParametersHolder parameters = (ParametersHolder)params;
         Intrinsics.e(scope, "$this$single");
         Intrinsics.e(parameters, "it");
         return new ServiceRegistry();
      }
   }
}
