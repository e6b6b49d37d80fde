/*
 * Binds recharge order records into list rows that show the order id, payment status, payment
 * method icon, price and update time. Unpaid orders (status 2) for any userType other than 3 get a
 * live countdown for the rest of a 180-second window, measured from the server's system time and
 * the order's creation time. When the countdown ends, the row switches to the cancelled state.
 * Each timer is kept on its view holder, so a recycled row stops the old timer before it is
 * rebound. Timers are also stored in a map, so cancelAllTimers can stop every stored timer at
 * once.
 */
package com.calnebex.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.sylelio.utils.QJL;
import com.calnebex.R;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<PayRechargeBean.ResultBean, CountDownViewHolder> implements LoadMoreModule {
    private int userType = 0;
    /**
     * Keyed by the identity hash of each row's countdown TextView, so rebinding the same row view
     * replaces that row's earlier entry instead of adding a new one.
     */
    private final SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    public RechargeRecordAdapter(List<PayRechargeBean.ResultBean> list, int userType ) {
        super(R.layout.view_item_user_order, list);
        this.userType = userType;
    }
    @Override
    protected void convert( final CountDownViewHolder holder, PayRechargeBean.ResultBean czInfoBean) {
        holder.setText(R.id.tv_order_id, "订单ID：" + czInfoBean.getId());
        TextView tvCountDown = holder.getView(R.id.tv_count_down);
        // Holders are reused across positions, so a timer started for a previous item must be
        // stopped or it would keep writing into this row.
        if (holder.countDownTimer != null) holder.countDownTimer.cancel();
        // Hidden by default and shown only when a countdown actually starts, so a recycled row
        // never keeps stale countdown text.
        tvCountDown.setVisibility(View.GONE);

        if (czInfoBean.getPayStatus() == 1) {//支付成功
            holder.setText(R.id.tv_order_type, "支付成功");
            holder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
        } else if (czInfoBean.getPayStatus() == 2) {//待支付
            // The status text is cleared here, so userType 3 sees a pending order with an empty
            // status and no countdown.
            holder.setText(R.id.tv_order_type, "");
            if (userType != 3) {
                // Elapsed time is the server's current time minus the creation time, in seconds;
                // for example, created 10:00:00 with system time 10:00:30 gives 30 s, leaving a
                // 150 s countdown.
                long time = TimerUtils.getDateTimeMills(czInfoBean.getSystemTime()) - TimerUtils.getDateTimeMills(czInfoBean.getCreateTime());
                time = time / 1000;
                // A countdown starts only below 179 s elapsed. Otherwise the order shows as
                // cancelled.
                if (time < (60 * 3 - 1)) {
                    //从当前时间，开始倒计时
                    tvCountDown.setVisibility(View.VISIBLE);
                    tvCountDown.setText("待支付，剩余" + TimerUtils.setSecondTimeShow(60 * 3 - time));
                    //调用系统的方法实现倒计时
                    holder.countDownTimer = new CountDownTimer((60 * 3 - time) * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            holder.setText(R.id.tv_count_down, "待支付，剩余" + TimerUtils.setSecondTimeShow(millisUntilFinished / 1000));
                        }
                        @Override
                        public void onFinish() {
                            holder.setText(R.id.tv_count_down, "");
                            holder.setText(R.id.tv_order_type, "取消支付");
                            holder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
                        }
                    }.start();
                    countDownMap.put(holder.getView(R.id.tv_count_down).hashCode(), holder.countDownTimer);
                } else {
                    holder.setText(R.id.tv_order_type, "取消支付");
                    holder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
                }
            }

        } else {//取消支付
            holder.setText(R.id.tv_order_type, "取消支付");
            holder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
        }

        // Method 1 and 2 each have their own icon, values 3 through 7 share one icon, and 8 has
        // its own; the label text comes from OrderUtils for every value.
        int czPayType = czInfoBean.getPayMethod();

        holder.setText(R.id.tv_order_pay_type, OrderUtils.getRechargeType(czPayType));
        if (czPayType == 1) {
            holder.setImageResource(R.id.iv_order_pay_type, R.mipmap.qj_recharge_type_alipay);
        } else if (czPayType == 2) {
            holder.setImageResource(R.id.iv_order_pay_type, R.mipmap.qj_recharge_type_wx);
        } else if (czPayType >= 3 && czPayType <= 7) {
            holder.setImageResource(R.id.iv_order_pay_type, R.mipmap.qj_recharge_type_qj);
        } else if (czPayType == 8) {
            holder.setImageResource(R.id.iv_order_pay_type, R.mipmap.qj_recharge_type_applepay);
        }

        TextView payAmount = holder.getView(R.id.tv_order_pay_amount);
        String price = "￥" + czInfoBean.getPrice();
        OrderUtils.setSizedif(price, payAmount);

        holder.setText(R.id.tv_order_time, TimerUtils.getDateTimeInDeviceLocale(czInfoBean.getUpdateTime()));
    }

    /**
     * Cancels each stored timer but leaves the entries in the map; a timer that has already
     * finished is simply cancelled again.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) return;
        QJL.e("TAG", "size :  " + countDownMap.size());
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

}
