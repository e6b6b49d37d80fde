/*
 * Receives the result of a QQ user-info request and sends it to two overridable hooks. A non-empty
 * JSON object goes to doComplete, and a null or empty response or an SDK error goes to doError.
 * Cancel and warning do nothing.
 */
package com.calnebex.ui.qqapi;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 获取用户信息回调
 */
public class GetQQUserInfo implements IUiListener {

    @Override
    public void onComplete(Object response) {
        if (null == response) {
            doError();
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        if (null != jsonResponse && jsonResponse.length() == 0) {
            doError();
            return;
        }
        doComplete(jsonResponse);
    }

    protected void doComplete(JSONObject values) {

    }

    @Override
    public void onError(UiError uiError) {
        doError();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int i) {
    }

    protected void doError() {
    }
}
