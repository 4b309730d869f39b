/*
 * Runs EncryptService's intent handling directly, then reads what it wrote to the app's
 * preferences and decrypts it by hand. Under KeyUtils.toPreferenceKey(user) the service stores the
 * token encrypted with AES. Under EncryptService followed by that key it stores the AES key
 * encrypted with the key store's RSA key, which rsaDecrypt unwraps. setUp installs the two
 * providers before each test, and tearDown removes them, empties the shared key map and clears the
 * app's DI state.
 */
package welbemex.tordelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import java.security.Security;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.conscrypt.Conscrypt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import app.tordelor.di.ComponentHolder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import welbemex.tordelor.useragent.UserAgentProvider;

/**
 * Robolectric has no "AndroidKeyStore" and no "AndroidOpenSSL" provider: the test adds a key store
 * stand-in and Conscrypt (Android's AndroidOpenSSL) under that name. "BC" is there.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptServiceTest {
    @Before
    public void setUp() {
        // addProvider appends at the lowest priority and does nothing when a provider of that name
        // is already installed.
        Security.addProvider(new AndroidKeyStoreProvider());
        Security.addProvider(Conscrypt.newProviderBuilder().setName("AndroidOpenSSL").provideTrustManager(false).build());
    }

    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
        Security.removeProvider("AndroidOpenSSL");
        // The map is static, so without this the next test would find this test's keys.
        AndroidKeyStoreProvider.ENTRIES.clear();
        GlobalContext.INSTANCE.stopKoin();
        ComponentHolder.cachedComponent = null;
    }

    private static void handle(Intent intent) {
        // handleIntent runs onHandleIntent on the calling thread, so the preferences are already
        // written when handle returns.
        Robolectric.buildIntentService(EncryptService.class, intent).create().handleIntent();
    }

    @Test
    public void storesTheTokenEncryptedWithAKeyWrappedByTheKeyStoreKey() throws Exception {
        handle(new Intent().putExtra("EncryptService", "alice").putExtra("loginTokenAPI", "token-1"));

        SharedPreferences preferences = UserAgentProvider.getPreferences();
        String key = KeyUtils.toPreferenceKey("alice");
        String stored = preferences.getString(key, null);
        assertNotEquals("token-1", stored);
        byte[] aesKey = EncryptService.rsaDecrypt(Base64.decode(preferences.getString("EncryptService" + key, null), 0), EncryptService.keyStore);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        assertEquals("token-1", new String(cipher.doFinal(Base64.decode(stored, 0))));
    }

    @Test
    public void missingTokenStoresNothingAndLogs() {
        handle(new Intent().putExtra("EncryptService", "alice"));

        assertTrue(UserAgentProvider.getPreferences().getAll().isEmpty());
        // The app's own start (its hello, with no site server here) may log under the same tag meanwhile.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Tordelor");
        assertTrue(logs.stream().anyMatch(log -> "LoginResult is missing data, not saving a token".equals(log.msg)));
    }
}
