/*
 * Binds a web content view. bind launches one coroutine in the given scope that runs
 * NavigationCollector with the view model, this binder and the binding, and returns without
 * waiting for it. A Navigator and a BinderRegistry are held as Lazy values resolved from Koin on
 * first read, so constructing the binder does not touch Koin.
 */
package app.content.binding;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import core.BinderRegistry;
import core.Navigator;
import core.ViewBinder;
import databinding.ContentViewModelBinding;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class WebContentBinder implements ViewBinder {

    /**
     * A Lazy of the Navigator, typed as Object.
     */
    public final Object navigator;

    /**
     * A Lazy of the BinderRegistry, resolved the same way as the navigator.
     */
    public final Object registry;

    public WebContentBinder() {
        final class NavigatorInitializer extends Lambda implements Function0 {
            public NavigatorInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                WebContentBinder binder = WebContentBinder.this;
                // Uses the binder's own scope if it is a KoinScopeComponent, else the root scope,
                // with no qualifier or parameters.
                return ((Object) binder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) binder).getScope() : KoinComponent.DefaultImpls.getKoin(binder).getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
            }
        }
        this.navigator = LazyKt.lazy(new NavigatorInitializer());
        final class RegistryInitializer extends Lambda implements Function0 {
            public RegistryInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                WebContentBinder binder = WebContentBinder.this;
                return ((Object) binder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) binder).getScope() : KoinComponent.DefaultImpls.getKoin(binder).getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
            }
        }
        this.registry = LazyKt.lazy(new RegistryInitializer());
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        // The casts run before the null checks, so a wrong binding or view model type throws
        // ClassCastException first.
        ContentViewModelBinding binding = (ContentViewModelBinding) viewBinding;
        ContentViewModel viewModel = (ContentViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
        // coroutine immediately. The returned Job is not kept, so the coroutine ends only by
        // completing or when the scope is cancelled.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigationCollector(viewModel, this, binding, null));
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
