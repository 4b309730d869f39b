/*
 * An untyped Function1 that casts its argument to ContentRef and reads its state field, so any
 * other non-null input throws ClassCastException.
 */
package app.api;

import app.content.ContentRef;
import app.content.IdleScreenState;

import kotlin.jvm.functions.Function1;

/**
 * Gives a ContentRef's state.
 */
public final class ContentRefStateMapper implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        ContentRef contentRef = (ContentRef) obj;
        // A null ContentRef maps to IdleScreenState.INSTANCE.
        return contentRef != null ? contentRef.state : IdleScreenState.INSTANCE;
    }
}
