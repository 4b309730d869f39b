package app.api;

import androidx.lifecycle.FlowLiveDataConversions;

import app.content.ContentScreen;

import kotlin.jvm.functions.Function1;

/**
 * Gives a ContentScreen's state as LiveData. This was the default kind of ApiResponseMapper, which
 * R8 had merged with the hello serializer.
 */
public final class ContentScreenStateMapper implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        return FlowLiveDataConversions.asLiveData(((ContentScreen) obj).state);
    }
}
