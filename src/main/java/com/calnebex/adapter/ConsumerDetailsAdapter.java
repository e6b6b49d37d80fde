/*
 * Binds user order records into list rows and supports paging through LoadMoreModule. Each row
 * shows the order ID, a shortened name with either its usage time or an in-use marker, the start
 * time and the paid amount. The amount's visibility depends on the amount values and on the flag
 * set through isShowAmount.
 */
package com.calnebex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.UserOrderInfoBean;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class ConsumerDetailsAdapter extends BaseQuickAdapter<UserOrderInfoBean.UserOrderInfo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read only inside convert. Changing it does not rebind rows that are already shown until the
     * list is refreshed.
     */
    private boolean isShowAmount = true;

    public ConsumerDetailsAdapter(@Nullable List<UserOrderInfoBean.UserOrderInfo> data) {
        super(R.layout.view_item_user_order, data);
    }

    public void isShowAmount(boolean isShow) {
        isShowAmount = isShow;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserOrderInfoBean.UserOrderInfo item) {
        //订单类型
        View tv_order_type = helper.getView(R.id.tv_order_type);
        tv_order_type.setVisibility(View.GONE);

        //订单ID
        helper.setText(R.id.tv_order_id, "订单ID：" + item.getId());

        // The name is passed through QJUtils.cutOutString with 10. An empty usedTime is taken to
        // mean the order is still running, so 正在使用 replaces the time.
        helper.setText(R.id.tv_order_pay_type, TextUtils.isEmpty(item.getUsedTime()) ?
                QJUtils.cutOutString(item.getName(), 10) + "|正在使用" : QJUtils.cutOutString(item.getName(), 10) + "|" + item.getUsedTime());

        TextView tv_order_pay_amount = helper.getView(R.id.tv_order_pay_amount);
        // A positive pay amount is shown with the currency sign. Zero or negative amounts hide the
        // view here, although later steps may show it again.
        if (item.getPayAmount() > 0) {
            tv_order_pay_amount.setVisibility(View.VISIBLE);
            OrderUtils.setSizedif("￥" + item.getPayAmount(), tv_order_pay_amount);
        } else {
            tv_order_pay_amount.setVisibility(View.GONE);
        }

        //订单时间
        helper.setText(R.id.tv_order_time, TimerUtils.getDateTimeInDeviceLocale(item.getStartTime()));
        //优惠券
        TextView tv_coupon_amount = helper.getView(R.id.tv_coupon_amount);
        tv_coupon_amount.setVisibility(View.GONE);

        //实付金额显示
        if (item.getPayAmount() == 0 && item.getGivingAmountPay() == 0) {
            tv_order_pay_amount.setVisibility(View.VISIBLE);
            OrderUtils.setSizedif("￥0", tv_order_pay_amount);
        }

        //是否显示实付金额
        if (!isShowAmount) {
            tv_order_pay_amount.setVisibility(View.GONE);
        }
    }
}
