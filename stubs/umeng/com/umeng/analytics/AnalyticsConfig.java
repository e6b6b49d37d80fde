// Stand-in for Umeng analytics: no channel is known.
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {
    public static String getChannel(Context context) {
        return null;
    }
}
