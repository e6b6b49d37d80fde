package com.calnebex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /** Rounded half-up to 2 decimals. */
    public static double getPoint2Number(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Rounded half-up to 3 decimals. */
    public static float getPoint3Number(float value) {
        return new BigDecimal(Float.toString(value)).setScale(3, RoundingMode.HALF_UP).floatValue();
    }

    /** Whether the value has a fractional part. */
    public static boolean haveFloat(double value) {
        return value != Math.floor(value);
    }
}
