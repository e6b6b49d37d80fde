/*
 * Turns the Tencent SDK's IUiListener callbacks into two hooks that subclasses override:
 * doComplete gets a non-empty JSON response, and doError runs on SDK errors.
 */
package com.calnebex.qqapi;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * @function: 获取QQ用户信息
 */
public class GetQQUserInfo implements IUiListener {

    @Override
    public void onComplete(Object response) {
        if (null == response) {
            doError();
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        // A null or empty JSON object counts as a failure, so onComplete passes on only a response
        // with at least one key. Cancel and warning callbacks trigger neither hook.
        if (null != jsonResponse && jsonResponse.length() == 0) {
            doError();
            return;
        }
        doComplete((JSONObject) response);
    }


    @Override
    public void onError(UiError e) {
        doError();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int warn) {

    }

    protected void doError() {
    }

    protected void doComplete(JSONObject values) {


    }


}
