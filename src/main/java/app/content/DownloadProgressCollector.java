/*
 * Forwards download progress from each ResponseContent value to the initializer's download state
 * on the main dispatcher. invoke makes a fresh copy through create that holds the value.
 * invokeSuspend then reads its progress and launches a DownloadProgressEmitter in the
 * initializer's scope on Dispatchers.getMain(), returning at once. The progress write therefore
 * happens later on the main thread, not during this call.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$7", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressCollector extends SuspendLambda implements Function2 {
    public final Modo4ContentInitializer initializer;
    // Set by create. It must be a ResponseContent, or the cast in invokeSuspend throws.
    public Object  response;

    public DownloadProgressCollector(final Modo4ContentInitializer modo4ContentInitializer, Continuation<? super DownloadProgressCollector> continuation) {
        super(2, (Continuation) continuation);
        initializer = modo4ContentInitializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int	progress = ((ResponseContent) this.response).progress;

        CoroutineScope	coroutineScope = initializer.coroutineScope;

        DownloadProgressEmitter	progressEmitter = new DownloadProgressEmitter(initializer, progress, (Continuation<? super DownloadProgressEmitter>) null);
        // Launching on the main dispatcher moves the state write onto the main thread. The launch
        // does not wait, so each incoming value becomes its own queued job.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, progressEmitter);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit>	create(Object value, Continuation<?> continuation) {
        DownloadProgressCollector downloadProgressCollector = new DownloadProgressCollector(initializer, (Continuation<? super DownloadProgressCollector>) continuation);
        downloadProgressCollector.response = value;

        return (Continuation<Unit>) (Continuation) downloadProgressCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DownloadProgressCollector) (Object) create((ResponseContent) value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
