/*
 * Runs a two-step password reset: step one checks a phone number and SMS code, and step two
 * collects and submits a new password. Requesting a code goes through a chain of presenter calls
 * whose results come back through the RegisterView callbacks: checkWriteOff, then phoneValidate,
 * then getPhoneValidate, then a captcha dialog, then getSMSCode, then sendSmsSuccess. Submitting
 * step one sends the code for checking, and setSmsToken flips the checkPassword flag and redraws
 * the form for step two. The reset request carries the hashed password and the rsVcToken obtained
 * earlier. Several fields are shared across these steps, and onStop resets the code button and
 * countdown.
 */
package com.calnebex.ui.register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.databinding.ActivityForgetPasswordBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.Sha1Salt;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class ForgetPasswordActivity extends BaseActivity<RegisterModel, RegisterView, RegisterPresenterImp> implements RegisterView {

    /**
     * Null until getLayoutId inflates it; every other method reaches the views through it.
     */
    private ActivityForgetPasswordBinding binding;
    private TimeCountUtils timeCountUtils;
    /**
     * Step flag: false shows the phone and code fields, true shows the password fields. It is set
     * to true only in setSmsToken, and initUI resets it to false.
     */
    private boolean checkPassword = false;
    /**
     * Empty until sendSmsSuccess stores the token from the SMS request; setSmsToken then replaces
     * it with the token from code verification. Both submit branches refuse to go on while it is
     * empty.
     */
    private String rsVcToken = "";
    /**
     * Set when the captcha leads to an SMS request. It is cleared when the countdown ends or in
     * onStop, and the captcha dismiss listener reads it to decide whether to re-enable the code
     * button.
     */
    private boolean isGetCode = false;
    /**
     * Flipped by the eye icons, so each tap switches between masked and plain text.
     */
    private boolean isShowNewPassword = false;
    private boolean isShowRePassword = false;

    @Override
    public View getLayoutId() {
        binding = ActivityForgetPasswordBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public RegisterModel createModel() {
        return new RegisterModelImp();
    }

    @Override
    public RegisterPresenterImp createPresenter() {
        return new RegisterPresenterImp();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public RegisterView createView() {
        return this;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        QJUtils.setTextBold(binding.tvTitle);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);
        // Only these two flag values change the title; any other value keeps the layout's title.
        // changeUI later overrides it in step two.
        String flag = getIntent().getStringExtra("flag");
        if ("forgetpassword".equals(flag)) {
            binding.tvTitle.setText("忘记密码");
        } else if ("resetpassword".equals(flag)) {
            binding.tvTitle.setText("重置密码");
        }
        checkPassword = false;
        // Draws step one and leaves the submit button disabled until the watchers find the input
        // complete.
        changeUI();
        setStatus(binding.edPhone, binding.llPhone, binding.tvPhoneError, binding.imgDeletePhone);
        setStatus(binding.edRePassword, binding.llRePassword, binding.tvRePasswordError, binding.imgDeleteRePassword);
        setNewPasswordStatus(binding.edNewPassword, binding.imgDeleteNewPassword);
        binding.edSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Readiness is rechecked only while the field has text, but any edit hides a shown
                // error hint.
                if (s.length() > 0) {
                    checkMsgReady();
                }
                if (binding.tvSmsCodeError.getVisibility() == View.VISIBLE) {
                    binding.edSmsCode.setBackgroundResource(R.drawable.shape_stroke_eeeef0_solid_white);
                    binding.tvSmsCodeError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable edit) {

            }
        });
        binding.imgDeleteNewPassword.setOnClickListener(v -> {
            if (!isShowNewPassword) {
                isShowNewPassword = true;
                binding.edNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.imgDeleteNewPassword.setImageResource(R.mipmap.login_icon_show_password);
            } else {
                isShowNewPassword = false;
                binding.edNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.imgDeleteNewPassword.setImageResource(R.mipmap.login_icon_hidden_password);
            }
            // Puts the cursor back at the end of the text after the display mode changes.
            String password = binding.edNewPassword.getText().toString();
            binding.edNewPassword.setSelection(password.length());
        });
        binding.imgDeleteRePassword.setOnClickListener(v -> {
            if (!isShowRePassword) {
                isShowRePassword = true;
                binding.edRePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.imgDeleteRePassword.setImageResource(R.mipmap.login_icon_show_password);
            } else {
                isShowRePassword = false;
                binding.edRePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.imgDeleteRePassword.setImageResource(R.mipmap.login_icon_hidden_password);
            }
            String password = binding.edRePassword.getText().toString();
            binding.edRePassword.setSelection(password.length());
        });
        // Clearing the text fires the phone watcher, which hides this icon and rechecks readiness.
        binding.imgDeletePhone.setOnClickListener(v -> binding.edPhone.setText(""));
        binding.imgHeadBack.setOnClickListener(v -> finish());
        binding.tvGoLogin.setOnClickListener(v -> finish());
        // One button serves both steps, and the checkPassword flag picks the branch. In each
        // branch the first failed check shows a toast and returns, so nothing is sent.
        binding.tvModPass.setOnClickListener(v -> {
            if (!checkPassword) {
                String phone = binding.edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toaster.show("请输入手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入手机号");
                    return;
                }
                if (!TextUtils.isEmpty(phone) && !PhoneUtils.isMobileCode(phone)) {
                    Toaster.show("请输入正确的手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "手机号输入错误，请重新输入");
                    return;
                }
                String smsCode = binding.edSmsCode.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    Toaster.show("请输入验证码");
                    showErrorMsg(binding.edSmsCode, binding.tvSmsCodeError, "请输入验证码");
                    return;
                }
                // The code must be exactly 6 characters; for example, "12345" is rejected here.
                if (!TextUtils.isEmpty(smsCode) && smsCode.length() != 6) {
                    Toaster.show("请输入正确的验证码");
                    showErrorMsg(binding.edSmsCode, binding.tvSmsCodeError, "请输入正确的验证码");
                    return;
                }
                // Without a token from a code request, step one cannot be submitted even with a
                // typed code.
                if (TextUtils.isEmpty(rsVcToken)) {
                    Toaster.show("验证码已失效");
                    return;
                }
                if (presenter != null) {
                    showProgress();
                    // If verification passes, the result returns through setSmsToken, which
                    // switches the form to step two.
                    presenter.checkVerifyCode(phone, smsCode, rsVcToken);
                }
            } else {
                String newPassword = binding.edNewPassword.getText().toString().trim();
                String rePassword = binding.edRePassword.getText().toString().trim();
                // Also redraws the length and character-class indicator icons as a side effect.
                boolean isPassword = checkPassword();
                if (!isPassword) {
                    Toaster.show("至少为8个字符（包含大小写字母数字或特殊字符）");
                    return;
                }
                if (TextUtils.isEmpty(rePassword)) {
                    Toaster.show("请再次确认新密码");
                    showErrorMsg(binding.llRePassword, binding.tvRePasswordError, "请再次确认新密码");
                    return;
                }
                // Both values are trimmed before comparing, so surrounding spaces do not cause a
                // mismatch.
                if (!TextUtils.isEmpty(rePassword) && !rePassword.equals(newPassword)) {
                    Toaster.show("两次密码不一致，请重新输入");
                    showErrorMsg(binding.llRePassword, binding.tvRePasswordError, "两次密码不一致，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(rsVcToken)) {
                    Toaster.show("验证码已失效");
                    return;
                }
                if (!TextUtils.isEmpty(rsVcToken) && presenter != null) {
                    JSONObject json = new JSONObject();
                    try {
                        // rePassword equals newPassword at this point, so the hash is of the new
                        // password. If put throws, the error is only logged and the body is sent
                        // with whatever fields were added.
                        json.put("password", Sha1Salt.getSHADigestHexPassword(rePassword));
                        json.put("rsVcToken", rsVcToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestBody body = RequestBody.create(QJUtils.getMediaType(), json.toString());
                    // No progress layer is shown for this request; success() closes the screen.
                    presenter.resetPassword(body);
                }
            }
        });
        // Starts the code-request chain. Passing true for isSendSms makes the later phone check
        // open the captcha.
        binding.getSmsCode.setOnClickListener(v -> {
            String phone = binding.edPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Toaster.show("请输入手机号码");
                showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入手机号");
                return;
            }
            if (!TextUtils.isEmpty(phone) && !PhoneUtils.isMobileCode(phone)) {
                Toaster.show("请输入正确的手机号码");
                showErrorMsg(binding.llPhone, binding.tvPhoneError, "手机号输入错误，请重新输入");
                return;
            }
            if (presenter != null) {
                showProgress();
                presenter.checkWriteOff(phone, true);
            }
        });
    }

    /**
     * Both branches end by disabling the button, so each step starts disabled until checkMsgReady
     * enables it.
     */
    private void changeUI() {
        if (checkPassword) {
            binding.tvTitle.setText("设置密码");
            binding.tvSubTitle.setText("密码由大小写字母、数字组成，8-18个字符");
            binding.llPhone.setVisibility(View.GONE);
            binding.llSmsCode.setVisibility(View.GONE);
            binding.llNewPassword.setVisibility(View.VISIBLE);
            binding.llRePassword.setVisibility(View.VISIBLE);
            binding.tvModPass.setText("确定");
        } else {
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.llSmsCode.setVisibility(View.VISIBLE);
            binding.llNewPassword.setVisibility(View.GONE);
            binding.llRePassword.setVisibility(View.GONE);
            binding.tvModPass.setText("下一步");
        }
        binding.tvModPass.setEnabled(false);
        binding.tvModPass.setActivated(false);
    }

    /**
     * Same icon behaviour as setStatus but with no error hint to clear. The icon appears on focus
     * only when the field already has text.
     */
    private void setNewPasswordStatus(EditText edit, ImageView img) {
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(edit.getText().toString())) {
                img.setVisibility(View.VISIBLE);
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
                checkMsgReady();
            }

            @Override
            public void afterTextChanged(Editable edit) {

            }
        });
    }

    /**
     * Wires one input row: the trailing icon shows only while there is text, each edit rechecks
     * readiness, and any shown error hint is hidden and the row background reset.
     */
    private void setStatus(EditText edit, View ll, TextView tv, ImageView img) {
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(edit.getText().toString())) {
                img.setVisibility(View.VISIBLE);
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
                checkMsgReady();
                if (tv.getVisibility() == View.VISIBLE) {
                    ll.setBackgroundResource(R.drawable.shape_stroke_eeeef0_solid_white);
                    tv.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable edit) {

            }
        });
    }

    /**
     * Step one needs a phone of at least 11 characters and a code of at least 6; for example, 11
     * and 6 enable the button, while 11 and 5 keep it disabled.
     */
    private void checkMsgReady() {
        if (!checkPassword) {
            String phone = binding.edPhone.getText().toString();
            String msg = binding.edSmsCode.getText().toString();
            if (TextUtils.isEmpty(phone) || phone.length() < 11 || TextUtils.isEmpty(msg) || msg.length() < 6) {
                binding.tvModPass.setEnabled(false);
                binding.tvModPass.setActivated(false);
            } else {
                binding.tvModPass.setEnabled(true);
                binding.tvModPass.setActivated(true);
            }
        } else {
            // In step two any edit enables the button, and the real checks run on click.
            binding.tvModPass.setEnabled(true);
            binding.tvModPass.setActivated(true);
        }
    }

    /**
     * Passes only when the trimmed length is between 8 and 18 and both PhoneUtils checks hold. For
     * example, a 19-character password fails on length even if both checks pass.
     */
    private boolean checkPassword() {
        String password = binding.edNewPassword.getText().toString().trim();
        boolean isLength = false;
        boolean isHasUpCase = false;
        // Each rule updates its own indicator icon, whatever the outcome of the other rule.
        if (password.length() >= 8 && password.length() <= 18) {
            binding.ivPasswordLength.setImageResource(R.mipmap.qj_check_password);
            isLength = true;
        } else {
            binding.ivPasswordLength.setImageResource(R.mipmap.qj_check_password_un);
        }
        if (PhoneUtils.checkHasUpLowCase(password) && PhoneUtils.checkHasNumber(password)) {
            binding.ivPasswordHasCase.setImageResource(R.mipmap.qj_check_password);
            isHasUpCase = true;
        } else {
            binding.ivPasswordHasCase.setImageResource(R.mipmap.qj_check_password_un);
        }
        return isLength && isHasUpCase;
    }

    @Override
    public void initData() {

    }

    private void showErrorMsg(View ll, TextView tv, String msg) {
    }

    @Override
    public void RegisterSuccess() {

    }

    @Override
    public void success() {
        finish();
    }

    @Override
    public void checkInvitationCode(boolean boo) {

    }

    /**
     * Stores the token needed by both submit branches and locks the code button while the
     * countdown runs.
     */
    @Override
    public void sendSmsSuccess(SsoVerifyCodeBean verifyCodeBean) {
        rsVcToken = verifyCodeBean.getRsVcToken();
        binding.getSmsCode.setEnabled(false);
        // Created with 60000 ms and 1000 ms arguments; each tick shows the value passed to
        // setTextDate followed by the retry suffix.
        timeCountUtils = new TimeCountUtils(60000L, 1000L, binding.getSmsCode, false);
        timeCountUtils.start();
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void setTextDate(long date) {
                binding.getSmsCode.setText(String.format("%s%s", date, "s再次获取"));
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.c_b4bccc));
            }

            @Override
            public void hideText() {
                binding.getSmsCode.setText("获取验证码");
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.c_09bd72));
                // When the countdown ends, isGetCode is cleared and the button re-enabled, so a
                // new code can be requested.
                isGetCode = false;
                binding.getSmsCode.setEnabled(true);
            }

            @Override
            public void showText() {

            }
        });
    }

    /**
     * Replaces the SMS token with the one from verification, then redraws the form as step two.
     */
    @Override
    public void setSmsToken(String rsVcToken) {
        this.rsVcToken = rsVcToken;
        checkPassword = true;
        changeUI();
    }

    @Override
    public void checkIpAndPhone(Result data, boolean ipIsChange) {

    }

    @Override
    public void getRepeatUserName(String username) {

    }

    @Override
    public void getPhoneValidate(SSOResult sso, boolean validate, boolean isSendSms) {
        hideProgress();
        // Only this code lets the flow go on; any other code shows the not-registered toast. The
        // captcha opens only when the call came from the code button.
        if (sso.getCode().equals("Account.Phone.Existed")) {
            if (isSendSms) {
                setPhoneValidate();
            }
        } else {
            ToastUtils.show("该手机号未注册");
        }
    }

    @Override
    public void setPhoneValidate() {
        // The callback runs only when the JSON reports ret 0. It then posts the phone together
        // with the captcha's ticket, randstr and appid, tagged with the forgetpassword action, as
        // the SMS request body.
        WCaptchaDialog dialog = new WCaptchaDialog(ForgetPasswordActivity.this, com.calnebex.api.Api.server() + "/hybrid-captcha", json -> {
            try {
                if (json.getInt("ret") == 0) {
                    if (presenter != null) {
                        Gson gson = new Gson();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "1");
                        map.put("phone", binding.edPhone.getText().toString());
                        map.put("ticket", json.getString("ticket"));
                        map.put("randstr", json.getString("randstr"));
                        map.put("captchaAppId", json.getString("appid"));
                        map.put("action", "forgetpassword");
                        String jsonStr = gson.toJson(map);
                        showProgress();
                        RequestBody body = RequestBody.create(QJUtils.getMediaType(), jsonStr);
                        presenter.getSMSCode(body);
                        // Set right after the request starts, so the dismiss listener below leaves
                        // the button alone once the request is on its way.
                        isGetCode = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        // 设置dialog消失监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                // If the captcha closed without sending a request, the button is re-enabled so the
                // user can try again.
                if (!isGetCode) {
                    binding.getSmsCode.setEnabled(true);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void checkWriteOff(Result result, boolean isSendSms) {
        // A null result does nothing here, so no toast appears and the progress layer is not
        // hidden.
        if (result != null) {
            if (result.getCode() == 200) {
                // Status 200 goes on to the phone check. Statuses 830 and 831 and all other
                // non-200 statuses end the chain with a message.
                phoneValidate(isSendSms);
            } else if (result.getCode() == 830) {
                hideProgress();
                ToastUtils.show("账号已申请注销");
            } else if (result.getCode() == 831) {
                hideProgress();
                ToastUtils.show("该手机号已注销");
            } else {
                hideProgress();
                showToast(result.getMessage());
            }
        }
    }

    /**
     * Posts the phone as "value" with checkType 2. The answer returns through getPhoneValidate,
     * with isSendSms carried along unchanged.
     */
    private void phoneValidate(boolean isSendSms) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("value", binding.edPhone.getText().toString());
            jo.put("checkType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(QJUtils.getMediaType(), jo.toString());
        presenter.getPhoneValidate(body, false, isSendSms);
    }


    @Override
    public void showToast(String hint) {
        Toaster.show(hint);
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
        // Unlocks the code button after a failed request so the user is not stuck.
        binding.getSmsCode.setEnabled(true);
        ErrorCodeUtils.getErrorCodeUtils(throwable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen abandons a pending code request: the button text, color and enabled
        // state are restored.
        if (isGetCode) {
            binding.getSmsCode.setText("获取验证码");
            binding.getSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            isGetCode = false;
            binding.getSmsCode.setEnabled(true);
        }
        if (timeCountUtils != null) {
            timeCountUtils.cancel();
            // After cancel, onFinish is called directly and the timer reference is dropped, so the
            // next sendSmsSuccess builds a fresh countdown.
            timeCountUtils.onFinish();
            timeCountUtils = null;
        }
    }

}
