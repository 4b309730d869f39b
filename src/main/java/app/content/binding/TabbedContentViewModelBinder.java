/*
 * Binds the tabbed content container to TabbedContentViewModel within the given coroutine scope.
 * Below API level 29 it first launches TabbedContentInsetsCollector on the root's insets flow. On
 * every level it then observes the site theme into TabbedContentBackgroundCollector and the
 * selected tab into SelectedTabCollector. A Navigator is held as a Lazy and resolved from Koin on
 * first read.
 */
package app.content.binding;

import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import core.BindingHelper;
import core.Navigator;
import core.ViewBinder;
import databinding.ContentContainerBinding;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TabbedContentViewModelBinder implements ViewBinder {

    /**
     * Holds a Lazy of the Navigator, not the Navigator itself.
     */
    public final Object navigator;

    public TabbedContentViewModelBinder() {
        final class NavigatorInitializer extends Lambda implements Function0 {
            public NavigatorInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TabbedContentViewModelBinder binder = TabbedContentViewModelBinder.this;
                // Looks in the binder's own scope when it is a KoinScopeComponent, else in the
                // root scope, with no qualifier or parameters; a missing definition fails at first
                // read, not at construction.
                return ((Object) binder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) binder).getScope() : KoinComponent.DefaultImpls.getKoin(binder).getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
            }
        }
        // lazy without a mode is synchronized, so concurrent first reads resolve the Navigator
        // once.
        this.navigator = LazyKt.lazy(new NavigatorInitializer());
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        ContentContainerBinding binding = (ContentContainerBinding) viewBinding;
        TabbedContentViewModel viewModel = (TabbedContentViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Below API 29 the bottom inset is applied as padding here
        if (Build.VERSION.SDK_INT < 29) {
            BindingHelper.launchWhenAttached(BindingHelper.insetsFlow(binding.rootView), coroutineScope, new TabbedContentInsetsCollector(binding, null));
        }
        BindingHelper.observeIn(viewModel.siteTheme, coroutineScope, new TabbedContentBackgroundCollector(binding, null));
        // SelectedTabCollector is the only collector here that also receives this binder.
        BindingHelper.observeMediatorIn(viewModel.selectedTab, coroutineScope, new SelectedTabCollector(binding, this, null));
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
