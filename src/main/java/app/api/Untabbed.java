package app.api;

public final class Tabbed2 extends TabsResponse {

    /**
     * A single shared instance, created when the class is loaded.
     */
    public static final Tabbed2 INSTANCE;

    static {
        INSTANCE = new Tabbed2();
    }
}
