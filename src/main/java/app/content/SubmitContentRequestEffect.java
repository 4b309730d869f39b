/*
 * A coroutine body that runs one submitToPipeline call. invoke builds a fresh copy through create
 * and starts it. label moves from 0 to 1 before the call, so a suspended wait for pipelines
 * resumes in the else branch, which only rethrows a failure before completing.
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
 * Adds request to the pipeline at index (negative: the active one) once the pipelines exist.
 */
public final class SubmitContentRequestEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ContentPipelineController controller;
    public final int index;
    public final boolean fullScreen;
    /**
     * Passed unchanged to the chosen pipeline's router.
     */
    public final Navigator request;
    public int label;

    public SubmitContentRequestEffect(ContentPipelineController controller, int index, boolean fullScreen, Navigator request, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.index = index;
        this.fullScreen = fullScreen;
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // Suspends while the controller has no pipelines; a negative index targets whichever
            // pipeline is active when they appear, not the one active when the request was made.
            Object submitted = PipelineEffectsKt.submitToPipeline(controller, index, request, this);
            if (submitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return submitted;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubmitContentRequestEffect(controller, index, fullScreen, request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SubmitContentRequestEffect) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
