/*
 * Callback through which the presenter delivers each fetched order page to its view.
 */
package com.calnebex.order.ConsumerDetails;

import com.melrarix.IView;
import com.calnebex.bean.UserOrderInfoBean;

interface ConsumerDetailsListView extends IView {
    void getUserOrderInfoBean(UserOrderInfoBean userOrderInfoBean);
}
