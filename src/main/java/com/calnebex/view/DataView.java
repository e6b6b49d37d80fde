/*
 * Callbacks a presenter drives on its view: deliver a result or upgrade info, report a load
 * failure, and toggle progress.
 */
package com.calnebex.view;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;

public interface DataView extends IView {
    void showData(Result result);

    void setUpgrade(UpgradeBean upgradeBean);
    void showLoadFailMsg(Throwable throwable);
    void showProgress();
    void hideProgress();

}
