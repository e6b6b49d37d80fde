/*
 * Binds coupon records into list rows, styling each row by coupon type and then showing a status
 * stamp for each one. Type 1 gets its own colours and may show a remaining balance. Types 2 and 3
 * set colours and a background for the use button. Every row then shows the name, face value and
 * expiry text. The use button is hidden and a used or overdue stamp is shown, so no row in this
 * list offers a usable action.
 */
package com.calnebex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.UserUnusedCouponsBean;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class UnusedCouponsAdapter extends BaseQuickAdapter<UserUnusedCouponsBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public UnusedCouponsAdapter(List<UserUnusedCouponsBean.ResultBean> resultBeans) {
        super(R.layout.view_item_coupon_layout, resultBeans);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserUnusedCouponsBean.ResultBean item) {
        TextView tvValue = holder.getView(R.id.tv_coupon_total_value);
        TextView tvSurplusValue = holder.getView(R.id.tv_coupon_surplus_value);
        // Views are reset at the start of every bind because holders are recycled; the
        // remaining-value label reappears only for type-1 coupons with a positive balance.
        tvSurplusValue.setVisibility(View.GONE);
        holder.getView(R.id.view_not_work).setVisibility(View.VISIBLE);

        // Coupon types other than 1, 2 and 3 keep whatever colours and backgrounds the recycled
        // row had before.
        if (item.getCouponType() == 1) {
            holder.setBackgroundResource(R.id.ll_coupon_total, R.drawable.shape_ffffff_gradient_ffebd6);
            holder.setTextColor(R.id.tv_coupon_total_value, getContext().getResources().getColor(R.color.c_ef7100));
            if (item.getSurplusValue() > 0) {
                tvSurplusValue.setText("剩余: ¥" + item.getSurplusValue());
                tvSurplusValue.setVisibility(View.VISIBLE);
            }
            // Made INVISIBLE rather than GONE here, though the use button is set to GONE for every
            // type further down.
            holder.getView(R.id.tv_coupon_use).setVisibility(View.INVISIBLE);
        } else if (item.getCouponType() == 2) {
            holder.setTextColor(R.id.tv_coupon_total_value, getContext().getResources().getColor(R.color.c_ff582e));
            holder.setBackgroundResource(R.id.ll_coupon_total, R.drawable.shape_ffffff_gradient_ffe5df);
            holder.setBackgroundResource(R.id.tv_coupon_use, R.drawable.shape_24_ff7e6d_gradient_fe4d36);

        } else if (item.getCouponType() == 3) {
            holder.setTextColor(R.id.tv_coupon_total_value, getContext().getResources().getColor(R.color.c_17b3bd));
            holder.setBackgroundResource(R.id.ll_coupon_total, R.drawable.shape_ffffff_gradient_d4fffa);
            holder.setBackgroundResource(R.id.tv_coupon_use, R.drawable.shape_24_0fd2b7_gradient_18adbe);
        }
        holder.setText(R.id.tv_coupon_name, item.getName());

        String num = "￥" + item.getTotalValue();
        OrderUtils.setSizedif(num, tvValue);

        // The begin date is formatted but only the end date decides what the expiry line shows.
        String st = "";
        if (!TextUtils.isEmpty(item.getBeginDate())) {
            st = TimerUtils.getDateTimeInDeviceLocale(item.getBeginDate(), "yyyy-MM-dd");
        }
        String se = "";
        if (!TextUtils.isEmpty(item.getEndDate())) {
            se = TimerUtils.getDateTimeInDeviceLocale(item.getEndDate(), "yyyy-MM-dd");
        }
        // An empty or missing end date is shown as permanently valid; otherwise the end date is
        // shown as yyyy-MM-dd followed by the expiry suffix.
        if (!TextUtils.isEmpty(se)) {
            holder.setText(R.id.tv_coupon_se_time, se + " 到期");
        } else {
            holder.setText(R.id.tv_coupon_se_time, "有效期：永久有效");
        }

        //使用
        holder.getView(R.id.tv_coupon_use).setVisibility(View.GONE);
        ImageView ivState = holder.getView(R.id.iv_coupon_type);
        ivState.setVisibility(View.VISIBLE);
        // State 2 shows the used stamp; any other state value, including unknown ones, shows the
        // overdue stamp.
        if (item.getState() == 2) {
            ivState.setImageResource(R.mipmap.icon_coupon_used);
        } else {
            ivState.setImageResource(R.mipmap.icon_coupon_overdue);
        }
    }
}
