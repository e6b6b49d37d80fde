/*
 * Reads the system display width in pixels and the device maker from the build info.
 */
package com.calnebex.utils;

import android.content.res.Resources;
import android.os.Build;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }
}
