/*
 * Reads and writes app settings in the private preferences file config, opened on each call from
 * the given context. Writes use apply, so they are saved asynchronously. Doubles are stored as
 * their raw bits in a long, and a bulk remove clears the user profile keys in one edit.
 */
package com.calnebex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE = "config";

    private static SharedPreferences sp(Context context) {
        // The platform caches preferences by name, so opening the file on each call returns the
        // same object.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    /** Stored as the double's bits in a long. */
    public static void putDouble(Context context, String key, double value) {
        // Raw bits keep the exact value, e.g. 0.1 comes back as 0.1 with no float rounding.
        putLong(context, key, Double.doubleToRawLongBits(value));
    }

    public static double getDouble(Context context, String key, double defValue) {
        // The default is passed through the same bits, so a missing key returns defValue exactly;
        // a key written by putLong would be read here as bits, giving an unrelated double.
        return Double.longBitsToDouble(getLong(context, key, Double.doubleToRawLongBits(defValue)));
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** Removes what UserInforUtils.saveUserInfor stores. */
    public static void removeUserInfor(Context context) {
        // One editor and one apply cover every key, so the whole profile is removed in a single
        // commit; the user id is named by a literal, and the rest come from UserInforUtils
        // constants.
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : new String[]{UserInforUtils.USER_NAME, UserInforUtils.USER_SEX, UserInforUtils.USER_CUSTOMER_TYPE,
                UserInforUtils.USER_CITRIX, UserInforUtils.USER_PHONE, UserInforUtils.USER_OPERATION, UserInforUtils.USER_BALANCE,
                UserInforUtils.USER_AGE, UserInforUtils.ACCOUNT_TYPE, UserInforUtils.COMPANY_NAME, UserInforUtils.USER_WX_NAME,
                UserInforUtils.USER_QQ_NAME, UserInforUtils.USER_EMAIL, "SPUTILS_USER_ID", UserInforUtils.REAL_STATE,
                UserInforUtils.REAL_UNION_ID, UserInforUtils.USER_FROM_CMCC, UserInforUtils.THIRD_USER,
                UserInforUtils.STOP_STRATEGY, UserInforUtils.STOP_TIME_OUT, UserInforUtils.INVITE_CODE}) {
            editor.remove(key);
        }
        editor.apply();
    }
}
