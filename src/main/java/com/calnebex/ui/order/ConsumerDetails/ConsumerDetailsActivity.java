/*
 * Shows the details of one consumption order that arrives as an intent extra.
 * goConsumerDetailsActivity packs the order and an order type into the intent, and initData reads
 * both back and fills the bound views. Payment rows appear only for type 1 and are hidden for
 * every other type. initUI and initData both use the binding created in getLayoutId, so they
 * depend on that having run first. The screen supplies no presenter, model, view or lifecycle
 * owner and only renders intent data.
 */
package com.calnebex.ui.order.ConsumerDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.bean.UserOrderInfoBean;
import com.calnebex.databinding.ActivityConsumerDetailsBinding;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.view.BaseActivity;

public class ConsumerDetailsActivity extends BaseActivity {

    private ActivityConsumerDetailsBinding binding;

    @Override
    public View getLayoutId() {
        binding = ActivityConsumerDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Precondition: the intent must carry a UserOrderInfo parcelable, as
        // goConsumerDetailsActivity supplies; otherwise data is null and the first setText throws.
        // A missing OrderType falls back to 1, the layout with payment rows.
        UserOrderInfoBean.UserOrderInfo data = getIntent().getParcelableExtra("UserOrderInfo");
        int type = getIntent().getIntExtra("OrderType", 1);

        binding.tvOrderId.setText(String.valueOf(data.getId()));
        binding.tvUseAccount.setText(data.getUserName());

        binding.tvDesktopId.setText(String.valueOf(data.getRayId()));
        binding.tvDesktopName.setText(data.getRayName());
        binding.tvVirtualType.setText(data.getName());
        // An empty used time shows a fixed in-use label instead of leaving the field blank.
        if (!TextUtils.isEmpty(data.getUsedTime())) {
            binding.tvUsedTime.setText(data.getUsedTime());
        } else {
            binding.tvUsedTime.setText("使用中");
        }

        // The start time is converted to the device locale first; if the conversion yields an
        // empty string, setTimeMsg hides the view. With no start time at all, tvStartTime keeps
        // its layout state.
        if (!TextUtils.isEmpty(data.getStartTime())) {
            setTimeMsg(TimerUtils.getDateTimeInDeviceLocale(data.getStartTime()), binding.tvStartTime);
        }

        if (!TextUtils.isEmpty(data.getEndTime())) {
            setTimeMsg(TimerUtils.getDateTimeInDeviceLocale(data.getEndTime()), binding.tvEndTime);
        } else {
            // With no end time but a start time, the end field shows a currently-in-use message;
            // with neither time, tvEndTime is left untouched.
            if (!TextUtils.isEmpty(data.getStartTime())) {
                setTimeMsg("当前正在使用", binding.tvEndTime);
            }
        }

        // Type 1 shows pay amount and balance deduction, and shows the gift deduction row only
        // when it is positive (0 hides it, 5 shows "-5"). Any other type hides all three rows
        // along with their separator views.
        if (type == 1) {
            binding.llPayAmount.setVisibility(View.VISIBLE);
            // The currency sign is prepended so that setSizedif, which shrinks only the first
            // character, scales the sign and not the digits.
            String money = "￥" + data.getPayAmount();
            OrderUtils.setSizedif(money, binding.tvPayAmount);
            binding.llConsumptionBalance.setVisibility(View.VISIBLE);
            binding.tvConsumptionBalance.setText("-" + data.getBalancePay());
            if (data.getGivingAmountPay() > 0) {
                binding.viewGivingAmountPay.setVisibility(View.VISIBLE);
                binding.llGivingAmountPay.setVisibility(View.VISIBLE);
                binding.tvGivingAmountPay.setText("-" + data.getGivingAmountPay());
            } else {
                binding.viewGivingAmountPay.setVisibility(View.GONE);
                binding.llGivingAmountPay.setVisibility(View.GONE);
            }
        } else {
            binding.viewConsumptionBalance.setVisibility(View.GONE);
            binding.llConsumptionBalance.setVisibility(View.GONE);
            binding.viewGivingAmountPay.setVisibility(View.GONE);
            binding.llGivingAmountPay.setVisibility(View.GONE);
            binding.viewPayAmount.setVisibility(View.GONE);
            binding.llPayAmount.setVisibility(View.GONE);
        }
    }

    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void goConsumerDetailsActivity(Context context, UserOrderInfoBean.UserOrderInfo userOrderInfo, int type) {
        Intent intent = new Intent(context, ConsumerDetailsActivity.class);
        intent.putExtra("UserOrderInfo", userOrderInfo);
        intent.putExtra("OrderType", type);
        context.startActivity(intent);
    }


    @Override
    public void initUI(Bundle savedInstanceState) {
        // The header is an included layout, so its back button and title are looked up inside
        // consumer_details_head rather than through the binding.
        binding.getRoot().findViewById(R.id.consumer_details_head).findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        ((TextView) binding.getRoot().findViewById(R.id.consumer_details_head).findViewById(R.id.head_title))
                .setText("消费明细详情");

    }

    @Override
    public LifecycleOwner createLifecycle() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public Model createModel() {
        return null;
    }

    /**
     * No loading happens on this screen, so the progress and message callbacks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * An empty string hides the row instead of showing a blank line; a non-empty string also makes
     * a previously hidden row visible again.
     */
    private void setTimeMsg(String timerString, TextView textView) {
        if (!TextUtils.isEmpty(timerString)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(timerString);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
