/*
 * Picks the toolbar image URL at a given index from a list, and yields null when the index is out
 * of range. invoke builds a fresh instance for each call, holding the index and list, and runs
 * invokeSuspend directly, so the work never suspends.
 */
package app.content;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$toolbarImage$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarImageSelector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Integer index;
    public List	urls;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Integer	selectedIndex = this.index;
        List	selectedUrls = urls;
        // A null index throws here.
        Intrinsics.checkNotNull(selectedIndex);

        // getOrNull returns null for a negative or too-large index. For example, index 1 of a
        // two-item list gives the second URL, while index 2 gives null.
        return CollectionsKt.getOrNull(selectedUrls, selectedIndex);
    }

    @Override
    public final Object	invoke(Object index, Object urls, Object continuation) {
        ToolbarImageSelector	toolbarImageSelector = new ToolbarImageSelector(3, (Continuation<? super ToolbarImageSelector>) continuation);
        toolbarImageSelector.index = (Integer) index;
        toolbarImageSelector.urls = (List) urls;

        return toolbarImageSelector.invokeSuspend(Unit.INSTANCE);
    }

    public ToolbarImageSelector(final int i, final Continuation<? super ToolbarImageSelector> continuation) {
        super(i, (Continuation) continuation);
    }
}
