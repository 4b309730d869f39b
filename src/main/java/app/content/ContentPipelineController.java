/*
 * Keeps the list of per-tab pipelines and the index of the active one in a shared flow, and
 * exposes the latest pair as a StateFlow. Tab selection, back handling and request submission all
 * read the current PipelineState from pipelineState. They change it only by emitting a new
 * PipelineState or by launching effects in a scope that runs on the main dispatcher.
 * postPipelineNotice sends a pipeline back to its root node, and both selectPipeline and
 * handleBack use it.
 */
package app.content;

import app.node.KgoNode;
import app.pipeline.ContentPipelineCreator;
import app.pipeline.PipelineItem;
import app.request.RequestOptions;
import kgourl.KgoUrl;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Creates, caches, and switches among multiple
 * pipeline viewmodels (one per tab).
 **/
public final class ContentPipelineController implements ContentHandler {

    public final ContentPipelineCreator pipelineCreator;
    public final CoroutineScope scope;
    /**
     * The flow has no replay and no buffer, and its overflow policy is SUSPEND, so emit suspends
     * until every collector, including the one behind pipelineState, has taken the value.
     */
    public final MutableSharedFlow pipelineStore;
    public final SharedFlow pipelineUpdates;
    /**
     * The state is shared eagerly in the constructor's scope, without the main dispatcher, so it
     * starts collecting before the first emit.
     */
    public final StateFlow pipelineState;

    public ContentPipelineController(CoroutineScope coroutineScope, ContentPipelineCreator contentRequestPipelineCreator) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(contentRequestPipelineCreator, "contentRequestPipelineCreator");
        this.pipelineCreator = contentRequestPipelineCreator;
        // Effects launched from this scope run on the main dispatcher.
        this.scope = CoroutineScopeKt.plus(coroutineScope, Dispatchers.getMain());
        this.pipelineStore = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.pipelineUpdates = FlowKt.asSharedFlow(pipelineStore);
        // An index of -1 names no pipeline, so getOrNull lookups return null until a real state is
        // emitted.
        PipelineState initialState = new PipelineState(EmptyList.INSTANCE, -1);
        this.pipelineState = FlowKt.stateIn(pipelineStore, coroutineScope, SharingStarted.Companion.getEagerly(), initialState);
    }

    /**
     * Switches to the pipeline at {@code index}; re-selecting the active one
     * may reset it to its root instead.
     */
    public static final Object selectPipeline(ContentPipelineController contentPipelineController, int index, boolean resetIfActive, boolean force, Continuation continuation) {
        PipelineState state = (PipelineState) contentPipelineController.pipelineState.getValue();
        List<PipelineItem> pipelines = state.pipelines;
        int activeIndex = state.activePipelineIndex;
        // When the active index names no existing pipeline, for example the initial -1, nothing is
        // switched and nothing is reset.
        PipelineItem pipelineItem = CollectionsKt.getOrNull(pipelines, activeIndex);
        if (pipelineItem != null) {
            if (index != activeIndex) {
                // Only the index changes and the list is kept. The target index is stored as
                // given, so an out-of-range value later makes every getOrNull lookup return null.
                Object emit = contentPipelineController.pipelineStore.emit(new PipelineState(state.pipelines, index), continuation);
                // When emit suspends, the suspension marker is passed up so that the caller
                // resumes after collectors have taken the new state.
                if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emit;
                }
                return Unit.INSTANCE;
            }
            // Re-selecting the active pipeline changes nothing unless resetIfActive is set; with
            // it set, postPipelineNotice may send the pipeline to its root.
            if (resetIfActive) {
                postPipelineNotice(pipelineItem, force);
            }
        }
        return Unit.INSTANCE;
    }

    public static void submitContentRequest(ContentPipelineController contentPipelineController, Navigator contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        // The active index is read now and captured, so the request stays with this pipeline even
        // if the selection changes before the launched effect runs.
        int activeIndex = ((PipelineState) contentPipelineController.pipelineState.getValue()).activePipelineIndex;
        BuildersKt.launch(contentPipelineController.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitContentRequestEffect(contentPipelineController, activeIndex, false, contentRequest, null));
    }

    public static void postPipelineNotice(PipelineItem pipelineItem, boolean force) {
        Intrinsics.checkNotNullParameter(pipelineItem, "<this>");
        // Navigation happens when the pipeline's count is anything other than 1, or when force is
        // set. For example, a count of 3 navigates, while a count of 1 without force does nothing.
        if (((Number) pipelineItem.pipeline.count.getValue()).intValue() != 1 || force) {
            KgoNode kgoNode = pipelineItem.node;
            String url = kgoNode.getUrl();
            Navigator navigator = null;
            // A node without a URL yields no Navigator, so no navigation takes place.
            if (url != null) {
                RequestOptions requestOptions = new RequestOptions(url);
                navigator = new Navigator(kgoNode, requestOptions, AnimationType.Default.INSTANCE);
            }
            if (navigator != null) {
                pipelineItem.router.navigate(navigator);
            }
        }
    }

    /**
     * Opens a link given to the app in the active pipeline, once the pipelines exist.
     */
    public final void launchPipeline(KgoUrl kgoUrl, Navigator navigator) {
        Intrinsics.checkNotNullParameter(kgoUrl, "kgoUrl");
        // kgoUrl is only null-checked; the request itself comes from navigator, which is submitted
        // with index -1.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitContentRequestEffect(this, -1, false, navigator, null));
    }

    @Override
    public final boolean handleBack() {
        PipelineState state = (PipelineState) pipelineState.getValue();
        PipelineItem pipelineItem = CollectionsKt.getOrNull(state.pipelines, state.activePipelineIndex);
        // The active pipeline gets the first chance to consume back.
        if (pipelineItem != null && pipelineItem.pipeline.handleBack()) {
            return true;
        }
        // From any tab other than the first, back switches to index 0 and reports the event as
        // handled. For example, at index 2 it switches and returns true, while at index 0 it
        // returns false and lets the caller handle back. Index -1 also takes this branch.
        if (state.activePipelineIndex != 0) {
            // The switch is launched rather than awaited, so the notice below and the true result
            // come before the new state is emitted.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectTabEffect(this, 0, false, null));
            PipelineItem firstPipeline = CollectionsKt.getOrNull(state.pipelines, 0);
            if (firstPipeline != null) {
                ContentPipelineController.postPipelineNotice(firstPipeline, false);
            }
            return true;
        }
        return false;
    }
}
