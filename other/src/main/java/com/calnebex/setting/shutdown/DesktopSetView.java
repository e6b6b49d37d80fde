/*
 * Presenter reports a successful shutdown-policy change with its status and timeout.
 */
package com.calnebex.setting.shutdown;

import com.melrarix.IView;

public interface DesktopSetView extends IView {
    void setShutdownSuccess(int status,int timeOut);
}
