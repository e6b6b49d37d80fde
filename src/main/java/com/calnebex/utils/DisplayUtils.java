package com.calnebex.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dp2px(Context c, float dp) {
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }
}
