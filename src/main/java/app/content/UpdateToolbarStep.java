/*
 * Coroutine step that sets the toolbar's menu and visibility from the pipeline count. When the
 * count is above 1, the menu gets a PipelineMenuItem and the toolbar is hidden. When the count is
 * exactly 1, the menu is empty and the toolbar is shown. create rebuilds the step with the same
 * toolbar and count holder, because the CoroutineScope argument is unused.
 */
package app.content;

import app.state.PipelineCount;
import app.toolbar.EmptyToolbarMenu;
import app.toolbar.Toolbar;
import app.toolbar.ToolbarMenuItems;
import app.ui.PipelineMenuItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.content.Multi2$updateToolbar$2", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class UpdateToolbarStep extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Toolbar toolbar;
    public final PipelineCount state;

    public UpdateToolbarStep(Toolbar toolbar2, PipelineCount pipelineCount, Continuation<? super UpdateToolbarStep> continuation) {
        super(2, (Continuation) continuation);
        toolbar = toolbar2;
        state = pipelineCount;
    }

    @Override 
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateToolbarStep) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new UpdateToolbarStep(toolbar, state, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The menu item takes the count holder itself, not a snapshot of the current value.
        toolbar.menu.setValue(((Number) state.count.getValue()).intValue() > 1 ? new ToolbarMenuItems(new PipelineMenuItem(state, 3)) : EmptyToolbarMenu.INSTANCE);
        // For example, a count of 1 shows the toolbar with an empty menu, and a count of 3 hides
        // it with the pipeline menu item. A count of 0 hides it with an empty menu.
        toolbar.visible.setValue(Boxing.boxBoolean(((Number) state.count.getValue()).intValue() == 1));
        return Unit.INSTANCE;
    }
}
