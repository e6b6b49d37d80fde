/*
 * Callback through which the presell presenter hands a fetched order product, possibly null, to
 * its screen.
 */
package com.calnebex.order.fragment;

import com.melrarix.IView;
import com.calnebex.bean.OrderProductBean;

public interface PresellOrderView extends IView {

    void getOrderProductById(OrderProductBean orderProductBean);
}
