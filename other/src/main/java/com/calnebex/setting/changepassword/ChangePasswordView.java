/*
 * View callbacks the presenter uses after a password change or a logout.
 */
package com.calnebex.setting.changepassword;

import com.melrarix.IView;

//修改密码
public interface ChangePasswordView extends IView {
    void modifyPwdSuccess();

    void loginOutSuccess();



}
