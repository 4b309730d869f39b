/*
 * Base type for request results; Success is the subtype that carries a value.
 */
package app.api;

public abstract class Outcome<T> {
}
