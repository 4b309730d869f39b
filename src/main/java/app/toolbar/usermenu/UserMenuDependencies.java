package app.toolbar.usermenu;

import app.resources.ResourceProvider;

import binders.BinderRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * What the user menu needs: navigator opens a URL (a KgoUrl) in the content, settingsStore gives
 * the site's theme (or null), fetcher is the suspend getter of the current activity, pageLoader
 * opens a tapped MenuLink.
 */
public final class UserMenuDependencies implements KoinComponent {

    public final Function1 navigator;

    public final Function0 settingsStore;

    public final CoroutineScope coroutineScope;

    public final ResourceProvider resourceProvider;

    public final Function1 fetcher;

    public final Function1 pageLoader;

    public final Lazy<BinderRegistry> lazyService;

    /**
     * Only coroutineScope and resourceProvider are null-checked; the other dependencies are stored
     * as given.
     */
    public UserMenuDependencies(CoroutineScope coroutineScope, ResourceProvider resourceProvider, Function1 contentFetcher, Function1 linkClickHandler, Function0 genericCallback, Function1 navigator) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.coroutineScope = coroutineScope;
        this.resourceProvider = resourceProvider;
        this.fetcher = contentFetcher;
        this.pageLoader = linkClickHandler;
        this.settingsStore = genericCallback;
        this.navigator = navigator;
        // Created last, so every field is already set when the lazy initializer, which receives
        // this, first runs. Kotlin's default lazy computes the value once, on first access.
        this.lazyService = LazyKt.lazy(new UserMenuLazyInit(this, 0));
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
