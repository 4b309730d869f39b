package app.api;

import app.content.ContentRef;
import app.content.IdleScreenState;

import kotlin.jvm.functions.Function1;

/**
 * Gives a ContentRef's state. This was the default kind of SiteListMapper, which R8 had merged with
 * the sites serializer.
 */
public final class ContentRefStateMapper implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        ContentRef contentRef = (ContentRef) obj;
        // A null ContentRef maps to IdleScreenState.INSTANCE.
        return contentRef != null ? contentRef.state : IdleScreenState.INSTANCE;
    }
}
