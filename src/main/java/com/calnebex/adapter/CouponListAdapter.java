/*
 * Binds each coupon to one item view, choosing colours and backgrounds by coupon type. It formats
 * the face value and the expiry date, and shows or hides an expandable rule panel. Row views are
 * recycled, so convert first resets the views that only some branches change, then applies the
 * item's own state. tv_coupon_use and ll_rule are registered as child click targets, so the
 * hosting screen gets their taps. Whether the rule panel is open is read from the bean's
 * isShowRule flag and is not stored here.
 */
package com.calnebex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<FindUserCouponsBean.ResultBean.CouponVoListBean, BaseViewHolder> implements LoadMoreModule {


    private int selectPosition = -1;
    private boolean isShowNew = false;
    /**
     * When true, every row shows the view_not_work overlay. The value is fixed by the constructor.
     */
    private boolean isNotWork;

    public CouponListAdapter(List<FindUserCouponsBean.ResultBean.CouponVoListBean> data, boolean isNotWork) {
        super(R.layout.view_item_coupon_layout, data);
        this.isNotWork = isNotWork;
        // Without this registration, taps on the use button and on the rule row would not reach an
        // item child click listener.
        addChildClickViewIds(R.id.tv_coupon_use, R.id.ll_rule);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setShowNew(boolean showNew) {
        isShowNew = showNew;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindUserCouponsBean.ResultBean.CouponVoListBean couponVoListBean) {
        TextView tv_coupon_total_value = baseViewHolder.getView(R.id.tv_coupon_total_value);
        QJUtils.setTextBold(tv_coupon_total_value);
        TextView tv_coupon_surplus_value = baseViewHolder.getView(R.id.tv_coupon_surplus_value);
        // These are reset first because type 1 hides the use button and only a positive remaining
        // value shows the surplus text. Without the reset, a recycled view would keep the previous
        // coupon's state.
        baseViewHolder.getView(R.id.tv_coupon_use).setVisibility(View.VISIBLE);
        tv_coupon_surplus_value.setVisibility(View.GONE);
        if (couponVoListBean.getCouponType() == 1) {
            baseViewHolder.setBackgroundResource(R.id.ll_coupon_total, R.drawable.shape_ffffff_gradient_ffebd6);
            baseViewHolder.setTextColor(R.id.tv_coupon_total_value, getContext().getResources().getColor(R.color.c_ef7100));
            // A remaining value of zero or less leaves the surplus text hidden.
            if (couponVoListBean.getSurplusValue() > 0) {
                double surplusValue = couponVoListBean.getSurplusValue();
                // When haveFloat returns false the int cast drops the fraction, so a value of 12.0
                // prints as "剩余: ¥12" instead of "剩余: ¥12.0".
                if (NumberUtils.haveFloat(surplusValue)) {
                    tv_coupon_surplus_value.setText("剩余: ¥" + surplusValue);
                } else {
                    tv_coupon_surplus_value.setText("剩余: ¥" + (int) surplusValue);
                }
                tv_coupon_surplus_value.setVisibility(View.VISIBLE);
            }
            baseViewHolder.getView(R.id.tv_coupon_use).setVisibility(View.INVISIBLE);
        } else if (couponVoListBean.getCouponType() == 2) {
            baseViewHolder.setTextColor(R.id.tv_coupon_total_value, getContext().getResources().getColor(R.color.c_ff582e));
            baseViewHolder.setBackgroundResource(R.id.ll_coupon_total, R.drawable.shape_ffffff_gradient_ffe5df);
            baseViewHolder.setBackgroundResource(R.id.tv_coupon_use, R.drawable.shape_24_ff7e6d_gradient_fe4d36);
        } else if (couponVoListBean.getCouponType() == 3) {
            baseViewHolder.setTextColor(R.id.tv_coupon_total_value, getContext().getResources().getColor(R.color.c_17b3bd));
            baseViewHolder.setBackgroundResource(R.id.ll_coupon_total, R.drawable.shape_ffffff_gradient_d4fffa);
            baseViewHolder.setBackgroundResource(R.id.tv_coupon_use, R.drawable.shape_24_0fd2b7_gradient_18adbe);
        }
        baseViewHolder.setText(R.id.tv_coupon_name, couponVoListBean.getTitle());
        // Rule 2 shows the total value with "%" appended and no whole-number trimming. Any other
        // rule shows a "￥" amount through OrderUtils.setSizedif, trimmed the same way as the
        // surplus value.
        if (couponVoListBean.getRule() == 2) {
            tv_coupon_total_value.setText(couponVoListBean.getTotalValue() + "%");
        } else {
            if (NumberUtils.haveFloat(couponVoListBean.getTotalValue())) {
                OrderUtils.setSizedif("￥" + couponVoListBean.getTotalValue(), tv_coupon_total_value);
            } else {
                OrderUtils.setSizedif("￥" + ((int) couponVoListBean.getTotalValue()), tv_coupon_total_value);
            }
        }
        String beginTime = "";
        String endTime = "";

        // A non-empty date string wins over the numeric timestamp. If the string is empty and the
        // timestamp is zero or less, the date stays empty.
        if (!TextUtils.isEmpty(couponVoListBean.getBeginDate())) {
            beginTime = TimerUtils.getDateTimeInDeviceLocale(couponVoListBean.getBeginDate(), "yyyy-MM-dd");
        } else {
            if (couponVoListBean.getBeginTime() > 0) {
                beginTime = TimerUtils.getDateTimeInDeviceLocale(couponVoListBean.getBeginTime(), "yyyy-MM-dd");
            }
        }
        if (!TextUtils.isEmpty(couponVoListBean.getEndDate())) {
            endTime = TimerUtils.getDateTimeInDeviceLocale(couponVoListBean.getEndDate(), "yyyy-MM-dd");
        } else {
            if (couponVoListBean.getEndTime() > 0) {
                endTime = TimerUtils.getDateTimeInDeviceLocale(couponVoListBean.getEndTime(), "yyyy-MM-dd");
            }
        }
        // Only the end date reaches the view. When neither the end date string nor a positive end
        // timestamp is set, the row reads as permanently valid.
        if (!TextUtils.isEmpty(endTime)) {
            baseViewHolder.setText(R.id.tv_coupon_se_time, endTime + " 到期");
        } else {
            baseViewHolder.setText(R.id.tv_coupon_se_time, "有效期：永久有效");
        }
        String name = couponVoListBean.getName();
        // The rule panel is only filled in when the coupon has a name; otherwise it is cleared and collapsed.
        if (!TextUtils.isEmpty(name)) {
            baseViewHolder.setText(R.id.tv_coupon_rule, name);
            // The rule panel's background follows the same coupon type split as the header
            // colours.
            if (couponVoListBean.getCouponType() == 1)
                baseViewHolder.setBackgroundResource(R.id.tv_coupon_rule, R.drawable.shape_bm_12_fff9f2_gradient_ffffff);
            else if (couponVoListBean.getCouponType() == 2)
                baseViewHolder.setBackgroundResource(R.id.tv_coupon_rule, R.drawable.shape_bm_12_fff5f2_gradient_ffffff);
            else if (couponVoListBean.getCouponType() == 3)
                baseViewHolder.setBackgroundResource(R.id.tv_coupon_rule, R.drawable.shape_bm_12_edfaf9_gradient_ffffff);
            // isShowRule selects both the arrow icon (up when open) and whether the rule text is
            // shown or GONE.
            if (couponVoListBean.isShowRule()) {
                baseViewHolder.setImageResource(R.id.iv_rule, R.mipmap.qj_coupon_rule_up);
                baseViewHolder.setGone(R.id.tv_coupon_rule, false);
            } else {
                baseViewHolder.setImageResource(R.id.iv_rule, R.mipmap.qj_coupon_rule_down);
                baseViewHolder.setGone(R.id.tv_coupon_rule, true);
            }
        } else {
            // The text is cleared so a recycled view cannot show another coupon's rule behind a
            // collapsed panel.
            baseViewHolder.setText(R.id.tv_coupon_rule, "");
            baseViewHolder.setImageResource(R.id.iv_rule, R.mipmap.qj_coupon_rule_down);
            baseViewHolder.setGone(R.id.tv_coupon_rule, true);
        }
        // Both branches set visibility explicitly, so recycled rows always match the adapter's
        // isNotWork flag.
        if (isNotWork) {
            baseViewHolder.getView(R.id.view_not_work).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.view_not_work).setVisibility(View.GONE);
        }
    }
}
