/*
 * Coroutine step run for each ViewModel it receives, which reloads the owning Multi2's fragment.
 * The reload happens only when the active tab shows no back button and the fragment's current page
 * is present and reloadable. invoke goes through create, which copies only the Multi2 reference,
 * because the step ignores the received value.
 */
package app.content;

import app.content.binding.ContentFragment;
import androidx.lifecycle.ViewModel;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.content.Multi2$init$5", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class ToolbarRefreshStep extends SuspendLambda implements Function2<ViewModel, Continuation<? super Unit>, Object> {

    public final Multi2 multi;

    public ToolbarRefreshStep(Multi2 multi2, Continuation<? super ToolbarRefreshStep> continuation) {
        super(2, (Continuation) continuation);
        multi = multi2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(ViewModel viewModel, Continuation<? super Unit> continuation) {
        return ((ToolbarRefreshStep) create(viewModel, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ToolbarRefreshStep(multi, (Continuation) continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean showBack = false;
        // getOrNull returns null for an index of -1 or one past the end of the tab list. That
        // leaves showBack false, so a missing tab does not block the reload.
        Multi2.Tab tabItem = (Multi2.Tab) CollectionsKt.getOrNull((List) multi.tabs, ((PipelineState) multi.pipelineState.getValue()).activePipelineIndex);
        if (tabItem != null) {
            showBack = tabItem.showBack;
        }
        final ContentFragment fragment = multi.getFragment();
        // When no fragment is attached, nothing happens.
        if (fragment != null) {
            ContentFragment contentFragment = null;
            // only reload when no back button is shown and the current page allows it
            if (!showBack && fragment.webState.page != null && fragment.webState.page.reloadable) {
                contentFragment = fragment;
            }
            // For example, a tab with showBack true, a missing page, or a page that is not
            // reloadable all leave contentFragment null, and nothing reloads.
            if (contentFragment != null) {
                ContentFragment.loadContent$default(contentFragment, null, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
