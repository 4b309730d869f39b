/*
 * A Kotlin function object that hands each JavaScript callback payload to a ContentFragment's
 * javaScriptCallbacks.
 */
package app.api;

import app.content.binding.ContentFragment;
import app.web.JavaScriptCallbackPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a callback payload to the held ContentFragment.
 */
public final class JavaScriptCallbackForwarder implements Function1<Object, Object> {
    /**
     * Held as Object and cast to ContentFragment on every call, so a wrong type fails only when
     * invoke runs.
     */
    public final Object value;

    public JavaScriptCallbackForwarder(Object contentFragment) {
        this.value = contentFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ContentFragment iContent = (ContentFragment) this.value;
        JavaScriptCallbackPayload javaScriptCallbackPayload = (JavaScriptCallbackPayload) obj;
        Intrinsics.checkNotNullParameter(javaScriptCallbackPayload, "javaScriptCallbackPayload");
        // tryEmit does not suspend, and its boolean result is ignored here; the function always
        // returns Unit.
        iContent.javaScriptCallbacks.tryEmit(javaScriptCallbackPayload);
        return Unit.INSTANCE;
    }
}
