// Stand-in for the device's Keystore service, which Robolectric lacks: the "AndroidKeyStore" provider, keys in memory.
package com.calnebex;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Offers KeyStore "AndroidKeyStore" (load, containsAlias, getKey) and KeyGenerator "AES" (init with a
 * KeyGenParameterSpec, generateKey), which makes a plain AES key kept under the spec's alias, so the
 * normal Cipher "AES/GCM/NoPadding" takes it. Keys are static: they outlive a screen within a test.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Shared by Generator and Store: a generated key is put here under its alias and read back by
     * getKey; being static, keys persist across provider and KeyStore instances in the same JVM.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public FakeAndroidKeyStore() {
        // The provider name must be AndroidKeyStore so that getInstance calls naming that provider
        // find it once it is registered.
        super("AndroidKeyStore", "1.0", "stand-in for the device's Keystore service");
        // Service entries map type.algorithm to a class name the JCA instantiates by reflection,
        // which is why the nested classes are public static with default constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static final class Generator extends KeyGeneratorSpi {
        /**
         * Set by engineInit and read by engineGenerateKey, so init must come first.
         */
        private KeyGenParameterSpec spec;

        /**
         * Only a KeyGenParameterSpec is accepted; another spec type fails the cast. The random
         * source passed in is not kept.
         */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom r) { spec = (KeyGenParameterSpec) params; }

        @Override protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[16]; // 128 bits, the Keystore's default AES size
            // A fresh SecureRandom supplies the bytes; the spec's key size and purposes are not
            // applied.
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A second key under the same alias replaces the first.
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }

        /**
         * Size-only or random-only init gives no alias to store under, so both are refused.
         */
        @Override protected void engineInit(SecureRandom r) { throw new UnsupportedOperationException(); }
        @Override protected void engineInit(int keySize, SecureRandom r) { throw new UnsupportedOperationException(); }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * Nothing to read: the keys already live in KEYS, and the stream and password are ignored.
         */
        @Override public void engineLoad(InputStream in, char[] password) { }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        /**
         * Returns null for an unknown alias; the password plays no part.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }

        /**
         * Every other KeyStore operation throws UnsupportedOperationException, so a caller relying
         * on certificates, deletion or listing fails loudly.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { throw new UnsupportedOperationException(); }
        @Override public Certificate engineGetCertificate(String alias) { throw new UnsupportedOperationException(); }
        @Override public Date engineGetCreationDate(String alias) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public Enumeration<String> engineAliases() { throw new UnsupportedOperationException(); }
        @Override public int engineSize() { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsKeyEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsCertificateEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public String engineGetCertificateAlias(Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineStore(OutputStream out, char[] password) { throw new UnsupportedOperationException(); }
    }
}
