/*
 * The screen callbacks used by UserWriteOffPresenter to report write-off and logout results.
 */
package com.calnebex.ui.setting.writeoff;

import com.sylelio.melrarix.IView;

public interface UserWriteOffView extends IView {

    /**
     * 注销成功
     */
    void writeOffSuccess();

    /**
     * 注销失败
     */
    void writeOffError();

    /**
     * 退出登录成功
     */
    void loginOutSuccess();
}
