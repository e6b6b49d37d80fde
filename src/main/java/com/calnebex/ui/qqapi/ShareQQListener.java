/*
 * Tells the user the outcome of a QQ share with a toast for success, cancel or failure. Warnings
 * are ignored, and nothing is passed back to the caller.
 */
package com.calnebex.ui.qqapi;

import com.hjq.toast.Toaster;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 分享回调
 */
public class ShareQQListener implements IUiListener {
    @Override
    public void onCancel() {
        Toaster.show("分享取消");
    }

    @Override
    public void onComplete(Object o) {
        Toaster.show("分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        Toaster.show("分享失败");
    }

    @Override
    public void onWarning(int i) {
    }
}
