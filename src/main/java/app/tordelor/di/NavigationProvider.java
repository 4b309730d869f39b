/*
 * Builds navigation-side objects from the AppGraph by kind. Kind 0 builds a content pipeline
 * controller over the pipeline stack manager on the application scope, and kind 1 a background
 * task runner on that scope. The default builds a content source factory that combines the site
 * configuration, a wrapped content flow and a navigation callback into the graph.
 */
package app.tordelor.di;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import app.api.SiteConfigState;
import app.content.ContentPipelineController;
import app.content.binding.ContentSourceFactory;
import app.content.stack.ContentStackManager;
import app.model.ContentState;
import app.navigation.NavigationCallback;
import app.tasks.BackgroundTasks;

public final class NavigationProvider implements Function0 {
    public final int kind;
    public final AppGraph graph;

    public NavigationProvider(AppGraph graph, int kind) {
        this.kind = kind;
        this.graph = graph;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AppGraph graph = this.graph;
                    CoroutineScope scope = graph.applicationScope;
                    // This is the pipeline stack manager, not the modal one that the content
                    // presenter receives.
                    ContentStackManager stackManager = (ContentStackManager) graph.pipelineStackManager.a();
                    return new ContentPipelineController(scope, stackManager);
                }
            case 1:
                {
                    CoroutineScope scope = this.graph.applicationScope;
                    return new BackgroundTasks(scope);
                }
            default:
                {
                    AppGraph graph = this.graph;
                    SiteConfigState siteConfig = graph.apiState().siteConfig;
                    Flow<ContentState> contentFlow = graph.contentFlow();
                    // The content flow is wrapped in ActiveContentFlow before it is handed over.
                    // The unwrapped flow is also passed elsewhere, for example to the tabbed
                    // content view model.
                    AppGraph.ActiveContentFlow activeContent = new AppGraph.ActiveContentFlow(contentFlow);
                    // NavigationCallback kind 4 holds the graph, so the factory reaches back into
                    // it through this callback.
                    NavigationCallback navigationCallback = new NavigationCallback(graph, 4);
                    return new ContentSourceFactory(siteConfig, activeContent, navigationCallback);
                }
        }
    }
}
