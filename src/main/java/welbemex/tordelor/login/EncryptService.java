/*
 * Encrypts a login token received through an intent and stores it in shared preferences.
 * onHandleIntent loads the Android key store and creates an RSA key pair under a fixed alias on
 * first use. It then generates a fresh random 16-byte AES key, stores that key wrapped with the
 * RSA public key, AES-encrypts the token and stores the Base64 ciphertext. rsaDecrypt reverses
 * rsaEncrypt, unwrapping a stored AES key with the private key. The static keyStore and AESKey
 * fields are shared by these methods, so rsaEncrypt may run only after keyStore has been loaded.
 */
package welbemex.tordelor.login;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;

import app.logging.AppLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import welbemex.tordelor.useragent.UserAgentProvider;

@TargetApi(21)
public class EncryptService extends IntentService {
    /**
     * Assigned on each handled intent and read by rsaEncrypt, so it is null until onHandleIntent
     * has loaded the store.
     */
    public static KeyStore keyStore;
    /**
     * Replaced with a new random key for every token, so each token has its own wrapped key in
     * preferences.
     */
    public static byte[] AESKey;

    public EncryptService() {
        super("EncryptService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        AppLog.info("Login API call: encrypt");
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            // The first value identifies whose token this is: it becomes the preference key and
            // appears in the logs. The second is the token itself.
            String string = extras.getString("EncryptService");
            String string2 = extras.getString("loginTokenAPI");
            // If either value is null or empty, the call ends without touching preferences.
            if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string2)) {
                AppLog.warn("LoginResult is missing data, not saving a token");
                return;
            }
            Context applicationContext = getApplicationContext();
            String preferenceKey = KeyUtils.toPreferenceKey(string);
            // Stays null unless every step succeeds; the check after the try block uses this to
            // tell success from failure.
            String str2 = null;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // Loading with null initializes the Android key store, which has no stream to
                // read; entries must not be looked up before this call.
                keyStore.load(null);
                // The key pair is created once and reused for later requests, because the alias
                // persists in the key store.
                if (!keyStore.containsAlias("EncryptService")) {
                    createKeyPair(applicationContext);
                }
                SharedPreferences preferences = UserAgentProvider.getPreferences();
                AESKey = new byte[16];
                new SecureRandom().nextBytes(AESKey);
                String rsaEncrypt = rsaEncrypt(AESKey);
                // The wrapped AES key is stored under the fixed prefix plus the preference key,
                // next to the ciphertext stored under the bare preference key, so both can be
                // found from the same identifier.
                preferences.edit().putString("EncryptService" + preferenceKey, rsaEncrypt).apply();
                if (AESKey == null) {
                    AESKey = rsaDecrypt(Base64.decode(rsaEncrypt, Base64.DEFAULT), keyStore);
                }
                Cipher instance = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
                instance.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AESKey, "AES"));
                // getBytes uses the platform default charset, so decryption must decode with the
                // same one; Base64.DEFAULT inserts line breaks into long output.
                String str = Base64.encodeToString(instance.doFinal(string2.getBytes()), Base64.DEFAULT);
                preferences.edit().putString(preferenceKey, str).apply();
                str2 = str;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (CertificateException e2) {
                e2.printStackTrace();
            } catch (NoSuchAlgorithmException e3) {
                e3.printStackTrace();
            } catch (KeyStoreException e4) {
                e4.printStackTrace();
            } catch (NoSuchProviderException e5) {
                e5.printStackTrace();
            } catch (BadPaddingException e6) {
                e6.printStackTrace();
            } catch (IllegalBlockSizeException e7) {
                e7.printStackTrace();
            } catch (NoSuchPaddingException e8) {
                e8.printStackTrace();
            } catch (InvalidKeyException e9) {
                e9.printStackTrace();
            } catch (Exception e10) {
                e10.printStackTrace();
            }
            if (str2 == null) {
                AppLog.warn("failed to encrypt " + string);
                return;
            }
            if (UserAgentProvider.getPreferences() != null) {
                UserAgentProvider.getPreferences().edit().putString(KeyUtils.toPreferenceKey(string), str2).apply();
                AppLog.debug("Token encrypted and saved for " + string);
            }
        }
    }

    /**
     * Generates the RSA pair inside the Android key store under the alias "EncryptService". The
     * store keeps the pair, which is why the generated result is not used here.
     */
    public static void createKeyPair(Context context) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so the self-signed certificate is valid from now until 30
        // years from now.
        instance2.add(1, 30);
        KeyPairGenerator instance3 = KeyPairGenerator.getInstance("RSA");
        instance3.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias("EncryptService").setSubject(new X500Principal("CN=EncryptService")).setSerialNumber(BigInteger.TEN).setStartDate(instance.getTime()).setEndDate(instance2.getTime()).build());
        instance3.generateKeyPair();
    }

    public static String rsaEncrypt(byte[] bArr) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IOException {
        // Only the certificate's public key is used, so encryption needs no private key material.
        // keyStore must already be loaded and hold the alias.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("EncryptService", null);
        Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        instance.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The cipher output is complete only after close(), which finishes the cipher; reading the
        // buffer before close would give an incomplete result.
        CipherOutputStream cipherOutputStream = new CipherOutputStream(byteArrayOutputStream, instance);
        cipherOutputStream.write(bArr);
        cipherOutputStream.close();
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    public static byte[] rsaDecrypt(byte[] bArr, KeyStore keyStore2) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IOException {
        // Takes the key store as a parameter instead of the static field, so it works with any
        // loaded store that holds the alias.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore2.getEntry("EncryptService", null);
        Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        instance.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(bArr), instance);
        ArrayList<Byte> arrayList = new ArrayList<>();
        // Reads one byte at a time until end of stream; the whole block is decrypted once the
        // source input is exhausted.
        while (true) {
            int read = cipherInputStream.read();
            if (read == -1) {
                break;
            }
            arrayList.add(Byte.valueOf((byte) read));
        }
        // Copies the boxed bytes into a primitive array of exactly the decrypted length, for
        // example 16 bytes for a wrapped AES key.
        byte[] bArr2 = new byte[arrayList.size()];
        for (int i = 0; i < bArr2.length; i++) {
            bArr2[i] = arrayList.get(i).byteValue();
        }
        return bArr2;
    }
}
