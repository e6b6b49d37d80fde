/*
 * Lets the user bind an email address when none is stored, or replace the stored one, by proving
 * ownership with a code sent to that address. Sending a code first opens a captcha dialog; only
 * when it returns ret 0 does the presenter request the code, and on success a countdown locks the
 * send button. Submitting passes the address and code to the presenter, which calls back into this
 * activity as its view. Requests use the sub-account endpoints when accountType is 3 and the other
 * endpoints otherwise. On success, the submitted address is saved locally and the screen closes.
 */
package com.calnebex.ui.setting.bindemail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJL;
import com.calnebex.R;
import com.calnebex.databinding.ActivityBindeEmailBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;

import org.json.JSONException;

public class BindEmailActivity extends BaseActivity<Model, BindEmailView, BindEmailPresenter> implements BindEmailView {
    private int accountType;//3为子账号，走子账号信息修改接口
    private ActivityBindeEmailBinding binding;
    private TimeCountUtils timeCountUtils;

    private boolean isBind = false;//默认更换邮箱，true则为绑定邮箱
    private String submittedEmail;//提交绑定或修改时的邮箱
    /**
     * Set to true as soon as a code request is fired. It is cleared when the countdown ends or in
     * onStop. The captcha dismiss listener reads it to decide whether the send button should be
     * re-enabled.
     */
    private boolean isGetCode = false;//记录点击发送邮箱验证码

    @Override
    public View getLayoutId() {

        // Assigns binding, which every other method in this class reads.
        binding = ActivityBindeEmailBinding.inflate(LayoutInflater.from(BindEmailActivity.this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // A missing or empty stored email means first-time binding. This flag picks the title and
        // button text here and the success toast later.
        isBind = TextUtils.isEmpty(UserInforUtils.getUserEmail(this));

        // Read once per screen. The value 3 sends both the code request and the submit to the
        // sub-account endpoints.
        accountType = UserInforUtils.getAccountType(this);

        if (isBind) {
            binding.tvEmailTitle.setText("绑定邮箱");
            binding.tvRegister.setText("绑定");
        } else {
            binding.tvEmailTitle.setText("更改邮箱");
            binding.tvRegister.setText("确定");
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The back arrow sits inside the included header layout, so it is looked up under
        // change_email_head.
        binding.getRoot().findViewById(R.id.change_email_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSendEmailCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.etEmail.getText().toString();
                // A length below 5, such as "a@b" with 3 characters, fails before the format check
                // is run. Both failures show the same toast.
                if (email.length() >= 5) {
                    //邮箱格式校验
                    if (PhoneUtils.checkEmailName(email)) {
                        sendEmailCode(email);
                    } else {
                        Toaster.show("邮箱格式不正确，请重新输入");
                    }
                } else {
                    Toaster.show("邮箱格式不正确，请重新输入");
                }

            }
        });

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.etEmail.getText().toString();
                String vCode = binding.edEmailCode.getText().toString();
                if (email.length() >= 5) {
                    if (PhoneUtils.checkEmailName(email)) {
                        // This handler only rejects an empty code. Reaching it normally needs the
                        // button enabled, and checkEmail enables it only for a code of at least 6
                        // characters.
                        if (TextUtils.isEmpty(vCode)) {
                            Toaster.show("验证码不能为空");
                            return;
                        }
                        if (null != presenter) {
                            // The loading layer is shown before the request. The presenter hides
                            // it in every response and error branch.
                            showProgress();
                            // Captured at submit time so the success callback saves this value,
                            // not whatever the field holds later.
                            submittedEmail = email;
                            if(accountType == 3){
                                presenter.modifyEmail(email,vCode);
                            }else{
                                presenter.bindEmail(email,vCode);
                            }

                        }
                    } else {
                        Toaster.show("邮箱格式不正确，请重新输入");
                    }
                } else {
                    Toaster.show("邮箱格式不正确，请重新输入");
                }

            }
        });

        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields re-run the same check on every edit, so the button tracks the
                // current contents of both.
                binding.tvRegister.setEnabled(checkEmail());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.edEmailCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvRegister.setEnabled(checkEmail());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean checkEmail() {
        String email = binding.etEmail.getText().toString();
        String vCode = binding.edEmailCode.getText().toString();
        if (email.length() >= 5) {
            return vCode.length() >= 6;
        }
        return false;
    }

    private void sendEmailCode(String email) {

        //验证码服务
        WCaptchaDialog tCaptchaDialog = new WCaptchaDialog(this, com.calnebex.api.Api.server() + "/hybrid-captcha", jsonObject -> {
            try {

                // Any ret other than 0 does nothing here. The button is then re-enabled by the
                // dismiss listener, because isGetCode stays false.
                if (0 == jsonObject.getInt("ret")) {
                    if (presenter != null) {

                        // The captcha fields and email are only used on the non-sub-account path.
                        // The sub-account path sends just the email and !isBind.
                        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
                        paramsMap.put("ticket", jsonObject.getString("ticket"));
                        paramsMap.put("randstr", jsonObject.getString("randstr"));
                        paramsMap.put("captchaAppId", jsonObject.getString("appid"));

                        paramsMap.put("email",email);

                        showProgress();
                        if(accountType == 3){
                            presenter.sendModifyCode(email,!isBind);
                        }else{
                            presenter.sendEmailCode(paramsMap);
                        }
                        // Set when the request is fired, before any reply. A failed reply leaves
                        // it true until onStop resets it.
                        isGetCode = true;

                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

        });
        tCaptchaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                // Re-enables sending only if the dialog closed without a code request being made.
                if (!isGetCode) {
                    binding.tvSendEmailCode.setEnabled(true);
                }
            }
        });
        tCaptchaDialog.show();
    }


    @Override
    public void sendCodeSuccess() {
        Toaster.show("验证码已发送");

        binding.tvSendEmailCode.setEnabled(false);

        // Passes 60 * 1000 and 1000 along with the send button. The callbacks below rewrite that
        // button's label as the count runs.
        timeCountUtils = new TimeCountUtils(60 * 1000, 1000, binding.tvSendEmailCode, false);
        timeCountUtils.start();
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void setTextDate(long date) {
                // Builds labels such as "剩余42s" from the value the counter passes in.
                binding.tvSendEmailCode.setText(String.format("%s%s%s", "剩余", date, "s"));
            }

            @Override
            public void hideText() {
                // When the count ends, the label, colour and clickability are restored and
                // isGetCode is cleared, so a new code can be requested.
                binding.tvSendEmailCode.setText("获取验证码");
                binding.tvSendEmailCode.setTextColor(getResources().getColor(R.color.colorAccent));
                binding.tvSendEmailCode.setEnabled(true);
                isGetCode = false;
            }

            @Override
            public void showText() {

            }
        });

    }

    @Override
    public void bindEmailSuccess() {
        // Stores the email that was submitted, even if the field was edited meanwhile.
        saveEmail();
        UserInforUtils.getAccountType(BindEmailActivity.this);
        // The message depends on whether the screen opened with no stored email.
        if (isBind) {
            Toaster.show("邮箱绑定成功");
        } else {
            Toaster.show("邮箱修改成功");
        }
        finish();

    }

    @Override
    public void modifyEmailSuccess() {
        // Saves the submitted address and closes the screen, the same as the bind path but with a
        // fixed message.
        saveEmail();
        Toaster.show("邮箱修改成功");
        finish();
    }

    private void saveEmail(){
        UserInforUtils.putUserEmail(BindEmailActivity.this, submittedEmail);

    }


    @Override
    public Model createModel() {
        // The base class requires a model, and this screen uses an empty anonymous one.
        return new Model() {
        };
    }

    @Override
    public BindEmailPresenter createPresenter() {
        return new BindEmailPresenter();
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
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
    public void showLoadFailMsg(Throwable throwable) {
        Toaster.show(throwable.getMessage());
    }



    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the screen resets the send button even if a request or countdown is pending.
        if (isGetCode) {
            isGetCode = false;
            binding.tvSendEmailCode.setText("获取验证码");
            binding.tvSendEmailCode.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.tvSendEmailCode.setEnabled(true);
        }

        // The timer is cancelled, then finished by hand so hideText runs, then dropped so the next
        // successful send creates a fresh one.
        if (null != timeCountUtils) {
            timeCountUtils.cancel();
            timeCountUtils.onFinish();
            timeCountUtils = null;
        }
    }


    @Override
    public LifecycleOwner createLifecycle() {
        // The activity is the lifecycle owner the presenter uses to tie requests to ON_DESTROY.
        return this;
    }

    @Override
    public BindEmailView createView() {
        return this;
    }
}
