/*
 * Static wrapper around the Toaster library that shows short messages from any object, string
 * resource id or text. init passes the application to Toaster.init.
 */
package com.sylelio.baselibrary.toast;

import android.app.Application;

import com.hjq.toast.Toaster;

public class ToastUtils {

    private ToastUtils() {
    }

    public static void init(Application application) {
        Toaster.init(application);

    }

    public static void show(Object msg) {
        // A null argument shows the literal text "null" instead of throwing on toString.
        show((msg == null) ? "null" : msg.toString());
    }

    public static void show(int resId) {
        Toaster.show(resId);
    }

    public static synchronized void show(CharSequence text) {
        Toaster.show(text);
    }
}
