package app.content;

import app.api.HelloResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load state carrying a HelloResult. Two instances are equal exactly when their hello values are
 * equal.
 */
public final class AuthSuccessLoginRequired extends LoadState {
    public final HelloResult hello;

    public AuthSuccessLoginRequired(HelloResult hello) {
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
        return hello.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthSuccessLoginRequired(hello=" + this.hello + ")";
    }
}
