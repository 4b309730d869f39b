package app.tordelor.di;

import L4.b0_2;

import app.content.page.ContentPage;
import app.content.presenter.ContentPresenter;
import app.settings.SettingsChange;

/**
 * Kind 0 binds a page with the flag set to false and kind 1 starts a settings change job. Any
 * other value treats target as a provider.
 */
public final class ContentProviderCallback implements A4.l_2 {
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
                    // The overlay presenter is looked up on every call, not captured when the
                    // callback is made.
                    return graph.bindPage(page,
                            new AppGraph.ShowContentFallbackReference(1, graph.overlayPresenter(), ContentPresenter.class,
                            "show", "show(Lmodolabs/tordelor/content/ContentRequest;)V", 0), false);
                }
            case 1:
                {
                    AppGraph graph = (AppGraph) this.target;
                    SettingsChange change = (SettingsChange) argument;
                    b0_2.b(graph.applicationScope, null, null, new SettingsChangeJob(graph, change, null), 3);
                    return n4.l_2.a;
                }
            default:
                {
                    A4.a_2 provider = (A4.a_2) this.target;
                    // The argument is ignored for this kind. The result is whatever the target
                    // provider builds on this call.
                    return provider.b();
                }
        }
    }
}
