/*
 * Builds WeChat requests for sign-in, payment and web-page sharing. Each request goes through an
 * API object that is created and registered with the app id on every call. A single shared
 * instance holds one result listener that a screen sets and result handling reads back through
 * getListener.
 */
package com.calnebex.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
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

    /**
     * A new API object is created and registered on each call, so none is kept between calls.
     */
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
        // WeChat returns the state string in the sign-in response, so the current time in
        // milliseconds ties that reply to this request.
        req.state = String.valueOf(System.currentTimeMillis());
        api(activity).sendReq(req);
    }

    public void sendReq(Activity activity, PayReq req) {
        api(activity).sendReq(req);
    }

    /** Shares a web page; scene 0 is a chat, 1 the moments timeline. */
    public void wxShare(Activity activity, String url, String title, String desc, int thumbRes, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = desc;
        // The thumbnail is decoded from the resource id on the calling thread.
        msg.setThumbImage(android.graphics.BitmapFactory.decodeResource(activity.getResources(), thumbRes));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction tag keeps each share request distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat; e.g. 0 and 5 both share into a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api(activity).sendReq(req);
    }
}
