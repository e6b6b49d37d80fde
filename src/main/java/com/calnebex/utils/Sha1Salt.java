package com.calnebex.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password hash sent to the server: the password cut into as many parts as there are salts, each
 * part followed by its salt, then SHA-1 as 40 lowercase hex digits.
 */
public class Sha1Salt {
    private static final String[] SALTS = {"<SALT_PART_1>", "<SALT_PART_2>", "<SALT_PART_3>"};

    public static String getSHADigestHexPassword(String password) {
        int n = SALTS.length, len = password.length() / n;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(password, i * len, i == n - 1 ? password.length() : (i + 1) * len).append(SALTS[i]);
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
