/*
 * Coroutine body that paints the content container's root with the background color of each
 * SiteTheme it receives. invoke makes a new instance holding the theme through create and runs
 * invokeSuspend immediately; the binding is the only shared state.
 */
package app.content.binding;

import databinding.ContentContainerBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import theme.SiteTheme;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.TabbedContentViewModelBinder$bind$2", f = "TabbedContentViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class TabbedContentBackgroundCollector extends SuspendLambda implements Function2 {
    // Despite its name, this holds this run's SiteTheme, written by create.
    public Object request;
    public final ContentContainerBinding binding;

    public TabbedContentBackgroundCollector(ContentContainerBinding contentContainerBinding, Continuation<? super TabbedContentBackgroundCollector> continuation) {
        super(2, (Continuation) continuation);
        this.binding = contentContainerBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TabbedContentBackgroundCollector tabbedContentBackgroundCollector = new TabbedContentBackgroundCollector(this.binding, (Continuation) continuation);
        tabbedContentBackgroundCollector.request = obj;
        return (Continuation<Unit>) (Continuation) tabbedContentBackgroundCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result; invoke passes Unit, so direct calls go straight to the
        // color update.
        ResultKt.throwOnFailure(obj);
        // The value is cast to SiteTheme; any other type throws ClassCastException instead of
        // being skipped.
        this.binding.rootView.setBackgroundColor(((SiteTheme) this.request).backgroundColor);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke casts to SiteTheme before create, so a direct call with another type fails here,
        // before any instance is made.
        return ((TabbedContentBackgroundCollector) (Object) create((SiteTheme) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
