/*
 * Coroutine body that restyles the browser control bar from each RequestUrl it receives. The root
 * takes the request's background color, and each of the four buttons gets its own tint and a dark
 * or light style. invoke creates a fresh instance holding the value through create and runs
 * invokeSuspend at once; the binding is the only shared state.
 */
package app.content.binding;

import android.widget.ImageView;

import java.util.Locale;

import databinding.BrowserControlsBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import model.RequestUrl;
import ui.ViewStyles;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class InternalBrowserTintCollector extends SuspendLambda implements Function2 {
    // This run's RequestUrl, written by create; invokeSuspend casts it with no null check.
    public Object value;
    public final BrowserControlsBinding binding;

    public InternalBrowserTintCollector(BrowserControlsBinding browserControlsBinding, Continuation<? super InternalBrowserTintCollector> continuation) {
        super(2, (Continuation) continuation);
        this.binding = browserControlsBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        InternalBrowserTintCollector internalBrowserTintCollector = new InternalBrowserTintCollector(this.binding, (Continuation) continuation);
        internalBrowserTintCollector.value = obj;
        return (Continuation<Unit>) (Continuation) internalBrowserTintCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RequestUrl requestUrl = (RequestUrl) this.value;
        BrowserControlsBinding binding = this.binding;
        binding.rootView.setBackgroundColor(requestUrl.backgroundColor);
        // The style is lowercased with the English locale so the dark check ignores case and
        // device locale: DARK or Dark both match.
        String str = requestUrl.style;
        if (str != null) {
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            str = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
        } else {
            str = null;
        }
        // Only a style equal to dark after lowercasing sets the flag; null or any other text gives
        // false for all four buttons.
        boolean areEqual = Intrinsics.areEqual(str, "dark");
        ImageView backButton = binding.internalBrowserControlBackButton;
        // Each button pairs its own tint field from the request with the shared flag; the four
        // blocks differ only in the button and the field.
        backButton.setImageTintList(C5.g_2.e(requestUrl.backButtonTint));
        ViewStyles.applyDarkStyle(backButton, areEqual);
        ImageView forwardButton = binding.internalBrowserControlForwardButton;
        forwardButton.setImageTintList(C5.g_2.e(requestUrl.forwardButtonTint));
        ViewStyles.applyDarkStyle(forwardButton, areEqual);
        ImageView openExternalButton = binding.internalBrowserControlOpenExternalButton;
        openExternalButton.setImageTintList(C5.g_2.e(requestUrl.openExternalButtonTint));
        ViewStyles.applyDarkStyle(openExternalButton, areEqual);
        ImageView refreshButton = binding.internalBrowserControlRefreshButton;
        refreshButton.setImageTintList(C5.g_2.e(requestUrl.refreshButtonTint));
        ViewStyles.applyDarkStyle(refreshButton, areEqual);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InternalBrowserTintCollector) (Object) create((RequestUrl) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
