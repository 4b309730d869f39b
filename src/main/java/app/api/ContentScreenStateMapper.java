/*
 * An untyped Function1 that casts its argument to ContentScreen, so any other input throws
 * ClassCastException.
 */
package app.api;

import androidx.lifecycle.FlowLiveDataConversions;

import app.content.ContentScreen;

import kotlin.jvm.functions.Function1;

/**
 * Gives a ContentScreen's state as LiveData.
 */
public final class ContentScreenStateMapper implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object contentScreen) {
        // asLiveData makes a new LiveData on every call, and that LiveData collects state only
        // while it is observed.
        return FlowLiveDataConversions.asLiveData(((ContentScreen) contentScreen).state);
    }
}
