/*
 * Coroutine body that sets the content container's bottom padding to the bottom inset of each
 * Insets value it receives, keeping the other three paddings. TabbedContentViewModelBinder
 * launches it only below API level 29. invoke creates a new instance holding the Insets through
 * create and runs invokeSuspend at once; the binding is the only shared state.
 */
package app.content.binding;

import android.view.View;

import androidx.core.graphics.Insets;

import databinding.ContentContainerBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.TabbedContentViewModelBinder$bind$1", f = "TabbedContentViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class TabbedContentInsetsCollector extends SuspendLambda implements Function2 {
    // This run's Insets, written by create.
    public Object insets;
    public final ContentContainerBinding binding;

    public TabbedContentInsetsCollector(ContentContainerBinding contentContainerBinding, Continuation<? super TabbedContentInsetsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.binding = contentContainerBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TabbedContentInsetsCollector tabbedContentInsetsCollector = new TabbedContentInsetsCollector(this.binding, (Continuation) continuation);
        tabbedContentInsetsCollector.insets = obj;
        return (Continuation<Unit>) (Continuation) tabbedContentInsetsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Insets insets = (Insets) this.insets;
        View contentContainer = this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(contentContainer, "getRoot(...)");
        // A null value passes the cast above and fails on this field read.
        int bottom = insets.bottom;
        // The padding is set, not added, so a bottom inset of 24 leaves padding 24 after any
        // number of emissions; left, top and right are read back unchanged.
        contentContainer.setPadding(contentContainer.getPaddingLeft(), contentContainer.getPaddingTop(), contentContainer.getPaddingRight(), bottom);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TabbedContentInsetsCollector) (Object) create((Insets) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
