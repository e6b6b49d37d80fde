/*
 * Shows the result of a successful gift-card exchange: it reads the message passed in the starting
 * Intent under SUCCESS_MSG and displays it. Its button returns to MainActivity. It has no model,
 * presenter or view of its own, and its progress and toast callbacks do nothing.
 */
package com.calnebex.ui.exchangecode;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.databinding.ActivityExchangeSuccessBinding;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.view.BaseActivity;

public class ExchangeSuccessActivity extends BaseActivity {

    /**
     * Intent extra key under which ExchangeCodeActivity passes the server message.
     */
    public static final String SUCCESS_MSG = "EXCHANGE_SUCCESS_MSG";
    private ActivityExchangeSuccessBinding binding;

    @Override
    public View getLayoutId() {
        binding = ActivityExchangeSuccessBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        binding.getRoot().findViewById(R.id.exchange_success_head)
                .findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((TextView) binding.getRoot().findViewById(R.id.exchange_success_head).
                findViewById(R.id.head_title)).setText("我的兑换码");
        QJUtils.setTextBold(binding.tvExchangeSuccess);
        Intent intent = getIntent();
        // If the extra is missing, getStringExtra returns null and the text view is set to null.
        String successMsg = intent.getStringExtra(SUCCESS_MSG);
        binding.tvResultMsg.setText(successMsg);
        binding.tvResultBtn.setOnClickListener(view -> {
            Intent intentIndex = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the
            // task, including this one and the exchange screen, instead of stacking a new copy on
            // top.
            intentIndex.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentIndex);
        });
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public Model createModel() {
        // No model, presenter or view is supplied, so all three factory methods return null.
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

    /**
     * The progress and toast callbacks have empty bodies because this screen makes no requests.
     */
    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showToast(String info) {
    }
}
