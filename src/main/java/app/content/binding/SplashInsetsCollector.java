/*
 * Coroutine body that sets the splash root view's bottom padding from each Insets value it
 * receives, keeping the left, top and right padding. invoke makes a new instance holding the
 * Insets through create and runs invokeSuspend at once; only the binding is shared.
 */
package app.content.binding;

import android.view.View;

import androidx.core.graphics.Insets;

import databinding.SplashBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.SplashViewModelBinder$bind$1", f = "SplashViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class SplashInsetsCollector extends SuspendLambda implements Function2 {
    // This run's Insets, set by create; the cast in invokeSuspend accepts null, which then fails
    // on the bottom field read.
    public Object insets;

    public final SplashBinding binding;

    public SplashInsetsCollector(SplashBinding splashBinding, Continuation<? super SplashInsetsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.binding = splashBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SplashInsetsCollector splashInsetsCollector = new SplashInsetsCollector(this.binding, (Continuation) continuation);
        splashInsetsCollector.insets = obj;
        return (Continuation<Unit>) (Continuation) splashInsetsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Insets insets = (Insets) this.insets;
        View root = this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        int bottom = insets.bottom;
        // The bottom padding is replaced, not added to, so repeated emissions do not pile up: a
        // bottom inset of 48 gives 48 however many times it arrives.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), bottom);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SplashInsetsCollector) (Object) create((Insets) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
