/*
 * Success callbacks the presenter fires on code 200; the rename callbacks also receive the
 * submitted name.
 */
package com.calnebex.devicemanage.devicechange;

import com.melrarix.IView;
import com.calnebex.bean.Result;

public interface DeviceChangeView extends IView {
    void resetNameSuccess(Result result,String name);
    void resetPasswordSuccess(Result result);
    void updateDiskMsg(Result result,String s);
}
