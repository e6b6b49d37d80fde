/*
 * View contract for the presell order details screen, receiving one loaded order.
 */
package com.calnebex.ui.order.fragment;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.OrderProductBean;

public interface PresellOrderView extends IView {
    void getOrderProductById(OrderProductBean bean);
}
