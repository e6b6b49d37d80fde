/*
 * Reads the package's signing certificates, hashes each with SHA-256 and compares the hex text
 * with a string resource. Any mismatch, an empty certificate list or any thrown exception returns
 * false.
 */
package com.calnebex;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Checks that every signing certificate of the package has the SHA-256 digest named by
 * R.string.app_signature_sha256 (64 hex digits). No certificate, no pass.
 */
public class AppSecurityUtils {

    public static boolean checkAppSignature(Activity activity) {
        try {
            Signature[] signatures = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return false;
            String expected = activity.getString(R.string.app_signature_sha256).trim();
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                // BigInteger(1, ...) treats the digest as unsigned, and %064x left-pads with
                // zeros, so a digest whose first byte is 0x0a still gives 64 digits;
                // equalsIgnoreCase accepts an uppercase resource.
                if (!String.format("%064x", new BigInteger(1, digest)).equalsIgnoreCase(expected)) return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
