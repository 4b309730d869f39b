/*
 * Logs an API request and forwards it to ApiClient.request. The forwarding is written as an
 * explicit suspend state machine so that Java code can call it with a Continuation.
 */
package app.api;

import app.logging.AppLog;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Runs one API request on the client. Its run is a suspend function (Continuation last, the result
 * or COROUTINE_SUSPENDED returned) whose state across the request is a RunContinuation.
 */
public final class ApiRequestRunner {
    public final ApiClient apiClient;

    public ApiRequestRunner(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** request is the url paired with its query parameters; the result is the reply text. */
    public final Object run(Object request, Continuation<? super String> continuation) {
        RunContinuation state;
        // A RunContinuation with the sign bit of label set is this call being resumed, so the bit
        // is cleared and the stored result is used. Any other continuation is a fresh call and
        // gets new state.
        if (continuation instanceof RunContinuation && (((RunContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (RunContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new RunContinuation(this, (Continuation) continuation);
        }
        Object result = state.result;
        // Label 0 is the first entry: the request is sent, and if the client suspends,
        // COROUTINE_SUSPENDED goes up to the caller. Label 1 is the resume, where result holds the
        // reply text or a failure that throwOnFailure rethrows.
        if (state.label == 0) {
            ResultKt.throwOnFailure(result);
            // Unchecked cast: request must be a Pair of a url and a parameter map, or a
            // ClassCastException is thrown.
            Pair<String, Map<String, List<String>>> urlAndParams = (Pair<String, Map<String, List<String>>>) request;
            AppLog.debug("API request " + urlAndParams.getFirst());
            state.label = 1;
            result = this.apiClient.request(urlAndParams.getFirst(), urlAndParams.getSecond(), state);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return result;
    }
}
