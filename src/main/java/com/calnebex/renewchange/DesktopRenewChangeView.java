/*
 * Callbacks the presenter uses to deliver results to the view: transfer and renewal prices,
 * configuration change data, time change results and server error messages.
 */
package com.calnebex.renewchange;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.ChangRetailBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.TransferPricingBean;

public interface DesktopRenewChangeView extends IView {
    void getTransferPricing(TransferPricingBean productBean);   //云桌面转包、续费价格

    /**
     * Receives the server message.
     */
    void getProductError(String msg);

    void changRetail(ChangRetailBean productBean);          //云桌面变配

    void changeTimeVirtual(Result productBean);         //云桌面改时
}
