/*
 * toPreferenceKey returns its argument unchanged, so identity "user1" is stored under the key
 * "user1".
 */
package welbemex.tordelor.login;

/**
 * Names the SharedPreferences entries of a login identity.
 */
public final class KeyUtils {
    private KeyUtils() {
    }

    /** The key an identity's token is stored under: the identity itself (any string is a valid key). */
    public static String toPreferenceKey(String id) {
        return id;
    }
}
