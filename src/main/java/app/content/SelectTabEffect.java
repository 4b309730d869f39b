/*
 * A coroutine body that performs one pipeline selection for the controller. invoke makes a fresh
 * copy through create, and invokeSuspend calls selectPipeline once. It returns the suspended
 * marker when the selection has to wait and finishes on the resume that follows.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Switches the controller to the pipeline at index. fullScreen is carried for the caller and does
 * not change the switch.
 */
public final class SelectTabEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ContentPipelineController controller;
    public final int index;
    public final boolean fullScreen;
    public int label;

    public SelectTabEffect(ContentPipelineController controller, int index, boolean fullScreen, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.index = index;
        this.fullScreen = fullScreen;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // Both flags are false, the same as selectTab with ignoreInitialSelection set, so
            // selecting the active tab again does not send it back to its root.
            Object selected = ContentPipelineController.selectPipeline(controller, index, false, false, this);
            if (selected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return selected;
            }
        } else {
            // Any label other than 0 is the resume after selectPipeline suspended; a failure it
            // resumed with is rethrown here.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope is not used; the copy carries the same controller, index and fullScreen.
        return (Continuation<Unit>) (Continuation) new SelectTabEffect(controller, index, fullScreen, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SelectTabEffect) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
