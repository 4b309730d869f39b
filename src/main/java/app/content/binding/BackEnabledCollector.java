/*
 * Coroutine body that copies each Boolean it receives onto one ImageButton's enabled state. invoke
 * builds a fresh instance through create, which stores the value, and runs invokeSuspend on it at
 * once. Each emission gets its own instance, and the button is the only state shared between them.
 */
package app.content.binding;

import android.widget.ImageButton;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BackEnabledCollector extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Holds this instance's emitted value; create writes it before invokeSuspend reads it.
    public Object value;
    public final ImageButton button;

    public BackEnabledCollector(ImageButton imageButton, Continuation<? super BackEnabledCollector> continuation) {
        super(2, (Continuation) continuation);
        this.button = imageButton;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BackEnabledCollector backEnabledCollector = new BackEnabledCollector(this.button, (Continuation) continuation);
        backEnabledCollector.value = obj;
        return (Continuation<Unit>) (Continuation) backEnabledCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Boolean bool = (Boolean) this.value;
        // A null value throws here, so the button keeps its previous state.
        Intrinsics.checkNotNull(bool);
        this.button.setEnabled(bool.booleanValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        // The cast to Boolean comes before create, so a wrong type fails before any instance
        // exists.
        return ((BackEnabledCollector) (Object) create((Boolean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
