/*
 * Callbacks the presenter uses to deliver a desktop list and a bind outcome.
 */
package com.calnebex.clouddisk.binding;

import com.melrarix.IView;
import com.calnebex.bean.BindDesktopBean;

import java.util.List;

public interface DiskBindView extends IView {

    void getBindDesktops(List<BindDesktopBean> listResult);

    void diskBindDesktop(boolean bindSuccess, String msg);
}
