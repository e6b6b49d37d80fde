/*
 * Screen where a user writes a problem description and a phone number or e-mail, then submits a
 * log report. It keeps a live character count of the description and checks the contact field on
 * submit before passing description, contact and contact type to the presenter's getCurrentDate,
 * which runs the whole upload chain. The presenter answers through the LogFeedView callbacks:
 * showToast ends the loading state with a message, and LogFeedSuccess closes the screen.
 */
package com.calnebex.feedback.log;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;
import com.calnebex.databinding.ActivityLogLayoutBinding;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class LogFeedActivity extends BaseActivity<LogFeedModel, LogFeedView, LogFeedPresenter> implements LogFeedView {

    /**
     * Assigned in getLayoutId; initUI and commit read it, so getLayoutId must run before either of
     * them.
     */
    private com.calnebex.databinding.ActivityLogLayoutBinding binding;

    @Override
    public View getLayoutId() {
        // Inflates the generated binding with this activity's inflater and hands its root view to
        // the base class.
        binding = ActivityLogLayoutBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_ecf7ff));
        StatusBarCompat.changeToLightStatusBar(this);
        binding.feedbackHead.headTitle.setText("日志上报");
        // The counter starts at zero to match the empty description field.
        binding.tvContent.setText("0");

        binding.feedbackHead.imgHeadBack.setOnClickListener(view -> finish());

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the text length, and null or empty text shows 0; typing "abc"
                // shows 3.
                if (editable != null && !editable.toString().isEmpty()) {
                    binding.tvContent.setText(editable.length() + "");
                } else {
                    binding.tvContent.setText("0");
                }
            }
        });

        binding.commit.setOnClickListener(view -> commit());

    }


    private void commit() {
        // The loading layer goes up before the checks; each failed check calls showToast, which
        // takes it down again.
        showProgress();
        if (presenter != null) {
            if (binding.etContent.getText() == null || binding.etContent.getText().toString().isEmpty()) {
                showToast("请填写问题描述");
                return;
            }
            String contactText = binding.etPhone.getText().toString();
            if (TextUtils.isEmpty(contactText)) {
                showToast("请填写联系方式");
                return;
            }
            // Optional +86 or 0086 prefix, then 11 digits starting with 1 and a second digit from
            // 3 to 9: "+8613812345678" matches, "12812345678" does not.
            boolean isPhone = contactText.matches("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$");
            boolean isEmail = contactText.matches("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

            if (!isPhone && !isEmail) {
                showToast("手机号或者邮箱格式错误");
                return;
            } else {
                // 0: phone number, 1: e-mail
                int type = isPhone ? 0 : 1;
                // Type 0 when the phone pattern matched, otherwise 1; a contact cannot match both,
                // since the phone pattern allows no @.
                presenter.getCurrentDate(binding.etContent.getText().toString(), contactText, type);
            }

        }

    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public LogFeedPresenter createPresenter() {
        return new LogFeedPresenter();
    }

    @Override
    public LogFeedModel createModel() {
        return new LogFeedModelImp();
    }

    @Override
    public LogFeedView createView() {
        return this;
    }

    @Override
    public void showToast(String toastText) {
        // Every message from the presenter also ends the loading state, so failures anywhere in
        // the chain leave the screen usable.
        hideProgress();
        Utils.ToastUtils(toastText);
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
    public void showLoadFailMsg(Throwable e) {
        Utils.ToastUtils(e.getMessage());
    }

    @Override
    public void LogFeedSuccess() {
        // Called by the presenter only after the server accepts the report with code 200.
        finish();
    }

}
