package com.calnebex;

import android.app.Application;
import android.content.Context;

import com.sylelio.baselibrary.utils.QJToastUtils;
import com.sylelio.utils.AppLifecycle;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.sylelio.utils.ResUtil;

public class MyApplication extends Application {
    public static Context mContext;
    /** "4" phone, "7" pad; WelcomeActivity sets it. */
    public static String platformName = "4";
    public static String apkVersion = "";
    public static boolean sIsTest;
    /** Set once the user has agreed to the user agreement. */
    public static boolean UMConfigInit;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        ResUtil.init(this);
        apkVersion = QJUtils.getLocalVersionName(this);
        // logs, crash catcher and the MMKV cache (MmkvCache)
        QJL.preInit(this);
        QJToastUtils.initUtils(this);
        AppLifecycle.INSTANCE.init(this);
    }
}
