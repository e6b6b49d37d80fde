// Stand-in for the QQ Connect SDK: answers the user's profile with a nickname made from the session's openid.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject o = new JSONObject();
        try {
            String id = String.valueOf(token.getOpenId());
            o.put("ret", 0).put("nickname", "QQ" + id.substring(Math.max(0, id.length() - 6)));
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(o));
    }
}
