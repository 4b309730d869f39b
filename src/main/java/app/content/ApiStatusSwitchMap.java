/*
 * Builds a lookup table for switches over ApiResponse.Status, sized to the enum's value count:
 * slot 0 selects case 1, slot 1 selects case 2, and any other slot stays 0.
 */
package app.content;

import app.api.ApiResponse;

/**
 * Ordinal-to-case table for switches over {@link ApiResponse.Status}.
 */
public final class ApiStatusSwitchMap {
    public static final int[] $SwitchMap$app$api$ApiResponse$Status;

    static {
        int[] cases = new int[ApiResponse.Status.values().length];
        try {
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$api$ApiResponse$Status = cases;
    }
}
