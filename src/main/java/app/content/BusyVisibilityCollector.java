/*
 * Shows or hides the connectivity layout's busyBox view each time a busy flag value arrives.
 * ContentBinder passes an instance with a null continuation to BindingHelper.observeIn. For each
 * value, invoke builds a fresh copy through create, stores the value in isBusy and runs
 * invokeSuspend, which maps true to VISIBLE and false to GONE.
 */
package app.content;

import android.view.View;

import databinding.ConnectivityBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.ConnectivityMessageViewModelBinder$bind$3", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BusyVisibilityCollector extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ConnectivityBinding binding;
    // Holds the value handed to create. invokeSuspend casts it to Boolean, so a value of any other
    // type throws ClassCastException there.
    public Object	isBusy;

    public BusyVisibilityCollector(final ConnectivityBinding connectivityBinding, final Continuation<? super BusyVisibilityCollector> continuation) {
        super(2, (Continuation) continuation);
        binding = connectivityBinding;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Boolean	busy = (Boolean) isBusy;

        View	busyBox = binding.busyBox;
        Intrinsics.checkNotNullExpressionValue(busyBox, "busyBox");
        // A null busy value throws here, before the view is touched.
        Intrinsics.checkNotNull(busy);
        // GONE rather than INVISIBLE, so a hidden busyBox takes up no layout space.
        busyBox.setVisibility(busy ? View.VISIBLE : View.GONE);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit>	create(Object value, Continuation<?> completion) {
        BusyVisibilityCollector	collector = new BusyVisibilityCollector(binding, (Continuation<? super BusyVisibilityCollector>) completion);
        collector.isBusy = value;

        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Unit> completion) {
        return ((BusyVisibilityCollector) (Object) create((Boolean) value, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
