package com.welnenia.freerdpcore.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }
}
