/*
 * Checks that WeChat is installed and that its supported API level reaches the payment minimum
 * from the SDK constants.
 */
package com.calnebex.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WechatSignUtils {

    /** WeChat is installed and new enough to pay. */
    public static boolean isWXAppInstalledAndSupported(Activity activity) {
        IWXAPI api = WechatUtils.api(activity);
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }
}
