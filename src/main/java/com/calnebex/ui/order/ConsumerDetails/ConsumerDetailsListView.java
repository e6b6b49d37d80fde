/*
 * Callback through which the presenter hands each page of order info to the screen.
 */
package com.calnebex.ui.order.ConsumerDetails;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.UserOrderInfoBean;

interface ConsumerDetailsListView extends IView {

    void getUserOrderInfoBean(UserOrderInfoBean userOrderInfoBean);

}
