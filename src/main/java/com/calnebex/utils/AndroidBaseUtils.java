/*
 * Encrypts text with an RSA public key given as Base64 X.509 bytes and returns the ciphertext as
 * Base64.
 */
package com.calnebex.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class AndroidBaseUtils {

    /**
     * RSA (PKCS#1) encryption of data with the Base64 X.509 key; the result is Base64.
     */
    public static String decrypt(String data, String key) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // doFinal encrypts a single block, so the UTF-8 input must fit the key size less the
        // PKCS#1 padding, e.g. 117 bytes for a 1024-bit key.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
