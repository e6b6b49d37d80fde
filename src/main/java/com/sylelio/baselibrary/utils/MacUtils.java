/*
 * Gives identity strings for the device: a MAC address formatted from the Wi-Fi or Ethernet
 * interface, a user-facing name, and a manufacturer-model label.
 */
package com.sylelio.baselibrary.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device name and Wi-Fi MAC address sent with logins and desktop connections.
 */
public class MacUtils {

    public static String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] b = ni.getHardwareAddress();
                // Only wlan0 or an interface whose name starts with eth is used, and only when it
                // reports a hardware address.
                if (b == null || b.length == 0 || !ni.getName().equalsIgnoreCase("wlan0") && !ni.getName().startsWith("eth")) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two uppercase hex digits joined by colons, so six bytes give
                // 17 characters such as 0A:1B:2C:3D:4E:5F.
                for (byte x : b) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", x));
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static String getDeviceName(Context context) {
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        // Falls back to the model when the user-set name is null or empty.
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }

    public static String getDeviceNameToDesktop(Context context) {
        return Build.MANUFACTURER + "-" + Build.MODEL;
    }
}
