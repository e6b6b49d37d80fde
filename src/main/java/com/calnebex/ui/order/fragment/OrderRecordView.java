/*
 * Callbacks the presenter calls on the main thread, one per request. Each receives the reply's
 * data even when the server code was not 200. The toast, progress and failure calls come from
 * IView.
 */
package com.calnebex.ui.order.fragment;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.CustomerBuyInfoBean;
import com.calnebex.bean.DiskOrderBean;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductRecordBean;
import com.calnebex.bean.SelectCZInfoBean;

public interface OrderRecordView extends IView {
    //获取充值数据列表
    void getSelectCZInfo(SelectCZInfoBean selectCZInfoBeans);

    //账单记录
    void getCustomerBuyInfo(CustomerBuyInfoBean customerBuyInfoBean);

    void getOrderProductRecord(ProductRecordBean productRecordBean);

    //硬盘订单
    void getDiskOrder(DiskOrderBean diskOrderBean);

    //充值记录
    void getPayRechargeList(PayRechargeBean payRechargeBean);
}
