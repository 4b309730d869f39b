/*
 * Coroutine step that receives a JavaScript string and runs it in the owning Multi2's current
 * fragment by launching EvaluateJavaScriptCoroutine in that fragment's scope. invoke goes through
 * create, which stores the string in script on a fresh instance, and then runs invokeSuspend on
 * that instance. When no fragment is attached, the script is dropped.
 */
package app.content;

import app.content.binding.ContentFragment;
import app.content.binding.EvaluateJavaScriptCoroutine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "app.content.Multi2$init$6", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class EvaluateScriptStep extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {

    public Object script;
    public final Multi2 multi;

    public EvaluateScriptStep(Multi2 multi2, Continuation<? super EvaluateScriptStep> continuation) {
        super(2, (Continuation) continuation);
        multi = multi2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(String str, Continuation<? super Unit> continuation) {
        return ((EvaluateScriptStep) create(str, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EvaluateScriptStep evaluateScriptStep = new EvaluateScriptStep(multi, (Continuation) continuation);
        // The script is stored on the new instance, so each run evaluates only its own input.
        evaluateScriptStep.script = obj;
        return (Continuation) evaluateScriptStep;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final String js = (String) script;
        final ContentFragment fragment = multi.getFragment();
        if (fragment != null) {
            // A null script throws here, before anything is launched.
            Intrinsics.checkNotNullParameter(js, "js");
            // launch returns at once, so this step finishes without waiting for the evaluation.
            // The work lives in the fragment's scope, so it ends with that scope.
            BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EvaluateJavaScriptCoroutine(fragment, js, null));
        }
        return Unit.INSTANCE;
    }
}
