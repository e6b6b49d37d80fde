/*
 * Shows a message as a toast through the library helper.
 */
package com.calnebex.utils;

import com.sylelio.baselibrary.toast.ToastUtils;

public class Utils {

    public static void ToastUtils(String msg) {
        ToastUtils.show(msg);
    }
}
