// Stand-in for the QQ Connect SDK: sign-in answers at once with a session made from the app id and scope; sharing reports success.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final QQToken token = new QQToken();
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Always returns false and never calls the listener, unlike the SDK, which passes a returned
     * sign-in or share result to the listener.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Always true in this stub, whether or not QQ is installed on the device.
     */
    public boolean isQQInstalled(Context context) {
        return true;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        JSONObject o = new JSONObject();
        try {
            String openId = UUID.nameUUIDFromBytes((appId + ":" + activity.getPackageName()).getBytes()).toString().replace("-", "").toUpperCase();
            o.put("ret", 0).put("openid", openId).put("expires_in", "7776000")
                    .put("access_token", UUID.nameUUIDFromBytes((openId + ":" + scope).getBytes()).toString().replace("-", "").toUpperCase());
        } catch (JSONException ignored) {
        }
        post(() -> listener.onComplete(o));
    }

    public void logout(Context context) {
        token.setAccessToken(null, null);
        token.setOpenId(null);
    }

    public boolean isSessionValid() {
        return token.getAccessToken() != null && token.getOpenId() != null;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        post(() -> listener.onComplete(new JSONObject()));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
