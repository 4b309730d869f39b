package app.toolbar.usermenu;

import app.content.binding.GenericCallback;
import app.actions.LinkClickHandler;
import app.content.binding.Navigator;
import app.fetch.ContentFetcher;
import app.resources.ResourceProvider;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UserMenuDependencies implements I6.a_2 {

    public final Navigator navigator;

    public final GenericCallback settingsStore;

    public final CoroutineScope coroutineScope;

    public final ResourceProvider resourceProvider;

    public final ContentFetcher fetcher;

    public final LinkClickHandler pageLoader;

    public final Object lazyService;

    /**
     * Only coroutineScope and resourceProvider are null-checked; the other dependencies are stored
     * as given.
     */
    public UserMenuDependencies(L4.f0_2 coroutineScope, ResourceProvider resourceProvider, ContentFetcher contentFetcher, LinkClickHandler linkClickHandler, GenericCallback genericCallback, Navigator navigator) {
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
    public final H6.a_2 c() {
        return I6.a_2.a_3.a();
    }
}
