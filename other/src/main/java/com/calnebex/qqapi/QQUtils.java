/*
 * Keeps one singleton that lazily creates a single Tencent SDK client and wraps the QQ calls the
 * app makes: login, checking whether QQ is installed, fetching the signed-in user's profile and
 * sharing a link. Every method goes through getTencent, so the client is built from the
 * application context on first use and reused afterwards. Fetching the profile needs a valid
 * session, such as one left by a completed login.
 */
package com.calnebex.qqapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.calnebex.myapplication.MyApplication;
import com.calnebex.utils.Utils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * @function: QQ 登录验证
 */
public class QQUtils {
    private Tencent mTencent;
    private static QQUtils qqUtils;

    private QQUtils() {

    }

    public static QQUtils getInstance() {
        if (qqUtils == null) {
            qqUtils = new QQUtils();
        }
        return qqUtils;
    }

    public Tencent getTencent() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(
                    "YOUR_QQ_APP_ID",
                    MyApplication.getContext().getApplicationContext()
            );
        }
        return mTencent;
    }

    /**
     * qq登录
     */
    public void loginByQQ(Activity activity, IUiListener listener) {
        // Logging out first drops any existing session, so each login starts fresh; the "all"
        // scope is then passed to login.
        getTencent().logout(activity);
        getTencent().login(activity, "all", listener);

    }

    /**
     * 判断手机是否安装qq
     */
    public boolean isInstallQQ(Activity activity) {
        boolean hasInstalled = getTencent().isQQInstalled(activity);
        return hasInstalled;
    }

    /**
     * QQ 获取用户信息
     */
    public void getUserInfo(Context context, IUiListener listener) {
        // Without a valid session the method does nothing, and the listener gets no callback at
        // all.
        if (getTencent() != null && getTencent().isSessionValid()) {
            UserInfo mInfo = new UserInfo(context, getTencent().getQQToken());
            mInfo.getUserInfo(listener);
        }
    }

    /**
     * 分享到QQ
     */
    public void shareQQ(Activity context, String url, String title, String content, IUiListener listener) {
        boolean hasInstalled = getTencent().isQQInstalled(context);
        // When QQ is not installed the user sees a toast and the method returns, so the listener
        // is never called.
        if (!hasInstalled) {
            Utils.ToastUtils("您还未安装QQ客户端");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        params.putString("imageUrl",
                "https://static.example/20201229/11609405429.jpg");

        if (getTencent() != null)
            getTencent().shareToQQ(context, params, listener);
    }
}
