// Stand-in for Bugly crash reporting (native code can't load on the JVM): does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void setDeviceModel(Context context, String model) {
    }
}
