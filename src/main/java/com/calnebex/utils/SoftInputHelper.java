/*
 * Detects whether the soft keyboard is showing by comparing the window's visible frame with the
 * root view height. init stores the activity's window and root view in static fields that
 * getRootViewRect reads, so it must run first; isSoftOpen calls it itself.
 */
package com.calnebex.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 输入法管理
 */
public class SoftInputHelper {
    private static Window window;
    private static View rootView;

    /**
     * 判断软件盘是否显示
     * @param context
     *        Context
     * @return 软键盘是否显示
     */
    public static boolean isSoftOpen(Activity context) {
        init(context);
        Rect rect = getRootViewRect();
        // Example: a 2000-pixel root view with a 1400-pixel visible frame differs by 600, above
        // 500, so the keyboard counts as open.
        int h_diff = rect.bottom - rect.top;
        int screenH = rootView.getHeight();//整个页面高度
        // 可见区域比页面高度少超过四分之一时认为软键盘已弹出
        if (screenH - h_diff > screenH / 4) {
            return true;
        }
        return false;
    }

    /**
     * 获取View的显示范围
     * @return View的可见显示范围
     */
    public static Rect getRootViewRect() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        return rect;
    }


    public static void init(Activity context) {
        window = context.getWindow();
        rootView = window.getDecorView().getRootView();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }
}
