/*
 * Shows the outcome of a data-disk purchase, expansion or renewal, based on two Intent extras.
 * BUY_STATE chooses the success or failure image, texts and button label, and BUY_MODE chooses
 * which of the three operations the wording names. The screen has no presenter or model. On
 * success the result button jumps back to MainActivity; on failure it simply closes the screen.
 */
package com.calnebex.clouddisk.purchase;

import android.os.Bundle;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.R;
import com.calnebex.databinding.ActivityDiskPaymentResultsBinding;
import com.calnebex.view.BaseActivity;

/**
 * 数据盘支付结果
 */
public class DiskPayResultsActivity extends BaseActivity {

    /**
     * Assigned in getLayoutId. initUI dereferences it, so the base activity has to call
     * getLayoutId first.
     */
    private ActivityDiskPaymentResultsBinding binding;
    private boolean buyState;
    /**
     * 2 means purchase and 3 means expansion. Any other value is treated as renewal, including the
     * default 0 when the extra is absent.
     */
    private int buyMode;

    @Override
    public View getLayoutId() {
        binding = ActivityDiskPaymentResultsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        buyMode = getIntent().getIntExtra("BUY_MODE", 0);
        // A missing BUY_STATE extra defaults to false, so the failure layout is shown.
        buyState = getIntent().getBooleanExtra("BUY_STATE", false);

        // The title and back button live in the included header layout, so they are looked up
        // through that header's root view instead of through binding fields.
        TextView headTitle = binding.getRoot().findViewById(R.id.disk_payment_results_head).findViewById(R.id.head_title);
        binding.getRoot().findViewById(R.id.disk_payment_results_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (buyState) {
            binding.ivPayResult.setImageDrawable(getResources().getDrawable(R.mipmap.qj_disk_pay_succ));
            if (buyMode == 2) {
                binding.tvPayResult.setText("数据盘购买成功");
                binding.tvResultMsg.setText("数据盘购买成功，快去绑定云桌面吧～\n如有疑问请联系客服（400-0123-456)");
                headTitle.setText("购买成功");
            } else if (buyMode == 3) {
                binding.tvPayResult.setText("数据盘扩容成功");
                binding.tvResultMsg.setText("数据盘扩容成功，快去使用吧～\n如有疑问请联系客服（400-0123-456)");
                headTitle.setText("扩容成功");
            } else {
                binding.tvPayResult.setText("数据盘续费成功");
                binding.tvResultMsg.setText("数据盘续费成功，快去使用吧～\n如有疑问请联系客服（400-0123-456)");
                headTitle.setText("续费成功");
            }


            // On success the button is labelled "close", but the click handler below opens
            // MainActivity instead of just finishing.
            binding.tvResultBtn.setText("关闭");
        } else {
            binding.ivPayResult.setImageDrawable(getResources().getDrawable(R.mipmap.qj_disk_pay_fail));
            if (buyMode == 2) {
                binding.tvPayResult.setText("数据盘购买失败");
                headTitle.setText("购买失败");
            } else if (buyMode == 3) {
                binding.tvPayResult.setText("数据盘扩容失败");
                headTitle.setText("扩容失败");
            } else {
                binding.tvPayResult.setText("数据盘续费失败");
                headTitle.setText("续费失败");
            }
            // The failure message is the same contact line for all three modes; only the headline
            // and the title change.
            binding.tvResultMsg.setText("如有疑问请联系客服（400-0123-456)");
            binding.tvResultBtn.setText("重试");
        }
        // What the button does depends only on buyState. Success returns to the main screen;
        // failure finishes this activity, so the user lands back on the previous screen to retry.
        binding.tvResultBtn.setOnClickListener(view -> {
            if (buyState) {
                Intent intent = new Intent(this, MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP finishes every activity above
                // it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else finish();
        });
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public Model createModel() {
        // Returning null here, and from the presenter and view factories below, means no MVP
        // wiring is set up for this screen. The IView callbacks that follow are left empty.
        return null;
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
    public void showToast(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }
}
