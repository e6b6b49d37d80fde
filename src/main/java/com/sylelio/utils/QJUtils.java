/*
 * Static helpers shared across the app: they read device facts (screen size class, ABI, IDs, DNS,
 * running services, permissions), compare dotted version strings, format byte sizes and cut text,
 * and hand out one shared Gson and the JSON media type for request bodies. Methods without a
 * Context argument take it from MyApplication.getContext.
 */
package com.sylelio.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.calnebex.MyApplication;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;

/**
 * App-wide helpers: device facts, version compare, JSON and text formatting.
 */
public class QJUtils {
    /**
     * One Gson instance serves every caller; toJson and getGson both use it.
     */
    public static final Gson sGson = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static Gson getGson() {
        return sGson;
    }

    public static String toJson(Object o) {
        return sGson.toJson(o);
    }

    public static MediaType getMediaType() {
        return JSON;
    }

    public static boolean isPad() {
        // Masks the screen size bits; LARGE and XLARGE both count as a pad, NORMAL and SMALL do
        // not.
        return (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setTextBold(TextView tv) {
        setTextBold(tv, true);
    }

    public static void setTextBold(TextView tv, boolean bold) {
        if (tv == null) return;
        tv.getPaint().setFakeBoldText(bold);
        tv.invalidate();
    }

    /** Keeps the first len characters and marks a cut with "...". */
    public static String cutOutString(String s, int len) {
        if (s == null) return "";
        // A cut adds three dots past len, so "abcdef" with len 3 gives "abc..."; a string of
        // exactly len characters is returned unchanged.
        return s.length() > len ? s.substring(0, len) + "..." : s;
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Compares dotted versions part by part: above 0 when v1 is newer, 0 when equal. */
    public static int compareAppVersion(String v1, String v2) {
        // A null on either side counts as equal.
        if (v1 == null || v2 == null) return 0;
        String[] a = v1.split("\\."), b = v2.split("\\.");
        // Missing parts count as 0: "2.0" against "2" gives 0, while "1.10" against "1.9" compares
        // 10 with 9 and returns 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            // Non-digits are stripped, so "3-beta" reads as 3; an all-letter part or a number too
            // big for int throws and reads as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for all running services and matches the fully qualified class name exactly.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : list) {
            if (info.service.getClassName().equals(className)) return true;
        }
        return false;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isDrawOverlaysEnabled(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean isLenovo() {
        return "lenovo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Reads a system property, or def when it cannot be read. */
    public static String getPrivateApi(String key, String def) {
        // SystemProperties.get is called by reflection; any failure, such as the class or method
        // being absent, returns def.
        try {
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static String getCPUAbi() {
        // The first supported ABI is the preferred one; CPU_ABI is read only if the list is empty.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
    }

    public static boolean isArm64() {
        return "arm64-v8a".equals(getCPUAbi());
    }

    /** The file-transfer engine ships for arm64 only. */
    public static boolean isSupportRaySync() {
        return isArm64();
    }

    /** The active network's first DNS server, or "" when there is none. */
    public static String getDnsServer() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties lp = cm.getLinkProperties(cm.getActiveNetwork());
        return lp == null || lp.getDnsServers().isEmpty() ? "" : lp.getDnsServers().get(0).getHostAddress();
    }

    /** Stable per device and user. */
    public static String getDeviceCode(String userId) {
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Name-based (MD5, version 3) UUID of the Android ID followed by the user id, so the same
        // pair always yields the same code and a different user id gives a different one.
        return UUID.nameUUIDFromBytes((id + userId).getBytes()).toString();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /** Bytes as B, KB, MB, GB or TB with up to two decimals. */
    public static String getDataSize2(long size) {
        // Divides by 1024 until below 1024 or at TB: 1536 gives 1.5KB, 1023 gives 1023B, and 2 to
        // the 50th gives 1024TB since TB is the last unit; negative sizes stay in B.
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double v = size;
        int i = 0;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        // The pattern drops trailing zeros, so 1.50 prints as 1.5 and 2.00 as 2; no space
        // separates number and unit.
        return new DecimalFormat("0.##").format(v) + units[i];
    }
}
