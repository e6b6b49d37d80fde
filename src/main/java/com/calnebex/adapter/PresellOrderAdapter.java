/*
 * Renders presale order records. Each row shows the id, a payment status label, a payment view
 * toggled by order status, the product type with its pricing mode, the quantity, the total amount
 * and the deposit. It keeps no state beyond the list and implements LoadMoreModule so more records
 * can be appended while paging.
 */
package com.calnebex.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.ProductRecordBean;
import com.calnebex.ui.order.OrderUtils;

import java.util.List;

public class PresellOrderAdapter extends BaseQuickAdapter<ProductRecordBean.Result, BaseViewHolder> implements LoadMoreModule {
    public PresellOrderAdapter(List<ProductRecordBean.Result> data) {
        super(R.layout.view_item_presell_order, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductRecordBean.Result item) {
        helper.setText(R.id.tv_order_id,  "订单ID：" + item.getId());
        // The default color is applied on every bind, so a recycled row that last showed a pending
        // order does not keep the pending color.
        helper.setTextColor(R.id.tv_order_type, getContext().getResources().getColor(R.color.color_66));
        String message;
        // Status 1 shows paid, status 2 shows pending in its own color, and any other value shows
        // cancelled.
        if (item.getStatus() == 1) {
            message = "已支付";
        } else if (item.getStatus() == 2) {
            helper.setTextColor(R.id.tv_order_type,getContext().getResources().getColor(R.color.c_fd7449));
            message = "待支付";
        } else {
            message = "取消支付";
        }
        helper.setText(R.id.tv_order_type, message);
        // Only orderStatus 2 shows the payment view; other rows use INVISIBLE, which keeps its
        // space so every row keeps the same layout.
        if(item.getOrderStatus() == 2){
            helper.getView(R.id.tv_payment).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_payment).setVisibility(View.INVISIBLE);
        }
        // The product type name passes through QJUtils.cutOutString with limit 12 and is joined by
        // a bar to the pricing-mode text from OrderUtils.
        helper.setText(R.id.tv_order_pay_type, QJUtils.cutOutString(item.getProductTypeName(), 12)+"|"+ OrderUtils.getPricingMode(item.getPricingMode()));
        helper.setText(R.id.tv_order_buy_num,"x"+item.getVirtualNum());
        helper.setText(R.id.tv_total_amount_msg,"￥"+item.getTotalAmount());
        helper.setText(R.id.tv_deposit_amount_msg,"￥"+item.getDeposit());
    }

}
