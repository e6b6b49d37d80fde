/*
 * Lists disk purchase orders with status, item count, product label, amount and creation time, and
 * supports load-more paging. Status 1 shows as paid. Status 2 can show a live payment countdown
 * inside a 180-second window, measured with the order's system time rather than the device clock.
 * Any other status shows as cancelled. Each countdown is kept on its view holder so that a rebind
 * cancels the old one, and it is also recorded in countDownMap so cancelAllTimers can stop every
 * started timer.
 */
package com.calnebex.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.DiskOrderBean;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class DiskRecordAdapter extends BaseQuickAdapter<DiskOrderBean.ResultBean, CountDownViewHolder> implements LoadMoreModule {
    private int userType=0;

   /**
    * Keyed by the hashCode of the countdown TextView. A recycled holder brings the same view back,
    * so its new timer overwrites the old entry instead of adding another.
    */
   private final SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    public DiskRecordAdapter(List<DiskOrderBean.ResultBean> list, int userType) {
        super(R.layout.view_item_package_record, list);
        this.userType=userType;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(CountDownViewHolder baseViewHolder, DiskOrderBean.ResultBean listBean) {
        baseViewHolder.setText(R.id.tv_order_id, "订单ID：" + listBean.getId());

        TextView viewTime = baseViewHolder.getView(R.id.tv_count_down);
        // Holders are recycled, so the timer from the previous binding must be stopped or it would
        // keep writing another order's countdown into this row. The countdown view is then hidden
        // by default.
        if (baseViewHolder.countDownTimer != null)
            baseViewHolder.countDownTimer.cancel();
        viewTime.setVisibility(View.GONE);
        if (listBean.getStatus() == 1) {
            baseViewHolder.setText(R.id.tv_order_type, "支付成功");
            baseViewHolder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
        } else {
            // With status 2 and userType 3, the status text is cleared and neither a countdown nor
            // "cancelled" is shown.
            if (listBean.getStatus() == 2) {
                baseViewHolder.setText(R.id.tv_order_type, "");
                // user type 3 gets no payment countdown
                if (userType != 3) {
                    // Whole seconds elapsed since creation. For example, created at 12:00:00 with
                    // system time 12:01:00 gives l = 60, so the countdown starts at 120 s and the
                    // timer runs 120,000 ms with a tick each second.
                    long l = TimerUtils.getDateTimeMills(listBean.getSystemTime()) - TimerUtils.getDateTimeMills(listBean.getCreateTime());
                    l = l / 1000;
                    // At 179 s or more elapsed, no countdown is shown and the order shows as
                    // cancelled.
                    if (l < 179) {
                        viewTime.setVisibility(View.VISIBLE);
                        viewTime.setText("待支付，剩余" + TimerUtils.setSecondTimeShow(180 - l));
                        baseViewHolder.countDownTimer = new CountDownTimer((180 - l) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division floors the remaining time, so 119,600 ms shows
                                // as 119 seconds.
                                baseViewHolder.setText(R.id.tv_count_down, "待支付，剩余" + TimerUtils.setSecondTimeShow(millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends, the row takes the same cancelled state
                                // as an order already past the window.
                                baseViewHolder.setText(R.id.tv_count_down, "");
                                baseViewHolder.setText(R.id.tv_order_type, "取消支付");
                                baseViewHolder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
                            }
                        }.start();
                        // Registering the timer lets cancelAllTimers reach it even after its row
                        // has scrolled away.
                        countDownMap.put(baseViewHolder.getView(R.id.tv_count_down).hashCode(),baseViewHolder.countDownTimer);
                    } else {
                        baseViewHolder.setText(R.id.tv_order_type, "取消支付");
                        baseViewHolder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
                    }
                }
            } else {
                // Every status other than 1 and 2 is shown as cancelled.
                baseViewHolder.setText(R.id.tv_order_type, "取消支付");
                baseViewHolder.setTextColorRes(R.id.tv_order_type, R.color.c_7c8392);
            }
        }

        // The "|" separator is added only when a pricing-mode label exists, so no dangling bar
        // appears after the product label.
        String strModel = OrderUtils.getPricingMode(listBean.getPricingMode());
        if (!TextUtils.isEmpty(strModel)) {
            strModel = "|" + strModel;
        }

        baseViewHolder.setText(R.id.tv_buy_number, listBean.getDiskNumber() + " 件商品");
        // The product label is the same fixed string on every row, whatever the order contains.
        baseViewHolder.setText(R.id.tv_order_pay_type, QJUtils.cutOutString("混合硬盘SSD+HDD", 12) + strModel);
        baseViewHolder.setImageResource(R.id.iv_order_pay_type, R.mipmap.qj_product_type_disk);

        TextView tvOrderPayAmount = baseViewHolder.getView(R.id.tv_order_pay_amount);
        OrderUtils.setSizedif("￥" + NumberUtils.getPoint2Number(listBean.getAmount()), tvOrderPayAmount);
        baseViewHolder.setText(R.id.tv_order_time, TimerUtils.getDateTimeInDeviceLocale(listBean.getCreateTime()));


    }
    /**
     * Cancels every timer recorded so far. Entries stay in the map, so calling this again cancels
     * them again, which has no further effect.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        QJL.e("TAG","size :  "+countDownMap.size());
        for (int i = 0, size = countDownMap.size(); i < size; i++) {
            CountDownTimer stopwatch = countDownMap.get(countDownMap.keyAt(i));
            if (stopwatch != null) {
                stopwatch.cancel();
            }
        }

    }
}
