/*
 * Runs as a two-argument suspend function object. invoke builds a fresh copy through create,
 * stores the value in insets, and runs invokeSuspend once; the body has no suspension point, so it
 * always completes in that single call.
 */
package app.content;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;

import databinding.ConnectivityBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies each insets value from the connectivity layout's root as its bottom margin. create
 * builds a fresh instance per value, so the insets field only holds the value for that one run.
 */
public final class ConnectivityMarginBinder extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ConnectivityBinding binding;
    public Object insets;

    public ConnectivityMarginBinder(ConnectivityBinding connectivityBinding, Continuation<? super ConnectivityMarginBinder> continuation) {
        super(2, (Continuation) continuation);
        binding = connectivityBinding;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // With no suspension point, result is only the starting Unit, and this rethrows a failure
        // passed in at start.
        ResultKt.throwOnFailure(result);
        Insets value = (Insets) insets;
        LinearLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The cast assumes the root's parent gives it MarginLayoutParams; other params throw
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        // The margin equals the insets' bottom value, so a 48-pixel bottom inset gives a 48-pixel
        // margin; the left, top and right values are ignored.
        params.bottomMargin = value.bottom;
        // Setting the params back is what requests a new layout; changing the field alone does
        // not.
        root.setLayoutParams(params);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ConnectivityMarginBinder marginBinder = new ConnectivityMarginBinder(binding, (Continuation) continuation);
        marginBinder.insets = value;
        return (Continuation<Unit>) (Continuation) marginBinder;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Unit> continuation) {
        // The Unit passed in is only the start signal; the value reaches the body through the
        // insets field that create sets.
        return ((ConnectivityMarginBinder) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
