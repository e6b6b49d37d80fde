/*
 * Runs a two-stage password reset screen: the user first proves ownership of a phone number with
 * an SMS code, then enters and confirms a new password. Requesting a code chains checkWriteOff,
 * phoneValidate, getPhoneValidate, a captcha dialog and getSMSCode; the sendSmsSuccess callback
 * stores rsVcToken and starts a 60-second countdown on the button. The submit handler branches on
 * the checkPassword field: in stage one it sends phone, code and token to checkVerifyCode, and the
 * setSmsToken callback replaces the token, sets the field and re-lays out the form through
 * changeUI. In stage two the password is checked, hashed with Sha1Salt and posted with the token
 * through resetPassword, and success() closes the screen. Every input watcher calls checkMsgReady
 * to decide whether the submit button is enabled.
 */
package com.calnebex.register;

import android.content.DialogInterface;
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
import com.calnebex.R;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.databinding.ActivityForgetPasswordBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.Sha1Salt;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.Utils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;
import com.rayvision.core.log.QJL;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class ForgetPasswordActivity extends BaseActivity<RegisterModel, RegisterView, RegisterPresenterImp> implements RegisterView {

    /**
     * Assigned only in getLayoutId; every other method dereferences it, so that method must run
     * before any of them.
     */
    private ActivityForgetPasswordBinding binding;

    /**
     * False means the phone and SMS stage, true means the new-password stage; the submit handler,
     * changeUI and checkMsgReady all branch on it.
     */
    private boolean checkPassword = false;//是否校验验证码成功
    /**
     * Stays empty until sendSmsSuccess stores a token, and setSmsToken later replaces it; both
     * submit stages stop with an "expired code" toast while it is empty.
     */
    private String rsVcToken = "";

    /**
     * Set once the captcha passes and the SMS request is sent, so the dialog's dismiss listener
     * leaves the button disabled; cleared when the countdown ends and in onStop.
     */
    private boolean isGetCode = false;
    /**
     * A new timer is created for each successful send; onStop cancels it and drops the reference.
     */
    private TimeCountUtils timeCountUtils;

    /**
     * Flipped by the eye icons of the new and repeat password fields to switch between plain and
     * masked text.
     */
    private boolean isShowNewPassword = false;
    private boolean isShowRePassword = false;

    @Override
    public View getLayoutId() {
        binding = ActivityForgetPasswordBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        Utils.setTextBold(binding.tvTitle);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);

        // Only the two known flag values change the title; any other value or a missing extra
        // keeps the title from the layout.
        String flag = getIntent().getStringExtra("flag");
        if ("forgetpassword".equals(flag)) {
            binding.tvTitle.setText("忘记密码");
        } else if ("resetpassword".equals(flag)) {
            binding.tvTitle.setText("重置密码");
        }
        // Starts in stage one; changeUI also disables the submit button until a watcher calls
        // checkMsgReady.
        checkPassword = false;
        changeUI();
        //手机号校验状态监听
        setStatus(binding.edPhone, binding.llPhone, binding.tvPhoneError, binding.imgDeletePhone);
        //重复密码校验状态监听
        setStatus(binding.edRePassword, binding.llRePassword, binding.tvRePasswordError, binding.imgDeleteRePassword);
        //新密码校验状态监听
        setNewPasswordStatus(binding.edNewPassword, binding.imgDeleteNewPassword);


        binding.edSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty input re-evaluates the submit button from this field.
                if (s.length() > 0) {
                    checkMsgReady();
                }
                // Editing the code hides a shown error hint and restores the normal border at
                // once.
                if (binding.tvSmsCodeError.getVisibility() == View.VISIBLE) {
                    binding.edSmsCode.setBackground(getResources().getDrawable(R.drawable.shape_stroke_eeeef0_solid_white));
                    binding.tvSmsCodeError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This icon toggles the new password between plain and masked display and swaps its eye
        // drawable to match.
        binding.imgDeleteNewPassword.setOnClickListener(v -> {
            if (!isShowNewPassword) {
                isShowNewPassword = true;
                binding.edNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.imgDeleteNewPassword.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_show_password));
            } else {
                isShowNewPassword = false;
                binding.edNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.imgDeleteNewPassword.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_hidden_password));
            }
            String pass = binding.edNewPassword.getText().toString();
            // Puts the cursor back at the end of the text after the display mode changes.
            binding.edNewPassword.setSelection(pass.length());
        });
        // Same toggle for the repeat password field, tracked by its own flag.
        binding.imgDeleteRePassword.setOnClickListener(v -> {
            if (!isShowRePassword) {
                isShowRePassword = true;
                binding.edRePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.imgDeleteRePassword.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_show_password));
            } else {
                isShowRePassword = false;
                binding.edRePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.imgDeleteRePassword.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_hidden_password));
            }
            String pass = binding.edRePassword.getText().toString();
            binding.edRePassword.setSelection(pass.length());
        });
        // Clearing the text fires the phone watcher, which hides this icon and rechecks the submit
        // button.
        binding.imgDeletePhone.setOnClickListener(v -> binding.edPhone.setText(""));

        binding.imgHeadBack.setOnClickListener(v -> finish());
        //返回登录
        binding.tvGoLogin.setOnClickListener(v -> finish());

        // 提交新密码
        binding.tvModPass.setOnClickListener(v -> {
            // Stage one checks in order: phone present, phone format, code present, code exactly 6
            // characters, token present; e.g. "12345" stops at the length check with the "correct
            // code" toast.
            if (!checkPassword) {
                String phone = binding.edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Utils.ToastUtils("请输入手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入手机号");
                    return;
                }
                if (!TextUtils.isEmpty(phone) && !PhoneUtils.isMobileCode(phone)) {
                    Utils.ToastUtils("请输入正确的手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "手机号输入错误，请重新输入");
                    return;
                }

                String code = binding.edSmsCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Utils.ToastUtils("请输入验证码");
                    showErrorMsg(binding.edSmsCode, binding.tvSmsCodeError, "请输入验证码");
                    return;
                }
                if (!TextUtils.isEmpty(code) && code.length() != 6) {
                    Utils.ToastUtils("请输入正确的验证码");
                    showErrorMsg(binding.edSmsCode, binding.tvSmsCodeError, "请输入正确的验证码");
                    return;
                }
                // An empty token means no SMS was sent successfully since this screen opened.
                if (TextUtils.isEmpty(rsVcToken)) {
                    Utils.ToastUtils("验证码已失效");
                    return;
                }
                if (presenter != null) {
                    showProgress();
                    presenter.checkVerifyCode(phone, code, rsVcToken);
                }
            } else {
                // Both values are trimmed, so "Abcd1234 " and "Abcd1234" count as the same
                // password.
                String password = binding.edNewPassword.getText().toString().trim();
                String repassword = binding.edRePassword.getText().toString().trim();
                // This is the no-argument checkPassword() method, not the field; it grades length
                // and character mix and updates the two indicator icons as a side effect.
                if (!checkPassword()) {
                    Utils.ToastUtils("至少为8个字符（包含大小写字母数字或特殊字符）");
                    return;
                }
                if (TextUtils.isEmpty(repassword)) {
                    Utils.ToastUtils("请再次确认新密码");
                    showErrorMsg(binding.llRePassword, binding.tvRePasswordError, "请再次确认新密码");
                    return;
                }
                // Compared after trimming, so spaces at either end never cause a mismatch.
                if (!TextUtils.isEmpty(repassword) && !repassword.equals(password)) {
                    Utils.ToastUtils("两次密码不一致，请重新输入");
                    showErrorMsg(binding.llRePassword, binding.tvRePasswordError, "两次密码不一致，请重新输入");
                    return;
                }

                if (TextUtils.isEmpty(rsVcToken)) {
                    Utils.ToastUtils("验证码已失效");
                    return;
                }
                if (!TextUtils.isEmpty(rsVcToken) && presenter != null) {
                    // The server receives only the salted SHA digest of the password, which equals
                    // the repeat value at this point, plus the token from stage one.
                    JSONObject map = new JSONObject();
                    try {
                        map.put("password", Sha1Salt.getSHADigestHexPassword(repassword));
                        map.put("rsVcToken", rsVcToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), map.toString());
                    presenter.resetPassword(body);
                }
            }
        });

        // Repeats the phone checks of stage one, then starts the send-code chain with isSendSms
        // true.
        binding.getSmsCode.setOnClickListener(v -> {
            String phone = binding.edPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Utils.ToastUtils("请输入手机号码");
                showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入手机号");
                return;
            }
            if (!TextUtils.isEmpty(phone) && !PhoneUtils.isMobileCode(phone)) {
                Utils.ToastUtils("请输入正确的手机号码");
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
     * Shows the phone and code rows in stage one, or the two password rows in stage two, and sets
     * the button label to "next" or "confirm".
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
        // Runs in both stages, so each stage opens with a disabled button until an input watcher
        // calls checkMsgReady.
        binding.tvModPass.setEnabled(false);
        binding.tvModPass.setActivated(false);
    }

    /**
     * 新密码输入框状态监听
     *
     * @param editText
     * @param imgDelete
     */
    private void setNewPasswordStatus(EditText editText, ImageView imgDelete) {
        // Gaining focus shows the icon only when the field has text; losing focus leaves it as it
        // is.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(editText.getText().toString()))
                    imgDelete.setVisibility(View.VISIBLE);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon follows the text length: shown for one or more characters, hidden when
                // empty.
                if (s.length() > 0) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
                // In stage two this enables the button unconditionally, so any edit of the new
                // password makes it pressable.
                checkMsgReady();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 校验框状态监听
     *
     * @param edit      输入框
     * @param groupBg   整体背景
     * @param textError 错误提示文案
     */
    private void setStatus(EditText edit, View groupBg, TextView textError, ImageView imgDelete) {
        // Same focus rule as the new-password field: the icon appears on focus only if text
        // exists.
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(edit.getText().toString()))
                    imgDelete.setVisibility(View.VISIBLE);
            }
        });


        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
                // Called on every change, including deletions, unlike the SMS code watcher.
                checkMsgReady();
                // Any edit clears a shown error hint and restores the group's normal background.
                if (textError.getVisibility() == View.VISIBLE) {
                    groupBg.setBackground(getResources().getDrawable(R.drawable.shape_stroke_eeeef0_solid_white));
                    textError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 校验提交按钮状态
     */
    private void checkMsgReady() {
        // Stage one checks length only: phone at least 11 characters and code at least 6; e.g. a
        // 10-digit phone keeps the button disabled, and format is checked on submit.
        if (!checkPassword) {
            String phone = binding.edPhone.getText().toString();
            String smsCode = binding.edSmsCode.getText().toString();
            if (!TextUtils.isEmpty(phone) && phone.length() >= 11 && !TextUtils.isEmpty(smsCode) && smsCode.length() >= 6) {
                binding.tvModPass.setEnabled(true);
                binding.tvModPass.setActivated(true);
            } else {
                binding.tvModPass.setEnabled(false);
                binding.tvModPass.setActivated(false);
            }
        } else {
            // Stage two enables the button without checks; validity is enforced by the submit
            // handler.
            binding.tvModPass.setEnabled(true);
            binding.tvModPass.setActivated(true);
        }
    }

    /**
     * 密码强度校验
     */
    private boolean checkPassword() {
        // Counts passed rules; both must pass, so the result is true only when status reaches 2.
        int status = 0;
        String password = binding.edNewPassword.getText().toString().trim();
        int length = password.length();
        // Measured on the trimmed text: 8 to 18 inclusive passes, so 7 or 19 characters fail and
        // status stays at most 1.
        if (length >= 8 && length <= 18) {
            //长度是否为8-18个字符
            binding.ivPasswordLength.setImageDrawable(getResources().getDrawable(R.mipmap.qj_check_password));
            status += 1;
        } else {
            binding.ivPasswordLength.setImageDrawable(getResources().getDrawable(R.mipmap.qj_check_password_un));
        }

        // Passes only when PhoneUtils finds the required letter cases and at least one digit.
        if (PhoneUtils.checkHasUpLowCase(password) && PhoneUtils.checkHasNumber(password)) {
            //是否包含数字和字母
            status += 1;
            binding.ivPasswordHasCase.setImageDrawable(getResources().getDrawable(R.mipmap.qj_check_password));
        } else {
            binding.ivPasswordHasCase.setImageDrawable(getResources().getDrawable(R.mipmap.qj_check_password_un));
        }

        if (status == 2) {
            return true;
        } else {
            return false;
        }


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
    public RegisterView createView() {
        return this;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    /**
     * Closes the screen once the presenter reports success.
     */
    @Override
    public void success() {
        finish();
    }

    @Override
    public void RegisterSuccess() {

    }

    @Override
    public void getRepeatUserName(String userNameCount) {

    }

    @Override
    public void sendSmsSuccess(SsoVerifyCodeBean bean) {
        // The token from the send response is kept for checkVerifyCode and reset submission.
        rsVcToken = bean.getRsVcToken();
        binding.getSmsCode.setEnabled(false);
        // Counts down 60 000 ms in 1000 ms ticks while the button stays disabled.
        timeCountUtils = new TimeCountUtils(60 * 1000, 1000, binding.getSmsCode, false);
        timeCountUtils.start();
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void setTextDate(long date) {
                // Shows the value passed by TimeCountUtils followed by the resend suffix, in a
                // muted colour.
                binding.getSmsCode.setText(String.format("%s%s", date, "s再次获取"));
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.c_b4bccc));
            }

            @Override
            public void showText() {

            }

            @Override
            public void hideText() {
                // When the countdown ends the label and colour are restored, isGetCode is cleared
                // and the button is usable again.
                binding.getSmsCode.setText("获取验证码");
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.c_09bd72));
                isGetCode = false;
                binding.getSmsCode.setEnabled(true);
            }
        });
    }

    @Override
    public void setSmsToken(String token) {
        // Replaces the send token with the one for the reset call and switches the form to stage
        // two.
        rsVcToken = token;
        checkPassword = true;
        changeUI();
    }

    /**
     * @param result       是否有效
     * @param registerType 是否注册
     * @param isSendSms    是否发送短信验证码
     */
    @Override
    public void getPhoneValidate(SSOResult result, boolean registerType, boolean isSendSms) {
        // Hides the progress layer that stayed visible through checkWriteOff and phoneValidate.
        hideProgress();
        // Only an existing account may reset its password; any other code is reported as an
        // unregistered phone.
        if (result.getCode().equals("Account.Phone.Existed")) {  //如果已经注册
            if (isSendSms)
                setPhoneValidate();
        } else {
            ToastUtils.show("该手机号未注册");
        }
    }

    @Override
    public void setPhoneValidate() {
        // Opens a captcha dialog; its callback receives the verification result as JSON.
        WCaptchaDialog dialog = new WCaptchaDialog(this,
                "https://captcha.example/hybrid-captcha",
                jsonObject -> {
                    try {
                        // 验证结果
                        int ret = jsonObject.getInt("ret");
                        // A non-zero ret sends nothing, and isGetCode stays false so dismissing
                        // the dialog re-enables the code button.
                        if (ret == 0 && presenter != null) {
                            Gson gson = new Gson();
                            HashMap<String, String> map = new HashMap<>();
                            // The SMS request carries the phone plus the captcha's ticket, randstr
                            // and appid, with action fixed to "forgetpassword".
                            map.put("type", "1");
                            map.put("phone", binding.edPhone.getText().toString());
                            map.put("ticket", jsonObject.getString("ticket"));
                            map.put("randstr", jsonObject.getString("randstr"));
                            map.put("captchaAppId", jsonObject.getString("appid"));
                            map.put("action", "forgetpassword");
                            String jsonString = gson.toJson(map);
                            showProgress();
                            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), jsonString);
                            presenter.getSMSCode(body);
                            // Set right after the request is sent, before its reply, so the
                            // dismiss listener leaves the button disabled.
                            isGetCode = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                // Restores the code button when the dialog closes without a sent request.
                if (!isGetCode) {
                    binding.getSmsCode.setEnabled(true);
                }
            }
        });

        dialog.show();
    }

    @Override
    public void checkInvitationCode(boolean isUsable) {

    }

    @Override
    public void checkIpAndPhone(Result result, boolean isSendSms) {

    }


    @Override
    public void checkWriteOff(Result result, boolean isSendSms) {
        // 200 continues to phone validation with the progress layer still shown; 830 and 831
        // report a deregistered account or phone; any other code shows the server's message.
        if (result != null) {
            if (result.getCode() == 200) { //账号未注销
                phoneValidate(isSendSms);
            } else if (result.getCode() == 830) {  //账号已注销
                hideProgress();
                ToastUtils.show("账号已申请注销");
            } else if (result.getCode() == 831) {  //手机号已注销
                hideProgress();
                ToastUtils.show("该手机号已注销");
            } else {
                hideProgress();
                showToast(result.getMessage());
            }
        }

    }


    /**
     * Asks the server about the phone number with checkType 2, passing false as registerType and
     * forwarding isSendSms.
     */
    private void phoneValidate(boolean isSendSms) {
        JSONObject map = new JSONObject();
        try {
            map.put("value", binding.edPhone.getText().toString());
            map.put("checkType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), map.toString());
        presenter.getPhoneValidate(body, false, isSendSms);
    }

    private void showErrorMsg(View view, TextView textView, String msg) {
    }


    @Override
    public void showToast(String message) {
        Utils.ToastUtils(message);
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
        // Re-enables the code button after a failed request so the user can try again.
        binding.getSmsCode.setEnabled(true);
        ErrorCodeUtils.getErrorCodeUtils(throwable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen while a code request is pending restores the button label, colour and
        // enabled state.
        if (isGetCode) {
            binding.getSmsCode.setText("获取验证码");
            binding.getSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            isGetCode = false;
            binding.getSmsCode.setEnabled(true);
        }
        if (timeCountUtils != null) {
            // Cancels the timer, calls its onFinish directly, then drops the reference so the next
            // send creates a fresh timer.
            timeCountUtils.cancel();    //取消掉定时任务。
            timeCountUtils.onFinish();
            timeCountUtils = null;
        }
    }

}
