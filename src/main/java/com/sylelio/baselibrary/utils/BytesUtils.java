package com.sylelio.baselibrary.utils;

import java.nio.charset.StandardCharsets;

/**
 * Frame helpers for the transfer socket: bytes2Int reads big-endian (the magic), the *2 pair is
 * little-endian (the length), byteToString drops NUL padding.
 */
public class BytesUtils {

    public static int bytes2Int(byte[] b) {
        return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
    }

    public static int bytes2Int2(byte[] b) {
        return (b[3] & 0xff) << 24 | (b[2] & 0xff) << 16 | (b[1] & 0xff) << 8 | (b[0] & 0xff);
    }

    public static byte[] int2Bytes2(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    public static String byteToString(byte[] b) {
        int n = 0;
        while (n < b.length && b[n] != 0) n++;
        return new String(b, 0, n, StandardCharsets.UTF_8);
    }
}
