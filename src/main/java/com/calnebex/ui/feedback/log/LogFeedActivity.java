/*
 * Collects a problem description and a contact (phone or email) for log feedback, shows a live
 * character count, and hands valid input to the presenter, which uploads the device logs and then
 * submits the report. The base activity builds the model, view and presenter through the create
 * methods. The view callbacks here toggle a loading layer and show toasts, and LogFeedSuccess
 * closes the screen once the presenter reports success.
 */
package com.calnebex.ui.feedback.log;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.calnebex.R;
import com.calnebex.databinding.ActivityLogLayoutBinding;
import com.calnebex.view.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class LogFeedActivity extends BaseActivity<LogFeedModel, LogFeedView, LogFeedPresenter> implements LogFeedView {
    /**
     * Set in getLayoutId, so initUI and commit rely on getLayoutId having run first.
     */
    private ActivityLogLayoutBinding binding;

    @Override
    public View getLayoutId() {
        binding = ActivityLogLayoutBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }


    @Override
    public void initUI(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_ecf7ff));
        StatusBarCompat.changeToLightStatusBar(this);
        binding.feedbackHead.headTitle.setText("日志上报");
        binding.tvContent.setText("0");
        binding.feedbackHead.imgHeadBack.setOnClickListener(v -> finish());
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length of the description; typing "abc" shows 3,
                // and clearing the field shows 0.
                if (s == null || s.toString().isEmpty()) {
                    binding.tvContent.setText("0");
                } else {
                    binding.tvContent.setText("" + s.length());
                }
            }
        });
        binding.commit.setOnClickListener(v -> {
            commit();
        });
    }

    @Override
    public void initData() {

    }

    private void commit() {
        // The loading layer goes up before validation; each failure path below calls showToast,
        // which hides it again.
        showProgress();
        if (presenter != null) {
            if (binding.etContent.getText() == null || binding.etContent.getText().toString().isEmpty()) {
                showToast("请填写问题描述");
                return;
            }
            String phoneOrE_mail = binding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phoneOrE_mail)) {
                showToast("请填写联系方式");
                return;
            }
            // Accepts 11 digits starting with 1 and then 3 to 9, with an optional +86 or 0086
            // prefix, e.g. "13812345678" or "+8613812345678".
            boolean isPhoneNo = phoneOrE_mail.matches("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$");
            boolean isE_mail = phoneOrE_mail.matches("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
            if (isPhoneNo || isE_mail) {
                int contactType = isPhoneNo ? 0 : 1;
                presenter.getCurrentDate(binding.etContent.getText().toString(), phoneOrE_mail, contactType);
            } else {
                showToast("手机号或者邮箱格式错误");
            }
        }
    }

    @Override
    public LogFeedModel createModel() {
        return new LogFeedModelImp();
    }

    @Override
    public LogFeedPresenter createPresenter() {
        return new LogFeedPresenter();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public LogFeedView createView() {
        return this;
    }

    @Override
    public void showToast(String info) {
        // Hiding first means every toast, whether from validation or from a server message, also
        // clears the loading layer.
        hideProgress();
        Toaster.show(info);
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
    public void showLoadFailMsg(Throwable msg) {
        Toaster.show(msg.getMessage());
    }

    @Override
    public void LogFeedSuccess() {
        finish();
    }
}
