package com.calnebex.utils;

public class NumberUtils {

    /** Rounded to 2 decimals. */
    public static double getPoint2Number(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Rounded to 3 decimals. */
    public static float getPoint3Number(float value) {
        return Math.round(value * 1000) / 1000f;
    }

    /** Whether the value has a fractional part. */
    public static boolean haveFloat(double value) {
        return value != Math.floor(value);
    }
}
