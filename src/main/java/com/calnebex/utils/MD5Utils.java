/*
 * Computes MD5 over a string's UTF-8 bytes or over a file's contents, the file read in 8 KB
 * chunks, and renders the digest as hex.
 */
package com.calnebex.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 as 32 upper case hex digits (callers lower-case it where needed).
 */
public class MD5Utils {

    public static String encrypByMD5(String s) {
        MessageDigest md = md5();
        return hex(md.digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    /** "" when the file can't be read. */
    public static String getFileMD5String(File file) {
        MessageDigest md = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
        } catch (Exception e) {
            return "";
        }
        return hex(md.digest());
    }

    private static MessageDigest md5() {
        try {
            // MD5 must be present on every Java platform, so the checked exception is wrapped
            // instead of declared.
            return MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] digest) {
        // Sign 1 makes BigInteger treat the bytes as unsigned, and %032X pads with zeros, e.g. a
        // digest beginning 0x0A keeps its leading 0.
        return String.format("%032X", new BigInteger(1, digest));
    }
}
