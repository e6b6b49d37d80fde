/*
 * Shows the full details of one presell order. A caller starts it through
 * goPresellOrderDetailsActivity with an order id. initData reads that id back and asks
 * PresellOrderPresenter to load it. The presenter answers through getOrderProductById, which fills
 * the bound views and hides the loading layer shown before the request. The binding created in
 * getLayoutId is shared by initUI and the result callback, so it has to exist before either of
 * them runs.
 */
package com.calnebex.ui.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.calnebex.R;
import com.calnebex.bean.OrderProductBean;
import com.calnebex.databinding.ActivityPresellOrderDetailsBinding;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.view.BaseActivity;

public class PresellOrderDetailsActivity extends BaseActivity<PresellOrderModel, PresellOrderView, PresellOrderPresenter> implements PresellOrderView {
    private long orderId;
    private ActivityPresellOrderDetailsBinding binding;

    /**
     * Puts the id under the "OrderId" extra, the same key initData reads back.
     */
    public static void goPresellOrderDetailsActivity(Context context, long orderId) {
        Intent intent = new Intent(context, PresellOrderDetailsActivity.class);
        intent.putExtra("OrderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        // This is the only place binding is assigned; initUI and getOrderProductById read it
        // without a null check.
        binding = ActivityPresellOrderDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which is treated as no order: no request is sent and the
        // loading layer is never shown.
        orderId = getIntent().getLongExtra("OrderId", 0);
        if (orderId != 0) {
            if (presenter != null) {
                showProgress();
                // The presenter sends this id to the server under the "rechargeId" key.
                presenter.getOrderProductById(orderId);
            }
        }

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The back button and title live in an included header view, so they are looked up inside
        // it rather than through binding fields.
        View view = binding.getRoot().findViewById(R.id.presell_order_details_head);
        view.findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headTitle = view.findViewById(R.id.head_title);
        headTitle.setText("详细信息");
    }

    @Override
    public PresellOrderModel createModel() {
        return new PresellOrderModelImp();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public PresellOrderPresenter createPresenter() {
        return new PresellOrderPresenter();
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    /**
     * Left empty: on a failed request the presenter calls hideProgress right after this, so the
     * loading layer is cleared but no message is shown.
     */
    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public PresellOrderView createView() {
        return this;
    }

    @Override
    public void getOrderProductById(OrderProductBean bean) {
        if (bean != null) {
            // The colour is reset first so that a later call with a status other than 2 does not
            // keep the highlight from an earlier pending result.
            binding.tvOrderType.setTextColor(getResources().getColor(R.color.color_33));
            int paySpeed = bean.getStatus();
            String presellType;
            // Status 1 and status 2 each get their own label, and 2 is also highlighted; every
            // other value, including 0, falls through to the last label.
            if (paySpeed == 1) {
                presellType = "已支付";
            } else if (paySpeed == 2) {
                binding.tvOrderType.setTextColor(getResources().getColor(R.color.c_fd7449));
                presellType = "待支付";
            } else {
                presellType = "取消支付";
            }
            binding.tvOrderType.setText(presellType);
            binding.tvOrderId.setText("订单ID：" + bean.getId());
            binding.tvVirtualType.setText("产品类型：" + bean.getProductTypeName());
            binding.tvRegionName.setText("数据中心：" + bean.getRegionName());
            binding.tvDepositAmount.setText("单台定金：￥" + bean.getDepositOne());
            String payModeType = OrderUtils.getPricingMode(bean.getPricingMode());
            binding.tvPayMode.setText(payModeType + "单价：￥" + bean.getPrice());
            binding.tvBuyNumber.setText("购买数量：" + bean.getVirtualNum());
            // The desktop id and the time range are written only when present; otherwise these
            // views keep whatever text the layout gives them.
            if (!TextUtils.isEmpty(bean.getBuyVirtualId())) {
                binding.tvDesktopId.setText(bean.getBuyVirtualId());
            }
            // Both stamps must be non-zero; a start without an end leaves the range unset rather
            // than showing half of it.
            if (bean.getEffectStartTime() != 0 && bean.getEffectEndTime() != 0) {
                String startTime = TimerUtils.stampToHTime(bean.getEffectStartTime());
                String endTime = TimerUtils.stampToHTime(bean.getEffectEndTime());
                binding.tvStartEndTime.setText(startTime + " - " + endTime);
            }
            binding.tvOrderAmount.setText("￥" + bean.getTotalAmount());
            binding.tvPayDeposit.setText("已付定金：￥" + bean.getDeposit());
            binding.tvDepositType.setText("支付状态：" + OrderUtils.getPayType(bean.getPresellStatus()));
            binding.tvDepositMode.setText("支付方式：" + OrderUtils.getRechargeType(bean.getPresellRechargeType()));
            binding.tvDepositPayTime.setText("定金支付时间：" + TimerUtils.stampToHTime(bean.getPresellTime()));
            binding.tvDepositPayTradeNo.setText("支付流水号：" + bean.getTradeNo());
            // Any positive bind count shows as assigned; 0 or a negative value shows as
            // unassigned.
            String bind = bean.getBind() > 0 ? "已分配" : "未分配";
            binding.tvDesktopState.setText(bind);
            // A balance above zero means a second payment is owed. presellEndStatus 1 marks it
            // paid and shows its method, time and second trade number. Any other status shows the
            // amount as still due, with dash placeholders.
            if (bean.getBalancePayment() > 0) {
                binding.tvBalanceType.setText("支付状态：" + OrderUtils.getPayType(bean.getPresellEndStatus()));
                if (bean.getPresellEndStatus() == 1) {
                    binding.tvPayBalance.setText("已付尾款：￥" + bean.getBalancePayment());
                    binding.tvBalanceMode.setText("支付方式：" + OrderUtils.getRechargeType(bean.getPresellEndRechargeType()));
                    binding.tvBalancePayTime.setText("尾款支付时间：" + TimerUtils.stampToHTime(bean.getPresellEndTime()));
                    binding.tvBalancePayTradeNo.setText("支付流水号：" + bean.getTradeNoTwo());
                } else {
                    binding.tvPayBalance.setText("需付尾款：￥" + bean.getBalancePayment());
                    binding.tvBalanceMode.setText("支付方式：--");
                    binding.tvBalancePayTime.setText("尾款支付时间：--");
                    binding.tvBalancePayTradeNo.setText("支付流水号：--");
                }
            } else {
                // With no balance, only the amount line is set to 0; the balance status, method,
                // time and trade-number views are left untouched.
                binding.tvPayBalance.setText("需付尾款：￥0");
            }
        }
        if (bean != null && !TextUtils.isEmpty(bean.getActivityDes())) {
            binding.tvProductsExplain.setText("活动说明: \n" + bean.getActivityDes());
        }
        // This runs even when bean is null, so the loading layer is cleared whenever the server
        // answered with code 200.
        hideProgress();
    }

}
