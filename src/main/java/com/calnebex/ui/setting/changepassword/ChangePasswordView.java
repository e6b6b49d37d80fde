/*
 * Adds the two callbacks the presenter uses after logout and a successful change.
 */
package com.calnebex.ui.setting.changepassword;

import com.sylelio.melrarix.IView;

public interface ChangePasswordView extends IView {
    void loginOutSuccess();
    void modifyPwdSuccess();
}
