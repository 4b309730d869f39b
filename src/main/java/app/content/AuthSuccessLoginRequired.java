package app.content;

import app.api.HelloResponse;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content state carrying the hello that requires a login. Two instances are equal exactly when
 * their hello values are equal.
 */
public final class AuthSuccessLoginRequired extends ContentState {
    public final HelloResponse hello;

    public AuthSuccessLoginRequired(HelloResponse hello) {
        this.hello = hello;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthSuccessLoginRequired)) {
            return false;
        }
        AuthSuccessLoginRequired that = (AuthSuccessLoginRequired) o;
        if (!Intrinsics.areEqual(this.hello, that.hello)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return hello == null ? 0 : hello.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthSuccessLoginRequired(hello=" + this.hello + ")";
    }
}
