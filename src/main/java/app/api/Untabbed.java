/*
 * A singleton layout value for a hello reply that lists no tabs.
 */
package app.api;

public final class Untabbed extends TabsResponse {

    /**
     * A single shared instance, created when the class is loaded.
     */
    public static final Untabbed INSTANCE;

    static {
        INSTANCE = new Untabbed();
    }
}
