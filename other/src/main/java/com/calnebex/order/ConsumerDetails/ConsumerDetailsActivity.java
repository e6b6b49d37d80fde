/*
 * Shows the details of one consumption order, handed in as Intent extras.
 * goConsumerDetailsActivity packs the order under "UserOrderInfo" and the order type under
 * "OrderType", and initData reads them back under the same keys. getLayoutId inflates and stores
 * the binding, and initUI and initData both dereference it, so they depend on getLayoutId having
 * run first. The screen only renders what it is given and starts no request of its own.
 */
package com.calnebex.order.ConsumerDetails;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.bean.UserOrderInfoBean;
import com.calnebex.databinding.ActivityConsumerDetailsBinding;
import com.calnebex.order.OrderUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.view.BaseActivity;

public class ConsumerDetailsActivity extends BaseActivity {
    /**
     * Assigned in getLayoutId. Every other method that touches the layout goes through it.
     */
    private ActivityConsumerDetailsBinding binding;

    @Override
    public LifecycleOwner createLifecycle() {
        return null;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public View getLayoutId() {
        // Inflates the generated binding from this activity's context, keeps it for later methods
        // and returns its root as the screen's layout.
        binding = ActivityConsumerDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // The back button and title sit inside the included header layout, so they are looked up
        // by id under the header view rather than through binding fields.
        binding.getRoot().findViewById(R.id.consumer_details_head).findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        TextView mtitle = binding.getRoot().findViewById(R.id.consumer_details_head).findViewById(R.id.head_title);
        mtitle.setText("消费明细详情");
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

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
    public void initData() {
        // Requires the UserOrderInfo extra. Every line below dereferences userOrderInfo without a
        // null check.
        UserOrderInfoBean.UserOrderInfo userOrderInfo = getIntent().getParcelableExtra("UserOrderInfo");
        // When the extra is absent the type defaults to 1, which selects the branch that shows the
        // payment rows.
        int orderType = getIntent().getIntExtra("OrderType",1);
        binding.tvOrderId.setText(String.valueOf(userOrderInfo.getId()));
        binding.tvUseAccount.setText(userOrderInfo.getUserName());
        binding.tvDesktopId.setText(String.valueOf(userOrderInfo.getRayId()));
        binding.tvDesktopName.setText(userOrderInfo.getRayName());
        binding.tvVirtualType.setText(userOrderInfo.getName());
        // TextUtils.isEmpty treats null and "" alike, so a missing used time falls back to the
        // fixed in-use label.
        if(!TextUtils.isEmpty(userOrderInfo.getUsedTime())){
            binding.tvUsedTime.setText(userOrderInfo.getUsedTime());
        }else{
            binding.tvUsedTime.setText("使用中");
        }

        // The start time is converted to the device locale only when present. Otherwise
        // tvStartTime keeps whatever the layout gives it.
        if(!TextUtils.isEmpty(userOrderInfo.getStartTime())){
            String startTime = TimerUtils.getDateTimeInDeviceLocale(userOrderInfo.getStartTime());
            setTimeMsg(startTime,binding.tvStartTime);
        }
        if(!TextUtils.isEmpty(userOrderInfo.getEndTime())){
            String endTime = TimerUtils.getDateTimeInDeviceLocale(userOrderInfo.getEndTime());
            setTimeMsg(endTime,binding.tvEndTime);
        }else {
            if(!TextUtils.isEmpty(userOrderInfo.getStartTime())){
                setTimeMsg("当前正在使用",binding.tvEndTime);
            }
        }

        // Only type 1 shows the pay amount and the balance deduction, plus the giving-amount row
        // when that amount is above zero. Any other type hides all three rows and their divider
        // views.
        if(orderType == 1){
            binding.llPayAmount.setVisibility(View.VISIBLE);
            OrderUtils.setSizedif("￥"+String.valueOf(userOrderInfo.getPayAmount()),binding.tvPayAmount);
            binding.llConsumptionBalance.setVisibility(View.VISIBLE);
            // The balance is shown as a deduction, so a balance pay of 12.5 reads "-12.5".
            binding.tvConsumptionBalance.setText("-"+String.valueOf(userOrderInfo.getBalancePay()));
            // A giving amount of 0 or less hides the row and its divider. For example, 3.0 shows
            // "-3.0".
            if(userOrderInfo.getGivingAmountPay()>0){
                binding.viewGivingAmountPay.setVisibility(View.VISIBLE);
                binding.llGivingAmountPay.setVisibility(View.VISIBLE);
                binding.tvGivingAmountPay.setText("-"+String.valueOf(userOrderInfo.getGivingAmountPay()));
            }else {
                binding.viewGivingAmountPay.setVisibility(View.GONE);
                binding.llGivingAmountPay.setVisibility(View.GONE);
            }
        }else {
            binding.viewConsumptionBalance.setVisibility(View.GONE);
            binding.llConsumptionBalance.setVisibility(View.GONE);
            binding.viewGivingAmountPay.setVisibility(View.GONE);
            binding.llGivingAmountPay.setVisibility(View.GONE);
            binding.viewPayAmount.setVisibility(View.GONE);
            binding.llPayAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view for null or empty text, otherwise shows it with the text. This covers a
     * locale conversion that returns an empty string.
     */
    private void setTimeMsg(String timeMsg,TextView textView){
        if(!TextUtils.isEmpty(timeMsg)){
            textView.setVisibility(View.VISIBLE);
            textView.setText(timeMsg);
        }else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Static launcher. The extra keys must match the ones initData reads.
     */
    public static void goConsumerDetailsActivity(Context context,UserOrderInfoBean.UserOrderInfo userOrderInfo,int orderType){
        Intent substance = new Intent(context, ConsumerDetailsActivity.class);
        substance.putExtra("UserOrderInfo",userOrderInfo);
        substance.putExtra("OrderType",orderType);
        context.startActivity(substance);
    }
}
