/*
 * Declares the callbacks that the order-record presenter invokes on the main thread, one per
 * request, each given the data unwrapped from the Result even when its code was not 200.
 */
package com.calnebex.order.fragment;

import com.melrarix.IView;
import com.calnebex.bean.CustomerBuyInfoBean;
import com.calnebex.bean.DiskOrderBean;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductRecordBean;
import com.calnebex.bean.SelectCZInfoBean;

public interface OrderRecordView extends IView {

    void getSelectCZInfo(SelectCZInfoBean data);

    void getCustomerBuyInfo(CustomerBuyInfoBean data);

    void getOrderProductRecord(ProductRecordBean data);

    void getDiskOrder(DiskOrderBean data);

    void getPayRechargeList(PayRechargeBean data);
}
