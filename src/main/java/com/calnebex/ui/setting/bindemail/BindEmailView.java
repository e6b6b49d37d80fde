/*
 * Success callbacks the presenter uses to report email results.
 */
package com.calnebex.ui.setting.bindemail;

import com.sylelio.melrarix.IView;

public interface BindEmailView extends IView {
    void sendCodeSuccess();
    void bindEmailSuccess();
    void modifyEmailSuccess();
}
