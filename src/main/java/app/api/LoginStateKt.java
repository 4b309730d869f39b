package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStateKt {
    /**
     * Each check throws if state is null. A LOGIN state is exactly one of with-prompt or
     * without-prompt, decided by prompt.
     */
    public static final boolean isLogout(LoginState state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        return state.type == LoginState.Type.LOGOUT;
    }

    public static final boolean isLoginWithPrompt(LoginState state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        return state.type == LoginState.Type.LOGIN && state.prompt;
    }

    public static final boolean isLoginWithoutPrompt(LoginState state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        return state.type == LoginState.Type.LOGIN && !state.prompt;
    }
}
