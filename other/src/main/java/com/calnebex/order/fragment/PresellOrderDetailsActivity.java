/*
 * Shows one presale order's details on a screen that is started with an order id in its intent.
 * initData reads the id and, when it is non-zero, shows the loading layer and asks
 * PresellOrderPresenter to fetch the order. The presenter calls back getOrderProductById on this
 * view, which fills the bound layout and then hides the loading layer. createModel,
 * createPresenter, createView and createLifecycle give the base activity the pieces it wires
 * together, and this activity serves as both the view and the lifecycle owner.
 */
package com.calnebex.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;
import com.calnebex.bean.OrderProductBean;
import com.calnebex.databinding.ActivityPresellOrderDetailsBinding;
import com.calnebex.order.OrderUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

public class PresellOrderDetailsActivity
        extends BaseActivity<PresellOrderModel, PresellOrderView, PresellOrderPresenter>
        implements PresellOrderView {

    private ActivityPresellOrderDetailsBinding binding;

    private long orderId;

    /**
     * Starts the screen from any Context. The id travels under the "OrderId" extra, the same key
     * initData reads back.
     */
    public static void goPresellOrderDetailsActivity(Context context, long orderId) {
        Intent intent = new Intent(context, PresellOrderDetailsActivity.class);
        intent.putExtra("OrderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        // The binding is created here and kept in a field because initUI and the data callback
        // read views from it, so this must run before them.
        binding = ActivityPresellOrderDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which is treated as no order. No request is made and the
        // loading layer is never shown.
        orderId = getIntent().getLongExtra("OrderId", 0);
        if (orderId != 0) {
            if (presenter != null) {
                showProgress();
                presenter.getOrderProductById(orderId);
            }
        }
    }

    @Override
    public void initUI() {
        // The header is an included layout, so its back button and title are looked up inside it
        // rather than through the binding.
        View headView = binding.getRoot().findViewById(R.id.presell_order_details_head);
        headView.findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) headView.findViewById(R.id.head_title)).setText("详细信息");
    }

    @Override
    public PresellOrderModel createModel() {
        return new PresellOrderModelImp();
    }

    @Override
    public PresellOrderPresenter createPresenter() {
        return new PresellOrderPresenter();
    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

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
    public void getOrderProductById(OrderProductBean orderProductBean) {
        if (orderProductBean != null) {
            // The color is reset to the default first, and only status 2 switches it to the
            // highlight color, so no other status keeps that color.
            binding.tvOrderType.setTextColor(getResources().getColor(R.color.color_33));

            String status = "";
            // Status 1 and 2 get their own labels. Every other value, including 0 or an unknown
            // code, gets the third label.
            if (orderProductBean.getStatus() == 1) {
                status = "已支付";
            } else if (orderProductBean.getStatus() == 2) {
                binding.tvOrderType.setTextColor(getResources().getColor(R.color.c_fd7449));
                status = "待支付";
            } else {
                status = "取消支付";
            }
            binding.tvOrderType.setText(status);
            binding.tvOrderId.setText("订单ID：" + orderProductBean.getId());
            binding.tvVirtualType.setText("产品类型：" + orderProductBean.getProductTypeName());
            binding.tvRegionName.setText("数据中心：" + orderProductBean.getRegionName());
            binding.tvDepositAmount.setText("单台定金：￥" + orderProductBean.getDepositOne());
            // The pricing-mode text from OrderUtils becomes the prefix of the unit price label.
            String default_type = OrderUtils.getPricingMode(orderProductBean.getPricingMode());
            binding.tvPayMode.setText(default_type + "单价：￥" + orderProductBean.getPrice());
            binding.tvBuyNumber.setText("购买数量：" + orderProductBean.getVirtualNum());
            // When the bean has no id here, the view keeps whatever text the layout gave it.
            if (!TextUtils.isEmpty(orderProductBean.getBuyVirtualId())) {
                binding.tvDesktopId.setText(orderProductBean.getBuyVirtualId());
            }
            // The period is shown only when both timestamps are non-zero, so a half-set range
            // leaves the view untouched.
            if (orderProductBean.getEffectStartTime() != 0 && orderProductBean.getEffectEndTime() != 0) {
                String effectStartTime = TimerUtils.stampToHTime(orderProductBean.getEffectStartTime());
                String effectEndTime = TimerUtils.stampToHTime(orderProductBean.getEffectEndTime());
                binding.tvStartEndTime.setText(effectStartTime + " - " + effectEndTime);
            }
            binding.tvOrderAmount.setText("￥" + orderProductBean.getTotalAmount());
            binding.tvPayDeposit.setText("已付定金：￥" + orderProductBean.getDeposit());
            binding.tvDepositType.setText("支付状态：" + OrderUtils.getPayType(orderProductBean.getPresellStatus()));
            binding.tvDepositMode.setText("支付方式：" + OrderUtils.getRechargeType(orderProductBean.getPresellRechargeType()));
            binding.tvDepositPayTime.setText("定金支付时间：" + TimerUtils.stampToHTime(orderProductBean.getPresellTime()));
            binding.tvDepositPayTradeNo.setText("支付流水号：" + orderProductBean.getTradeNo());
            int bind = orderProductBean.getBind();
            // Any positive bind count is shown as allocated; zero or a negative value is shown as
            // not allocated.
            String stateStr = bind > 0 ? "已分配" : "未分配";
            binding.tvDesktopState.setText(stateStr);
            // A positive balance payment means there is a second payment to show, and its end
            // status picks between paid details and placeholder dashes. With no balance, only the
            // amount line is set to 0, and the other balance views keep their layout text.
            if (orderProductBean.getBalancePayment() > 0) {
                binding.tvBalanceType.setText("支付状态：" + OrderUtils.getPayType(orderProductBean.getPresellEndStatus()));
                if (orderProductBean.getPresellEndStatus() == 1) {
                    binding.tvPayBalance.setText("已付尾款：￥" + orderProductBean.getBalancePayment());
                    binding.tvBalanceMode.setText("支付方式：" + OrderUtils.getRechargeType(orderProductBean.getPresellEndRechargeType()));
                    binding.tvBalancePayTime.setText("尾款支付时间：" + TimerUtils.stampToHTime(orderProductBean.getPresellEndTime()));
                    binding.tvBalancePayTradeNo.setText("支付流水号：" + orderProductBean.getTradeNoTwo());
                } else {
                    binding.tvPayBalance.setText("需付尾款：￥" + orderProductBean.getBalancePayment());
                    binding.tvBalanceMode.setText("支付方式：--");
                    binding.tvBalancePayTime.setText("尾款支付时间：--");
                    binding.tvBalancePayTradeNo.setText("支付流水号：--");
                }
            } else {
                binding.tvPayBalance.setText("需付尾款：￥0");
            }
        }

        // The null check is repeated because this runs outside the block above. The explanation
        // text is replaced only when the description is non-empty.
        if(orderProductBean != null && !TextUtils.isEmpty(orderProductBean.getActivityDes())) {
            binding.tvProductsExplain.setText("活动说明: \n" + orderProductBean.getActivityDes());
        }
        // This also runs for a null bean, so the loading layer shown in initData is removed once
        // any response is delivered here.
        hideProgress();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public PresellOrderView createView() {
        return this;
    }
}
