/*
 * One-argument callback over the AppGraph that either binds a content page to the overlay
 * presenter or launches handling of a settings event. Kind 0 gives bindPage a reference to the
 * presenter's show and the flag true. Any other kind starts SettingsEventJob on the application
 * scope and returns Unit at once.
 */
package app.tordelor.di;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.content.page.ContentPage;
import app.content.presenter.ContentPresenter;
import app.settings.SettingsEvent;

public final class ContentCallback implements Function1 {
    public final int kind;
    public final AppGraph graph;

    public ContentCallback(AppGraph graph, int kind) {
        this.kind = kind;
        this.graph = graph;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    ContentPage page = (ContentPage) argument;
                    AppGraph graph = this.graph;
                    ContentPresenter presenter = graph.overlayPresenter();
                    // Kind 0 of ContentProviderCallback makes the same call except for the last
                    // flag, which is false there. What the flag means is decided inside bindPage.
                    return graph.bindPage(page,
                            new AppGraph.ShowContentReference(1, presenter, ContentPresenter.class, "show",
                            "show(Lmodolabs/tordelor/content/ContentRequest;)V", 0),
                            true);
                }
            default:
                {
                    SettingsEvent event = (SettingsEvent) argument;
                    AppGraph graph = this.graph;
                    BuildersKt.launch(graph.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsEventJob(graph, event, null));
                    return Unit.INSTANCE;
                }
        }
    }
}
