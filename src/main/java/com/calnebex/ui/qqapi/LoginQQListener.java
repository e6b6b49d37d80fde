/*
 * Handles the QQ login callback. A non-empty JSON response is passed to the doComplete hook. Every
 * other outcome (null or empty response, error, cancel or warning) first shows a toast and then
 * calls the doError hook, so subclasses override only these two methods.
 */
package com.calnebex.ui.qqapi;

import android.content.Context;

import com.hjq.toast.Toaster;
import com.calnebex.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 登录回调
 */
public class LoginQQListener implements IUiListener {

    /**
     * Used only to look up the localized toast strings.
     */
    private final Context context;

    public LoginQQListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            Toaster.show(context.getResources().getString(R.string.qq_login_error));
            doError();
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        if (jsonResponse.length() == 0) {
            Toaster.show(context.getResources().getString(R.string.qq_login_error));
            doError();
            return;
        }
        doComplete(jsonResponse);
    }

    protected void doComplete(JSONObject values) {

    }

    @Override
    public void onError(UiError uiError) {
        Toaster.show(uiError.errorMessage);
        doError();
    }

    protected void doError() {
    }

    @Override
    public void onCancel() {
        Toaster.show(context.getResources().getString(R.string.qq_login_cancel));
        doError();
    }

    @Override
    public void onWarning(int i) {
        // The warning code is appended to the login error text, e.g. code 3 shows that text
        // followed by ": 3".
        Toaster.show(context.getResources().getString(R.string.qq_login_error) + ": " + i);
        doError();
    }
}
