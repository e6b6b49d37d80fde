/*
 * Receives the result of a QQ login and shows a toast for each outcome except success, then calls
 * one of two overridable hooks. doComplete gets a non-empty JSON response. doError runs after a
 * null or empty response, an SDK error, a cancel or a warning. The Context is kept only to read
 * string resources for those toasts.
 */
package com.calnebex.qqapi;

import android.content.Context;

import com.calnebex.R;
import com.calnebex.utils.Utils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class LoginQQListener implements IUiListener {
    private Context context;

    public LoginQQListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object response) {
        if (null == response) {
            Utils.ToastUtils(context.getResources().getString(R.string.qq_login_error));
            doError();
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        if (null != jsonResponse && jsonResponse.length() == 0) {
            Utils.ToastUtils(context.getResources().getString(R.string.qq_login_error));
            doError();
            return;
        }
        doComplete((JSONObject) response);
    }


    @Override
    public void onError(UiError e) {
        Utils.ToastUtils(e.errorMessage);
        doError();
    }

    @Override
    public void onCancel() {
        Utils.ToastUtils(context.getResources().getString(R.string.qq_login_cancel));
        doError();
    }

    @Override
    public void onWarning(int warn) {
        // The warning code is added after the generic login-error text, and a warning leads to
        // doError just as an error does.
        Utils.ToastUtils(context.getResources().getString(R.string.qq_login_error) + ": " + warn);
        doError();
    }

    protected void doError() {
    }

    protected void doComplete(JSONObject values) {


    }


}
