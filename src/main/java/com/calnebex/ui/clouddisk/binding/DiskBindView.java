/*
 * Callbacks the presenter uses to deliver results: the list of bindable machines, and the bind
 * outcome as a success flag plus a message.
 */
package com.calnebex.ui.clouddisk.binding;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.BindDesktopBean;

import java.util.List;

public interface DiskBindView extends IView {
    void getBindDesktops(List<BindDesktopBean> bindDesktopBeans);

    void diskBindDesktop(boolean isSuccess, String message);

}
