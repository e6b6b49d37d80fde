/*
 * Callback the presenter uses to report a server-confirmed shutdown strategy.
 */
package com.calnebex.ui.setting.shutdown;

import com.sylelio.melrarix.IView;

public interface DesktopSetView extends IView {
    void setShutdownSuccess(int status, int timeOut);
}
