package app.api;

/**
 * Result subtype; this class adds no fields or methods.
 */
public final class Success<T> extends Outcome<T> {
}
