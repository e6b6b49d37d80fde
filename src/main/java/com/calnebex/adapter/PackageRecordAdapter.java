/*
 * Lists package payment records, each row showing the order id, status, item count, product name,
 * amount and creation time. A record still awaiting payment gets a per-row CountDownTimer. The
 * timer counts down the rest of a 180-second window, measured with the server-supplied time, and
 * switches the row to the cancelled label when it ends. Each timer is kept on its view holder so a
 * rebind can cancel it. It is also kept in mCountDownMap so that cancelAllTimers can stop all of
 * them.
 */
package com.calnebex.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class PackageRecordAdapter extends BaseQuickAdapter<PayRechargeBean.ResultBean, CountDownViewHolder> implements LoadMoreModule {
    /**
     * Set once in the constructor; a value of 3 suppresses the countdown for pending records.
     */
    private int userType = 0;
    /**
     * Keyed by the countdown view's hash code, so rebinding the same recycled view replaces its
     * earlier entry instead of adding another.
     */
    private final SparseArray<CountDownTimer> mCountDownMap = new SparseArray<>();
    public PackageRecordAdapter(List<PayRechargeBean.ResultBean> data, int mUserType) {
        super(R.layout.view_item_package_record, data);
        userType = mUserType;
    }

    @Override
    protected void convert(CountDownViewHolder baseViewHolder, PayRechargeBean.ResultBean resultBean) {
        baseViewHolder.setText(R.id.tv_order_id, "订单ID：" + resultBean.getId());
        TextView tvCountDown = baseViewHolder.getView(R.id.tv_count_down);
        baseViewHolder.setGone(R.id.iv_order_pay_type, true);
        // A recycled holder may still be running the timer of the row it showed before; cancelling
        // it first stops that timer writing into this row.
        if(baseViewHolder.countDownTimer != null){
            baseViewHolder.countDownTimer.cancel();
        }
        tvCountDown.setVisibility(View.GONE);
        // Status 1 shows the success label, status 2 is pending, and any other value shows the
        // cancelled label.
        if (resultBean.getPayStatus() == 1) {
            baseViewHolder.setText(R.id.tv_order_type, "支付成功");
            baseViewHolder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
        } else if (resultBean.getPayStatus() == 2) {
            baseViewHolder.setText(R.id.tv_order_type, "");
            // For userType 3 a pending record keeps an empty status text and shows no countdown.
            if(userType != 3){
                //用服务器下发的时间计算
                long serverTimestamp = TimerUtils.getDateTimeMills(resultBean.getSystemTime());
                long afterCreateTimestamp = TimerUtils.getDateTimeMills(resultBean.getCreateTime());
                //计算时间差
                long timeDifference = (serverTimestamp - afterCreateTimestamp) / 1000 ;
                // An elapsed time below 179 starts a countdown of 180 minus elapsed, so a timer
                // always gets at least 2 seconds. At 179 or more the row goes straight to the
                // cancelled label. For example, 100 elapsed gives 80 seconds, an 80000 ms timer
                // that ticks each second.
                if (timeDifference < 179) {
                    tvCountDown.setVisibility(View.VISIBLE);
                    tvCountDown.setText("待支付，剩余" + TimerUtils.setSecondTimeShow(180 - timeDifference));
                    baseViewHolder.countDownTimer = new CountDownTimer((180 - timeDifference) * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            baseViewHolder.setText(R.id.tv_count_down, "待支付，剩余" + TimerUtils.setSecondTimeShow(millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            baseViewHolder.setText(R.id.tv_count_down, "");
                            baseViewHolder.setText(R.id.tv_order_type, "取消支付");
                            baseViewHolder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
                        }
                    }.start();
                    // Stores the timer so cancelAllTimers can reach it even after the holder has
                    // been rebound to another record.
                    mCountDownMap.put(baseViewHolder.getView(R.id.tv_count_down).hashCode(), baseViewHolder.countDownTimer);
                } else {
                    baseViewHolder.setText(R.id.tv_order_type, "取消支付");
                    baseViewHolder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
                }
            }
        } else {
            baseViewHolder.setText(R.id.tv_order_type, "取消支付");
            baseViewHolder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
        }
        // These fields are set on every bind whatever the status, so recycled rows never show
        // stale values.
        baseViewHolder.setText(R.id.tv_buy_number, resultBean.getSkuNum() + " 件商品");
        baseViewHolder.setText(R.id.tv_order_pay_type, QJUtils.cutOutString(resultBean.getProductName(), 12));
        TextView tvOrderPayAmount = baseViewHolder.getView(R.id.tv_order_pay_amount);
        OrderUtils.setSizedif("￥" + resultBean.getPrice(), tvOrderPayAmount);
        baseViewHolder.setText(R.id.tv_order_time, TimerUtils.getDateTimeInDeviceLocale(resultBean.getCreateTime()));

    }


    /**
     * Cancels each timer still held in the map so none keeps updating views; the entries
     * themselves stay in the map.
     */
    public void cancelAllTimers() {
        if (mCountDownMap == null) {
            return;
        }
        QJL.e("TAG", "size :  "+mCountDownMap.size());
        for (int i = 0, length = mCountDownMap.size(); i < length; i++) {
            CountDownTimer cdt = mCountDownMap.get(mCountDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }
}
