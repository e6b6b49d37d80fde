/*
 * Binds user coupons into dialog rows. Each row gets a color scheme based on coupon type, a title
 * and rule name, a value shown as either a percentage or a currency amount, and an expiry line.
 * Paging comes from LoadMoreModule, and the row layout is chosen by the caller.
 */
package com.calnebex.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class CouponDialogListAdapter extends BaseQuickAdapter<FindUserCouponsBean.ResultBean.CouponVoListBean, BaseViewHolder> implements LoadMoreModule {

    public CouponDialogListAdapter(int layoutResId, @Nullable List<FindUserCouponsBean.ResultBean.CouponVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FindUserCouponsBean.ResultBean.CouponVoListBean couponVoListBean) {
        TextView tv_coupon_total_value = baseViewHolder.getView(R.id.tv_coupon_total_value);
        // Coupon types 1, 2 and 3 each set a matching background and value color. Any other type
        // sets neither, so the row keeps whatever colors it already has.
        if (couponVoListBean.getCouponType() == 1) {
            baseViewHolder.setBackgroundResource(R.id.ll_coupon_total, R.drawable.shape_ffffff_gradient_ffebd6);
            baseViewHolder.setTextColor(R.id.tv_coupon_total_value, getContext().getResources().getColor(R.color.c_ef7100));
        } else if (couponVoListBean.getCouponType() == 2) {
            baseViewHolder.setTextColor(R.id.tv_coupon_total_value, getContext().getResources().getColor(R.color.c_ff582e));
            baseViewHolder.setBackgroundResource(R.id.ll_coupon_total, R.drawable.shape_ffffff_gradient_ffe5df);
        } else if (couponVoListBean.getCouponType() == 3) {
            baseViewHolder.setTextColor(R.id.tv_coupon_total_value, getContext().getResources().getColor(R.color.c_17b3bd));
            baseViewHolder.setBackgroundResource(R.id.ll_coupon_total, R.drawable.shape_ffffff_gradient_d4fffa);
        }

        String name = couponVoListBean.getName();
        // An empty name clears the rule view's text.
        if (!TextUtils.isEmpty(name)) {
            baseViewHolder.setText(R.id.rule, name);
        } else {
            baseViewHolder.setText(R.id.rule, "");
        }
        baseViewHolder.setText(R.id.tv_coupon_name, couponVoListBean.getTitle());

        // Rule 2 shows the value as a percentage. Every other rule shows a currency amount, and in
        // the branch where NumberUtils.haveFloat is false the int cast drops the fraction, so 5.0
        // prints as ￥5 rather than ￥5.0.
        if (couponVoListBean.getRule() == 2) {
            tv_coupon_total_value.setText(couponVoListBean.getTotalValue() + "%");
        } else {
            double totalValue = couponVoListBean.getTotalValue();
            if (NumberUtils.haveFloat(totalValue)) {
                OrderUtils.setSizedif("￥" + totalValue, tv_coupon_total_value);
            } else {
                OrderUtils.setSizedif("￥" + (int) totalValue, tv_coupon_total_value);
            }
        }

        //区分显示 有无使用期限
        String endTime = "";
        // A non-empty endDate string wins. The numeric endTime is used only when endDate is empty
        // and endTime is positive.
        if (!TextUtils.isEmpty(couponVoListBean.getEndDate())) {
            endTime = TimerUtils.getDateTimeInDeviceLocale(couponVoListBean.getEndDate(), "yyyy-MM-dd HH:mm:ss");
        } else if (couponVoListBean.getEndTime() > 0) {
            endTime = TimerUtils.getDateTimeInDeviceLocale(couponVoListBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        }
        // If neither source gave an expiry, the coupon is labeled as permanently valid.
        if (!TextUtils.isEmpty(endTime)) {
            baseViewHolder.setText(R.id.tv_coupon_se_time, endTime + " 到期");
        } else {
            baseViewHolder.setText(R.id.tv_coupon_se_time, "有效期：永久有效");
        }
    }
}
