/*
 * Reports the outcome of a QQ share with a toast for success, failure or cancel; warnings are
 * ignored, and the response data is never read.
 */
package com.calnebex.qqapi;

import com.calnebex.utils.Utils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareQQListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        Utils.ToastUtils("分享成功");
    }

    @Override
    public void onError(UiError e) {
        Utils.ToastUtils("分享失败");
    }

    @Override
    public void onCancel() {
        Utils.ToastUtils("分享取消");
    }

    @Override
    public void onWarning(int warn) {

    }
}
