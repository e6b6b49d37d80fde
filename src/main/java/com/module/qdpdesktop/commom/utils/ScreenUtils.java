/*
 * Screen measurements in pixels: the app-usable width and height, the full physical height, and
 * whether the navigation bar shows and how tall it is, taken from the system dimension.
 */
package com.module.qdpdesktop.commom.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDpiHight(Context c) {
        Point p = new Point();
        ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(p);
        return p.y;
    }

    public static boolean isNavigationBarShow(Context c) {
        // A device counts as showing the bar only when it has no permanent menu key and the bar
        // height is nonzero.
        return !ViewConfiguration.get(c).hasPermanentMenuKey() && getDaoHangHeight(c) > 0;
    }

    public static int getDaoHangHeight(Context c) {
        Resources r = c.getResources();
        int id = r.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the dimension does not exist, which becomes a height of 0.
        return id > 0 ? r.getDimensionPixelSize(id) : 0;
    }
}
