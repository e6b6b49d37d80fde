/*
 * Callbacks the recharge-record details presenter invokes on the main thread: one per request
 * result, plus toRefreshList, which the presenter calls when a record query returns code 1102.
 */
package com.calnebex.ui.order.fragment;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.OrderFindBuyInfo;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.bean.Result;

import java.util.List;

public interface RechargeRecordDetailsView extends IView {

    void getCustomerBuyInfo(OrderFindBuyInfo orderFindBuyInfo);
    //查询充值记录
    void getUserHistoryRecharge(Result result);
    //续费
    void updateUserHistoryRecharge(Result result);
    //商品明细
    void getProductDetails(List<ProductDetailsBean> list);

    void toRefreshList();
}
