/*
 * Success callbacks the presenter invokes on a code-200 reply, each carrying the Result and, for
 * renames, the new name.
 */
package com.calnebex.ui.devicemanage.devicechange;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.Result;

public interface DeviceChangeView extends IView {
    void resetNameSuccess(Result result, String deviceName);

    void resetPasswordSuccess(Result result);

    void updateDiskMsg(Result result, String diskName);
}
