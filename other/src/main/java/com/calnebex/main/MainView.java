/*
 * View callbacks for the main screen, covering notice-server results and setMainData.
 */
package com.calnebex.main;

import com.calnebex.bean.NoticeServerBean;
import com.calnebex.view.DataView;

public interface MainView extends DataView {
    void getNoticeServer(NoticeServerBean result);
    void setMainData();
}
