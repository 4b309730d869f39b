/*
 * Resolves a string resource id to its text; string lookup is the only operation offered.
 */
package app.resources;

/**
 * Looks up the app's resources by id.
 */
public interface ResourceProvider {
    String getString(int id);
}
