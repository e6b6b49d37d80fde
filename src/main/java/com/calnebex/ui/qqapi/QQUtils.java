/*
 * Wraps the Tencent QQ SDK behind a lazily created singleton. getTencent builds one Tencent
 * instance on first use from the stored app id and the application context. Login, the install
 * check, the user-info lookup and sharing all go through that instance. Results arrive
 * asynchronously at the IUiListener the caller passes in, such as LoginQQListener, GetQQUserInfo
 * or ShareQQListener.
 */
package com.calnebex.ui.qqapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.hjq.toast.Toaster;
import com.calnebex.MyApplication;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ登录分享
 */
public class QQUtils {
    private static QQUtils qqUtils;
    private final static String APP_ID = "YOUR_QQ_APP_ID";//在QQ开放平台申请的APP_ID
    private Tencent mTencent;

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
            // The application context is used rather than a caller's activity, so the cached
            // instance does not keep any activity alive.
            mTencent = Tencent.createInstance(APP_ID, MyApplication.getContext().getApplicationContext());
        }
        return mTencent;
    }

    /**
     * 登录
     */
    public void loginByQQ(Activity activity, IUiListener iUiListener) {
        // Logging out first drops any saved session, so each call starts a fresh login with the
        // "all" scope.
        getTencent().logout(activity);
        getTencent().login(activity, "all", iUiListener);
    }


    /**
     * 是否安装QQ
     */
    public boolean isInstallQQ(Activity activity) {
        return getTencent().isQQInstalled(activity);
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(Context context, IUiListener requestListener) {
        // When there is no valid session nothing is requested and the listener is never called, so
        // a login must succeed first.
        if (null != getTencent() && getTencent().isSessionValid()) {
            UserInfo info = new UserInfo(context, getTencent().getQQToken());
            info.getUserInfo(requestListener);
        }
    }

    /**
     * 分享QQ
     */
    public void shareQQ(Activity activity, String url, String title, String summary, IUiListener shareQqListener) {
        // Returns early with a toast when QQ is missing, and shareQqListener is not called in that
        // case.
        if (!getTencent().isQQInstalled(activity)) {
            Toaster.show("您还未安装QQ客户端");
            return;
        }
        //分享类型
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);// 标题
        bundle.putString("summary", summary);// 摘要
        bundle.putString("targetUrl", url);// 内容地址
        // The image is a fixed remote logo, so only the title, summary and target link vary from
        // call to call.
        bundle.putString("imageUrl", "https://static.example/20201229/share_logo.jpg");//图片地址
        //分享到QQ
        if (null != getTencent()) {
            getTencent().shareToQQ(activity, bundle, shareQqListener);
        }

    }
}
