/*
 * One-argument callback that binds a page without a presenter reference, reloads the content
 * pipeline for a request, or by default writes a menu link's fields into a JSON object node. Kinds
 * 0 and 1 expect the AppGraph as target. The default expects a MenuLink and changes the ObjectNode
 * argument in place, returning Unit rather than a new node.
 */
package app.tordelor.di;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.fasterxml.jackson.databind.node.ObjectNode;

import app.api.MenuLink;
import app.content.ContentPipelineController;
import app.content.ContentRequest;
import app.content.ReloadJob;
import app.content.page.ContentPage;

public final class NodeCallbackHandler implements Function1 {
    public final int kind;
    public final Object target;

    public NodeCallbackHandler(Object target, int kind) {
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
                    // Passes null where the other bind callbacks pass a reference to a presenter's
                    // show, along with the flag true.
                    return graph.bindPage(page, null, true);
                }
            case 1:
                {
                    AppGraph graph = (AppGraph) this.target;
                    ContentRequest contentRequest = (ContentRequest) argument;
                    ContentPipelineController pipeline = graph.contentPipeline();
                    // ReloadJob runs on the pipeline's own scope with 0, false and the request.
                    // invoke returns before the reload completes.
                    BuildersKt.launch(pipeline.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadJob(pipeline, 0, false, contentRequest, null));
                    return Unit.INSTANCE;
                }
            default:
                {
                    MenuLink link = (MenuLink) this.target;
                    ObjectNode node = (ObjectNode) argument;
                    // Keys differ from the link's field names: linkUrl goes to url, iconUrl to
                    // image and iconImageDescription to imageAlt. Keys already present are
                    // overwritten, and a null string value is stored as a JSON null.
                    node.put("id", link.id);
                    node.put("title", link.title);
                    node.put("subtitle", link.subtitle);
                    node.put("url", link.linkUrl);
                    node.put("image", link.iconUrl);
                    node.put("imageAlt", link.iconImageDescription);
                    return Unit.INSTANCE;
                }
        }
    }
}
