/*
 * Lists the success callbacks the email screen exposes for its presenter to report sending,
 * binding and changing.
 */
package com.calnebex.setting.bindemail;

import com.melrarix.IView;

public interface BindEmailView extends IView {

    /**
     * 发送验证码成功
     */
    void sendCodeSuccess();
    /**
     * 绑定邮箱成功
     */
    void bindEmailSuccess();
    /**
     * 修改邮箱成功
     */
    void modifyEmailSuccess();

}
