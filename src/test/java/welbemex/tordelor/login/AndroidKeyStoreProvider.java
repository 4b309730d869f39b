// Test stand-in for Android's "AndroidKeyStore" JCA provider, which Robolectric does not supply:
// a KeyStore and an RSA KeyPairGenerator (taking KeyPairGeneratorSpec) over one in-memory map.
package welbemex.tordelor.login;

import android.security.KeyPairGeneratorSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class AndroidKeyStoreProvider extends Provider {
    /**
     * This map is static and shared by every Generator and Store, so keys outlive each
     * KeyStore.getInstance call for as long as the JVM runs. EncryptServiceTest's tearDown clears
     * it after each test.
     */
    static final Map<String, KeyStore.PrivateKeyEntry> ENTRIES = new HashMap<>();

    public AndroidKeyStoreProvider() {
        // The name AndroidKeyStore lets callers that ask for the provider by that name find this
        // one once Security.addProvider has run.
        super("AndroidKeyStore", "1.0", "test stand-in");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        // Only a KeyStore of type AndroidKeyStore and RSA key generation are offered; any other
        // algorithm asked of this provider is not found.
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Only the alias is taken from the spec; its key size, dates and subject are ignored.
            // A spec of another class throws ClassCastException. If generateKeyPair runs without
            // this call, the pair is filed under a null alias.
            alias = ((KeyPairGeneratorSpec) params).getKeystoreAlias();
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            // A size alone carries no alias, so this form of initialization is refused.
            throw new UnsupportedOperationException();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // The key material comes from the default RSA provider: each call makes a fresh
                // 2048-bit pair and replaces any entry already under the same alias.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                ENTRIES.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{new Cert(pair.getPublic())}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            // The protection parameter is ignored, and an unknown alias gives null.
            return ENTRIES.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        /**
         * The key and certificate lookups return null, so only getEntry reaches the stored keys.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return null; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }
        @Override public int engineSize() { return ENTRIES.size(); }
        /**
         * Every stored entry is a private key entry, so key entry and alias presence are the same
         * test here.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
    }

    /** Carries the public key only; the key store's self-signed certificate is never checked here. */
    static final class Cert extends Certificate {
        private final PublicKey key;

        Cert(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        /**
         * The encoding is that of the public key, not of an X.509 certificate.
         */
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        /**
         * Neither verify method checks anything, so every signature is accepted.
         */
        @Override public void verify(PublicKey publicKey) { }
        @Override public void verify(PublicKey publicKey, String sigProvider) { }
        @Override public String toString() { return "Cert"; }
        @Override public PublicKey getPublicKey() { return key; }
    }
}
