/*
 * Fills a Koin module with three singletons, BinderRegistry, ServiceRegistry and ResourceProvider,
 * each built by the factory given for it. Koin calls invoke with the module being declared, and
 * each registration goes through single.
 */
package ui;

import app.resources.ResourceProvider;
import app.tordelor.di.ModuleDefinitions;
import app.tordelor.di.ResourcesProviderFactory;

import binders.BinderRegistry;
import binders.ServiceRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * The body of the core Koin module: the app-wide singles.
 */
public final class CoreModuleDeclaration extends Lambda<Unit> implements Function1<Module, Unit> {
    public CoreModuleDeclaration(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke(Module module) {
        single(module, BinderRegistry.class, new ModuleDefinitions.ModuleDefinitionsFirst(2));
        single(module, ServiceRegistry.class, new ModuleDefinitions.ModuleDefinitionsSecond(2));
        single(module, ResourceProvider.class, new ResourcesProviderFactory());
        return Unit.INSTANCE;
    }

    /**
     * Declares type as a singleton in the root scope, with no qualifier and no secondary types.
     * The SingleInstanceFactory creates the instance on the first request and returns that same
     * instance afterwards.
     */
    private static void single(Module module, Class<?> type, Function2 definition) {
        BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(type), null, definition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
        // Indexes the factory under the definition's primary type, which is the class passed in.
        module.indexPrimaryType(factory);
    }
}
