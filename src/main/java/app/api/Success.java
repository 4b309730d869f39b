package app.api;

/**
 * Result subtype: the value of a request that succeeded.
 */
public final class Success<T> extends Outcome<T> {
    public final T value;

    public Success(T value) {
        this.value = value;
    }
}
