/*
 * Writes one captured progress number into the initializer's downloadState.progress when it runs,
 * and DownloadProgressCollector launches it on the main dispatcher. create copies the initializer
 * and progress into a new instance and ignores its value argument. invoke runs that copy straight
 * away.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$7$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressEmitter extends SuspendLambda implements Function2 {
    public final Modo4ContentInitializer	initializer;
    public final int	progress;

    public DownloadProgressEmitter(final Modo4ContentInitializer initializer, final int progress, Continuation<? super DownloadProgressEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.initializer = initializer;
        this.progress = progress;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setValue takes an object, so the int is boxed; for example, progress 40 sets the value
        // 40.
        initializer.downloadState.progress.setValue(new Integer(progress));

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit>	create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadProgressEmitter(initializer, progress, (Continuation<? super DownloadProgressEmitter>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast and then ignored by create, but an argument that is not a
        // CoroutineScope still throws ClassCastException.
        return ((DownloadProgressEmitter) (Object) create((CoroutineScope) scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
