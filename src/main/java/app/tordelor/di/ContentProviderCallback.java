/*
 * One-argument callback whose kind picks one of three actions. Kind 0 binds a page to the overlay
 * presenter, kind 1 launches a settings-change job, and the default runs a wrapped no-argument
 * factory. Kinds 0 and 1 expect the AppGraph as target. The default expects a Function0 and
 * ignores the argument.
 */
package app.tordelor.di;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.content.page.ContentPage;
import app.content.presenter.ContentPresenter;
import app.settings.SettingsChange;

public final class ContentProviderCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ContentProviderCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    AppGraph graph = (AppGraph) this.target;
                    ContentPage page = (ContentPage) argument;
                    // overlayPresenter() is called each time this callback runs, not when it is
                    // constructed. Unlike ContentCallback kind 0, the flag passed to bindPage is
                    // false.
                    return graph.bindPage(page,
                            new AppGraph.ShowContentFallbackReference(1, graph.overlayPresenter(), ContentPresenter.class,
                            "show", "show(Lmodolabs/tordelor/content/ContentRequest;)V", 0), false);
                }
            case 1:
                {
                    AppGraph graph = (AppGraph) this.target;
                    SettingsChange change = (SettingsChange) argument;
                    // SettingsChangeJob runs on the application scope, and invoke returns Unit
                    // before it completes.
                    BuildersKt.launch(graph.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsChangeJob(graph, change, null));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 provider = (Function0) this.target;
                    // Lets a Function0 be used where a Function1 is expected. The argument is
                    // dropped and the factory's result is returned.
                    return provider.invoke();
                }
        }
    }
}
