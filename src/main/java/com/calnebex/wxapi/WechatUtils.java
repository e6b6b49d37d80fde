package com.calnebex.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in and payment requests. The sign-in result comes back through WXEntryActivity;
 * a payment screen keeps its result listener here.
 */
public class WechatUtils {
    static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static WechatUtils instance;
    private Listener listener;

    public interface Listener {
        void onResp(BaseResp resp);
    }

    public static synchronized WechatUtils getInstance() {
        if (instance == null) instance = new WechatUtils();
        return instance;
    }

    static IWXAPI api(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isInstallWx(Activity activity) {
        return api(activity).isWXAppInstalled();
    }

    public void wxLogin(Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        api(activity).sendReq(req);
    }

    public void sendReq(Activity activity, PayReq req) {
        api(activity).sendReq(req);
    }
}
