/*
 * Handles WeChat SDK callbacks for login and sharing. The launching intent, or any later one, goes
 * to the IWXAPI, which calls back onReq or onResp. onResp sorts the response by error code and
 * then by type. Login outcomes are posted as WXEntry events on RxBus2, and share outcomes only
 * show toasts. The activity finishes after either callback.
 */
package com.calnebex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylelio.baselibrary.rxbus.RxBus2;
import com.calnebex.rxbus.WXEntry;
import com.calnebex.utils.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    //标识回调类型
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent() return the new delivery rather than the
        // one that first created the activity.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent relies on api being set here, since it reuses the same instance.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
        // Incoming requests are not handled beyond closing the activity.
        finish();
    }

    @Override

    public void onResp(BaseResp resp) {
        final int type = resp.getType();
        String result = "";
        switch (resp.errCode) {
            //发送成功
            case BaseResp.ErrCode.ERR_OK:
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //登录回调
                        final String code = ((SendAuth.Resp) resp).code;
                        RxBus2.getInstance().post(new WXEntry(true, code));
                        break;
                    case RETURN_MSG_TYPE_SHARE:

                        // A successful share only shows a toast and posts no bus event.
                        Utils.ToastUtils("微信分享成功");
                        break;
                }

                break;
            //发送取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // A cancelled login is posted with its own marker, so subscribers can tell
                        // it apart from a denial.
                        RxBus2.getInstance().post(new WXEntry(false, "login_cancel"));
                        result = "取消了微信登录";
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        result = "取消了微信分享";
                        break;

                }
                Utils.ToastUtils(result);
                break;
            //发送被拒绝
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Only login denials post an event and toast; other types fall through silently.
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        RxBus2.getInstance().post(new WXEntry(false, "login_denied"));
                        result = "拒绝授权微信登录";
                        Utils.ToastUtils(result);
                        break;
                }
                break;
            //不支持
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // An unsupported login is reported with the same marker as a denial, and
                        // the toast below shows for every type.
                        RxBus2.getInstance().post(new WXEntry(false, "login_denied"));
                        break;

                }
                Utils.ToastUtils("不支持错误");
                break;
            //默认处理
            default:
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //登录回调
                        RxBus2.getInstance().post(new WXEntry(false, "login_denied"));
                        break;

                }
                Utils.ToastUtils("调起失败");

        }
        // The activity closes after every response, whatever the outcome.
        finish();
    }
}
