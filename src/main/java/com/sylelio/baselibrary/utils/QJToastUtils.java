/*
 * Sets up app toasts by initialising ToastUtils with the Application and then applying
 * QJToastStyle to Toaster.
 */
package com.sylelio.baselibrary.utils;

import android.app.Application;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.toast.QJToastStyle;
import com.sylelio.baselibrary.toast.ToastUtils;

public class QJToastUtils {

    public static void initUtils(Application application){
        ToastUtils.init(application);
        Toaster.setStyle(new QJToastStyle());

    }

}
