/*
 * Callbacks the main screen implements; showLoadFailMsg is inherited through DataView.
 */
package com.calnebex.ui.main;

import com.calnebex.bean.NoticeServerBean;
import com.calnebex.view.DataView;

public interface MainView extends DataView {
    void setMainData();
    void getNoticeServer(NoticeServerBean noticeServer);
}
