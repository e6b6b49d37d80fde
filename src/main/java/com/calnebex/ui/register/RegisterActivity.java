/*
 * Runs one screen for three flows picked by the "flag" intent extra: registering a new account
 * (the default), "forgetpassword" and "resetpassword". The two password flows swap the password
 * and invitation rows for new-password and confirm-password rows. Fields are checked when they
 * lose focus and when buttons are tapped, and each check writes its message into a validation
 * label. A phone that passes the local checks goes through presenter lookups, and the view
 * callbacks checkWriteOff, checkIpAndPhone and getPhoneValidate chain these together, set
 * isPhoneExisted and, when a code was asked for, open a captcha dialog. Submitting either
 * registers, through the invitation-code and user-name lookups ending in getRepeatUserName, or
 * verifies the SMS code and sends the reset in setSmsToken.
 */
package com.calnebex.ui.register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.click.CustomClickableSpan;
import com.calnebex.click.NoUnderlineSpan;
import com.calnebex.databinding.RegisterActivityBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Sha1Salt;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands itself to the base class as view and lifecycle owner. The presenter calls back into the
 * RegisterView methods below, and several calls check presenter for null before using it.
 */
public class RegisterActivity extends BaseActivity<RegisterModel, RegisterActivity, RegisterPresenterImp> implements RegisterView {
    private RegisterActivityBinding binding;
    /**
     * Holds the agreement checkbox state. setUrlData resets it to false, and it must be true
     * before either submit flow runs.
     */
    boolean isUserAgree = false;
    /**
     * Token from the last successful SMS send, stored by sendSmsSuccess. It is sent to
     * checkVerifyCode and put in the register body, and it stays null until a code has been sent
     * on this screen.
     */
    private String rsVcToken;
    /**
     * Set true as soon as a passed captcha fires the SMS request, and set false when the countdown
     * ends or the activity stops. While it is true, closing the captcha dialog does not re-enable
     * the code button.
     */
    private boolean isGetCode = false;
    /**
     * Each eye icon flips only its own flag and passes the new value to passwordShowHide, so the
     * three fields toggle on their own.
     */
    private boolean isPwdShow = false;
    private boolean isNewPwdShow = false;
    private boolean isSurePwdShow = false;
    /**
     * Written only in getPhoneValidate. Registration needs it false and password recovery needs it
     * true, so a stale value from an earlier lookup decides the submit.
     */
    private boolean isPhoneExisted = false;

    /**
     * isRegister is false in both password modes. isResetPassword is true only for
     * "resetpassword", so forget-password mode means isRegister false with isResetPassword false.
     */
    private boolean isRegister = true;
    private boolean isResetPassword = false;
    /**
     * Countdown for the code button. A new one is made on each successful send, and onStop cancels
     * it and clears it.
     */
    private TimeCountUtils timeCountUtils;

    @Override
    public View getLayoutId() {
        // binding is assigned only here, and every other member reaches the views through it.
        binding = RegisterActivityBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Wires the buttons and focus checks. The eye toggles below start with all three show
        // flags false, so the first tap passes true.
        setOnClick();
        setEdOnFocusChange();

        binding.imgPasswordHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPwdShow = !isPwdShow;
                passwordShowHide(binding.edPassword, binding.imgPasswordHide, isPwdShow);
            }
        });

        binding.imgNewPasswordHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNewPwdShow = !isNewPwdShow;
                passwordShowHide(binding.edNewPassword, binding.imgNewPasswordHide, isNewPwdShow);
            }
        });

        binding.imgSurePasswordHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSurePwdShow = !isSurePwdShow;
                passwordShowHide(binding.edSurePassword, binding.imgSurePasswordHide, isSurePwdShow);
            }
        });
    }

    /**
     * Note what the flag means: true masks the text with PasswordTransformationMethod and shows
     * the hidden icon, while false shows plain text with the show icon.
     */
    private void passwordShowHide(EditText editText, ImageView imageView, boolean isShow) {
        if (!isShow) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_icon_show_password);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_icon_hidden_password);
        }
        // Changing the transformation method can move the cursor, so the selection is put back at
        // the end of the current text.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Every field is checked only when it loses focus, so messages appear once the user leaves a
     * field, not on each keystroke.
     */
    private void setEdOnFocusChange() {
        //手机号
        binding.edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phone = binding.edPhone.getText().toString().trim();
                if (!hasFocus) {
                    // false here means a passing remote lookup only updates the label. It never
                    // opens the captcha dialog from a focus change alone.
                    edPhoneCheack(phone, false);
                }
            }
        });

        //密码
        binding.edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String edPassword = binding.edPassword.getText().toString();
                if (!hasFocus) {
                    edPasswordCheack(edPassword);
                }
            }
        });

        //验证码
        binding.edSmsCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String edSmsCode = binding.edSmsCode.getText().toString().trim();
                if (!hasFocus) {
                    edSmsCodeCheack(edSmsCode);
                }
            }
        });

        //新密码
        binding.edNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String edNewPassword = binding.edNewPassword.getText().toString();
                if (!hasFocus) {
                    edNewPasswordCheack(edNewPassword);
                }
            }
        });

        //确认密码
        binding.edSurePassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String edSurePassword = binding.edSurePassword.getText().toString();
                if (!hasFocus) {
                    edSurePasswordCheack(edSurePassword);
                }
            }
        });

        //邀请码
        binding.edInvitationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String edInvitationCode = binding.edInvitationCode.getText().toString();
                if (!hasFocus) {
                    edInvitationCodeCheack(edInvitationCode);
                }
            }
        });
    }

    /**
     * Paired with hideProgress, which clears the same loading layer.
     */
    private void showLoading() {
        showLoadingLayer(true);
    }

    /**
     * Builds the agreement sentence with two links served under Api.server(), colours them and
     * sets up the agreement checkbox.
     */
    private void setUrlData() {
        //底部加链接
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》和《隐私协议》");
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new CustomClickableSpan(RegisterActivity.this,
                com.calnebex.api.Api.server() + "/doc/publicCloud/user-agreement-2.0.html", "用户协议");
        ClickableSpan clickableSpan1 = new CustomClickableSpan(RegisterActivity.this,
                com.calnebex.api.Api.server() + "/doc/publicCloud/privacy-policy-phone.html", "隐私协议");

        // The offsets are counted on the literal sentence. Characters 7 to 12 are 《用户协议》 and 14 to
        // 19 are 《隐私协议》, and the end values 13 and 20 are exclusive. Any edit to the sentence
        // means counting these again.
        spannableString.setSpan(clickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.selector_on));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.selector_on));

        spannableString.setSpan(foregroundColorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.textBottom.setText(spannableString);

        //开始响应点击事件
        binding.textBottom.setMovementMethod(LinkMovementMethod.getInstance());
        // On the "huawei" analytics channel, the sentence and checkbox are hidden with INVISIBLE,
        // which keeps their space in the layout.
        if (!TextUtils.isEmpty(AnalyticsConfig.getChannel(RegisterActivity.this))) {
            if (AnalyticsConfig.getChannel(RegisterActivity.this).equals("huawei")) {
                binding.textBottom.setVisibility(View.INVISIBLE);
                binding.ivUserAgreement.setVisibility(View.INVISIBLE);
            }
        }
        // Must run after setText, because it adds the span to whatever text the TextView holds at
        // that moment, and only when that text is Spannable.
        removeHyperLinkUnderline(binding.textBottom);
        avoidHintColor(binding.textBottom);

        // The checkbox always starts unchecked here, whatever is stored under "UserAgreement".
        isUserAgree = false;
        binding.ivUserAgreement.setImageDrawable(getDrawable(R.mipmap.user_agreement_check_un));
        binding.ivUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking writes false to "UserAgreement". Checking does not write true; that
                // happens only in RegisterSuccess. Checking instead sets
                // MyApplication.UMConfigInit.
                if (isUserAgree) {
                    isUserAgree = false;
                    binding.ivUserAgreement.setImageDrawable(getDrawable(R.mipmap.user_agreement_check_un));
                    SPUtils.putBoolean(RegisterActivity.this, "UserAgreement", false);
                } else {
                    isUserAgree = true;
                    binding.ivUserAgreement.setImageDrawable(getDrawable(R.mipmap.user_agreement_check_en));
                    if (!MyApplication.UMConfigInit) {
                        MyApplication.UMConfigInit = true;
                    }
                }
            }
        });
    }

    //解决点击后颜色变化
    private void avoidHintColor(View view) {
        // A transparent highlight colour stops a tapped link from showing a coloured background.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    private void removeHyperLinkUnderline(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable s = (Spannable) textView.getText();
            // The span covers the whole text, from 0 to its length, so both links lose their
            // underline.
            s.setSpan(new NoUnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private void setOnClick() {
        // Code button: in register mode it refreshes the password message first, then starts the
        // phone chain with a request for a code.
        binding.getSmsCode.setOnClickListener(view -> {
            if (isRegister) {
                // The result is thrown away. This only updates the password label, so a bad
                // password does not block the SMS request.
                edPasswordCheack(binding.edPassword.getText().toString());
            }
            // true is carried through every remote callback, so a phone that passes them all opens
            // the captcha dialog in setPhoneValidate.
            edPhoneCheack(binding.edPhone.getText().toString().trim(), true); // 验证码点击时判断验证手机号
        });

        binding.tvRegister.setOnClickListener(view -> {
            // Both submit flows stop here with a toast until the agreement box is checked.
            if (!isUserAgree) {
                Toaster.show("请仔细阅读并勾选\"我已阅读并同意《用户协议》和《隐私协议》\"");
                return;
            }

            // Only the default mode registers. Forget-password and reset-password modes both take
            // the verify-and-reset branch.
            if (isRegister && !isResetPassword) {
                userRegister();
            } else {
                // All four checks run before they are combined, so every field shows its message
                // after one tap.
                boolean phoneIsPass = edPhoneCheack(binding.edPhone.getText().toString().trim(), false);
                boolean codeIsPass = edSmsCodeCheack(binding.edSmsCode.getText().toString());
                boolean newPasswordIsPass = edNewPasswordCheack(binding.edNewPassword.getText().toString());
                boolean surePasswordIsPass = edSurePasswordCheack(binding.edSurePassword.getText().toString());
                boolean checkCode = false;
                // Recovery needs the phone to be already registered, the opposite of userRegister.
                // isPhoneExisted comes from an earlier finished lookup, not the one edPhoneCheack
                // just started.
                if (phoneIsPass && codeIsPass && newPasswordIsPass && surePasswordIsPass && isPhoneExisted) {
                    checkCode = true;
                }
                if (checkCode) {
                    if (presenter != null) {
                        String phone = binding.edPhone.getText().toString();
                        String verCode = binding.edSmsCode.getText().toString();
                        showLoading();
                        // rsVcToken is still null if no code was sent on this screen. A passing
                        // result comes back as a token in setSmsToken.
                        presenter.checkVerifyCode(phone, verCode, rsVcToken);
                    }
                }
            }
        });

        View view = binding.getRoot();
        // The back button sits inside the included header, so it is found through register_head
        // first.
        view.findViewById(R.id.register_head).findViewById(R.id.img_head_back).setOnClickListener(view12 ->
                finish());
    }

    /**
     * Every check is evaluated before they are combined, so each field shows its own message in
     * one tap. The invitation code is optional: when it is empty the chain goes straight to the
     * user-name lookup; otherwise it is checked first and checkInvitationCode goes on from there.
     */
    private void userRegister() {
        boolean phoneIsPass = edPhoneCheack(binding.edPhone.getText().toString().trim(), false);// 判断手机号
        boolean passwordIsPass = edPasswordCheack(binding.edPassword.getText().toString());//密码
        boolean codeIsPass = edSmsCodeCheack(binding.edSmsCode.getText().toString().trim());//校验验证码
        String inviteCode = binding.edInvitationCode.getText().toString().trim(); // 邀请码
        boolean inviteCodeIsPass = edInvitationCodeCheack(inviteCode);// 邀请码
        boolean checkCode = false;
        // isPhoneExisted is read at once, so it holds what the last finished lookup set. The
        // lookup started by edPhoneCheack a few lines up may not have reported yet.
        if (phoneIsPass && passwordIsPass && codeIsPass && inviteCodeIsPass && !isPhoneExisted) {
            checkCode = true;
        }

        if (checkCode) {
            if (presenter != null) {
                // The loading layer stays up across the lookups. checkInvitationCode hides it when
                // the code is rejected.
                showLoading();
                if (TextUtils.isEmpty(inviteCode)) {
                    presenter.getRepeatUserName();//重复查询账号
                } else {
                    //查询邀请码
                    presenter.checkInvitationCode(inviteCode);
                }
            }
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // Runs before the mode changes so the agreement setup is the same in all three modes.
        setUrlData();
        //忘记密码-相关UI展示
        if ("forgetpassword".equals(getIntent().getStringExtra("flag"))) {
            isRegister = false;
            binding.llNewPassword.setVisibility(View.VISIBLE);
            binding.lineNewPassword.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the label's space, so the rows do not shift when a message appears
            // later.
            binding.newPasswordValidate.setVisibility(View.INVISIBLE);
            binding.llSurePassword.setVisibility(View.VISIBLE);
            binding.lineSurePassword.setVisibility(View.VISIBLE);
            binding.surePasswordValidate.setVisibility(View.INVISIBLE);
            binding.tvRegister.setText("确定");

            binding.llRegister.setVisibility(View.GONE);
            binding.linePassword.setVisibility(View.GONE);
            binding.pwdValidate.setVisibility(View.GONE);
            binding.llInvitationCode.setVisibility(View.GONE);
            binding.lineInvitationCode.setVisibility(View.GONE);
            binding.invitationCodeValidate.setVisibility(View.GONE);
        }

        // Reset mode uses the same layout as forget-password mode but sets isResetPassword. That
        // changes only the button text and title here.
        if ("resetpassword".equals(getIntent().getStringExtra("flag"))) {
            isResetPassword = true;
            isRegister = false;
            binding.llNewPassword.setVisibility(View.VISIBLE);
            binding.lineNewPassword.setVisibility(View.VISIBLE);
            binding.newPasswordValidate.setVisibility(View.INVISIBLE);
            binding.llSurePassword.setVisibility(View.VISIBLE);
            binding.lineSurePassword.setVisibility(View.VISIBLE);
            binding.surePasswordValidate.setVisibility(View.INVISIBLE);
            binding.tvRegister.setText("确认重置");

            binding.llRegister.setVisibility(View.GONE);
            binding.linePassword.setVisibility(View.GONE);
            binding.pwdValidate.setVisibility(View.GONE);
            binding.llInvitationCode.setVisibility(View.GONE);
            binding.lineInvitationCode.setVisibility(View.GONE);
            binding.invitationCodeValidate.setVisibility(View.GONE);
        }
        // The reset test comes first. For example, flag "forgetpassword" leaves isResetPassword
        // false and isRegister false, so the title is 忘记密码; no flag keeps isRegister true and
        // gives 注册.
        binding.registerHead.headTitle.setText(isResetPassword ? "重置密码" : isRegister ? "注册" : "忘记密码");
    }

    @Override
    public void showProgress() {
    }

    @Override
    public RegisterActivity createView() {
        return this;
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
    public void showToast(String msg) {
        Toaster.show(msg);
    }


    @Override
    public void setSmsToken(String msg) {
        // msg is the token that comes back after checkVerifyCode, and an empty one is ignored. The
        // confirm field is hashed because edSurePasswordCheack has already matched it to the new
        // password; only the digest leaves the device.
        if (!TextUtils.isEmpty(msg) && presenter != null) {
            JSONObject dataObj = new JSONObject();
            try {
                dataObj.put("password", Sha1Salt.getSHADigestHexPassword(binding.edSurePassword.getText().toString()));
                dataObj.put("phone", binding.edPhone.getText().toString());
                dataObj.put("rsVcToken", msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), dataObj.toString());
            presenter.resetPassword(requestBody);
        }
    }

    @Override
    public void setPhoneValidate() {
        // Opens the captcha page under Api.server(). The callback gets the page's JSON result, and
        // only ret 0 goes on to the SMS request.
        WCaptchaDialog tCaptchaDialog = new WCaptchaDialog(this, com.calnebex.api.Api.server() + "/hybrid-captcha",
                object -> {
                    try {
                        if (object.getInt("ret") == 0) {
                            if (presenter != null) {
                                Gson gson = new Gson();
                                Map<String, String> parms = new HashMap<>();
                                parms.put("type", "1");
                                parms.put("phone", binding.edPhone.getText().toString());
                                parms.put("ticket", object.getString("ticket"));
                                parms.put("randstr", object.getString("randstr"));
                                parms.put("captchaAppId", object.getString("appid"));
                                // Both password modes send "forgetpassword" because only
                                // isRegister is tested. For example, flag "resetpassword" sets
                                // isRegister false and lands in the else branch.
                                if (isRegister) {
                                    parms.put("action", "register");
                                } else {
                                    parms.put("action", "forgetpassword");
                                }
                                String json = gson.toJson(parms);
                                showLoading();
                                RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), json);
                                presenter.getSMSCode(requestBody);
                                // Set right after the request is handed off, so the dismiss
                                // listener below leaves the button alone once a code is on its
                                // way.
                                isGetCode = true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });

        tCaptchaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                // If the dialog closes without a passed captcha, the button is enabled again so
                // the user can retry.
                if (!isGetCode) {
                    binding.getSmsCode.setEnabled(true);
                }
            }
        });
        tCaptchaDialog.show();
    }

    /**
     * Sends the phone with checkType 2, and passes the current mode and isGetSmsCode through so
     * getPhoneValidate gets them back as its arguments.
     */
    private void phoneValidate(boolean isGetSmsCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", binding.edPhone.getText().toString());
            jsonObject.put("checkType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString());
        presenter.getPhoneValidate(requestBody, isRegister, isGetSmsCode);
    }

    @Override
    public void getPhoneValidate(SSOResult ssoResult, boolean flag, boolean isGetSmsCode) {
        if (!flag) {
            if (ssoResult.getCode().equals("Account.Phone.Existed")) {
                isPhoneExisted = true;
                binding.phoneValidate.setVisibility(View.INVISIBLE);
                if (isGetSmsCode) {
                    setPhoneValidate();
                }
            } else {
                isPhoneExisted = false;
                binding.phoneValidate.setVisibility(View.VISIBLE);
                binding.phoneValidate.setText("该手机号未注册");
            }
        } else {
            if (ssoResult.getCode().equals("Common.Success")) {
                isPhoneExisted = false;
                binding.phoneValidate.setVisibility(View.INVISIBLE);
                if (isGetSmsCode) {
                    setPhoneValidate();
                }
            } else if (ssoResult.getCode().equals("Account.Phone.Existed")) {
                isPhoneExisted = true;
                binding.phoneValidate.setVisibility(View.VISIBLE);
                binding.phoneValidate.setText("手机号已注册");
            } else {
                // Any other code in this branch also sets isPhoneExisted true, and that blocks
                // userRegister until a later lookup clears it.
                isPhoneExisted = true;
                binding.phoneValidate.setVisibility(View.VISIBLE);
                binding.phoneValidate.setText("暂不支持该手机号段验证");
            }
        }
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }


    @Override
    public void finish() {
        super.finish();
        // Enter animation 0 means none; only the closing animation plays.
        overridePendingTransition(0, R.anim.register_close);
    }

    @Override
    public void showLoadFailMsg(Throwable be) {
        // Turns the code button back on after any failed request so the user can ask again.
        binding.getSmsCode.setEnabled(true);
        ErrorCodeUtils.getErrorCodeUtils(be);
    }

    @Override
    public void RegisterSuccess() {
        // Agreement acceptance is stored as true only here, after registration succeeds, and then
        // the analytics event is logged.
        SPUtils.putBoolean(RegisterActivity.this, "UserAgreement", true);
        MobclickAgent.onEvent(RegisterActivity.this, "QJ_event_register");
        finish();
    }

    @Override
    public void success() {
        finish();
    }

    /**
     * 手机号
     */
    public boolean edPhoneCheack(String phoneString, boolean isGetSmsCode) {
        // Returns true once the local format checks pass. The remote lookup it starts finishes in
        // the view callbacks, so the return value says nothing about whether the phone is
        // registered.
        if (TextUtils.isEmpty(phoneString)) {
            binding.phoneValidate.setVisibility(View.VISIBLE);
            binding.phoneValidate.setText("请输入手机号");
            return false;
        }

        if (!PhoneUtils.isMobileCode(phoneString)) {
            binding.phoneValidate.setVisibility(View.VISIBLE);
            binding.phoneValidate.setText("请输入正确的手机号");
            return false;
        }

        if (presenter != null) {
            presenter.checkWriteOff(phoneString, isGetSmsCode);
        }
        return true;
    }

    @Override
    public void checkIpAndPhone(Result result, boolean isGetSmsCode) {
        // 200 moves on to phoneValidate, 100 shows the unsupported-number message, and any other
        // code hides the label and shows the server message as a toast.
        if (result.getCode() == 200) {
            binding.phoneValidate.setVisibility(View.INVISIBLE);
            phoneValidate(isGetSmsCode);
        } else if (result.getCode() == 100) {
            binding.phoneValidate.setVisibility(View.VISIBLE);
            binding.phoneValidate.setText("暂不支持该手机号段验证");
        } else {
            binding.phoneValidate.setVisibility(View.INVISIBLE);
            showToast(result.getMessage());
        }
    }

    @Override
    public void getRepeatUserName(String userName) {
        // userName is the result of the repeat-name lookup and is used as loginName. The body also
        // carries the SMS code, the stored rsVcToken and the hashed password, then goes to
        // presenter.register with the invitation code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", binding.edPhone.getText().toString());
            jsonObject.put("loginName", userName);
            jsonObject.put("verificationCode", binding.edSmsCode.getText().toString());
            jsonObject.put("rsVcToken", rsVcToken);
            jsonObject.put("password", Sha1Salt.getSHADigestHexPassword(binding.edPassword.getText().toString()));
            jsonObject.put("redirect", "");
            RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString());
            String inviteCode = binding.edInvitationCode.getText().toString();
            presenter.register(requestBody, inviteCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkWriteOff(Result result, boolean isGetSmsCode) {
        // A null result leaves the phone label as it was.
        if (result == null) {
            return;
        }
        if (result.getCode() == 200) {
            binding.phoneValidate.setVisibility(View.INVISIBLE);
            // Registration adds the IP and phone check before the phone lookup. Password modes go
            // straight to phoneValidate.
            if (isRegister) {
                if (presenter != null) {
                    String phone = binding.edPhone.getText().toString();
                    presenter.checkIpAndPhone(phone, isGetSmsCode);
                }
            } else {
                phoneValidate(isGetSmsCode);
            }
        } else if (result.getCode() == 830) {
            binding.phoneValidate.setVisibility(View.VISIBLE);
            binding.phoneValidate.setText("账号已申请注销");
        } else if (result.getCode() == 831) {
            binding.phoneValidate.setVisibility(View.VISIBLE);
            binding.phoneValidate.setText("该手机号已注销");
        } else {
            showToast(result.getMessage());
        }
    }

    /**
     * 校验邀请码
     */
    @Override
    public void checkInvitationCode(boolean isPass) {
        // On a pass the loading layer stays up while the chain goes on to getRepeatUserName. On a
        // rejection it is hidden here, because nothing further runs.
        if (isPass) {
            presenter.getRepeatUserName();//重复查询账号
            binding.invitationCodeValidate.setVisibility(View.INVISIBLE);
        } else {
            hideProgress();
            binding.invitationCodeValidate.setVisibility(View.VISIBLE);
            binding.invitationCodeValidate.setText("邀请码不可用");
        }
    }

    /**
     * 密码
     */
    private boolean edPasswordCheack(String passwordString) {
        // The checks run in order: empty, then spaces, then PhoneUtils.checkPassword. For example,
        // "Qa 12345" stops at the space message before the pattern check runs.
        if (TextUtils.isEmpty(passwordString)) {
            binding.pwdValidate.setVisibility(View.VISIBLE);
            binding.pwdValidate.setText("请输入密码");
            return false;
        } else if (passwordString.contains(" ")) {
            binding.pwdValidate.setVisibility(View.VISIBLE);
            binding.pwdValidate.setText("密码不能包含空格");
            return false;
        } else if (!PhoneUtils.checkPassword(passwordString)) {
            binding.pwdValidate.setVisibility(View.VISIBLE);
            binding.pwdValidate.setText("密码由大小写字母、数字组成，8-20个字符，如：Qa123456");
            return false;
        } else {
            // The text is cleared as well as hidden, so an old message does not come back when the
            // label is shown again.
            binding.pwdValidate.setText("");
            binding.pwdValidate.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * 验证码
     */
    private boolean edSmsCodeCheack(String smsCode) {
        // Only emptiness and an exact length of 6 are checked. For example, "12345" gets the
        // second message.
        if (TextUtils.isEmpty(smsCode)) {
            binding.smsCodeValidate.setVisibility(View.VISIBLE);
            binding.smsCodeValidate.setText("请输入验证码");
            return false;
        } else if (smsCode.length() != 6) {
            binding.smsCodeValidate.setVisibility(View.VISIBLE);
            binding.smsCodeValidate.setText("验证码为6位纯数字!");
            return false;
        }
        binding.smsCodeValidate.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * 邀请码
     */
    private boolean edInvitationCodeCheack(String inviteCode) {
        // An empty code passes, since the invitation code is optional. Only a non-empty code goes
        // through PhoneUtils.checkInvitationCode.
        if (!TextUtils.isEmpty(inviteCode)) {
            if (!PhoneUtils.checkInvitationCode(inviteCode)) {
                binding.invitationCodeValidate.setVisibility(View.VISIBLE);
                binding.invitationCodeValidate.setText("邀请码必须为8位数字或字母");
                return false;
            }
            binding.invitationCodeValidate.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * 新密码
     */
    private boolean edNewPasswordCheack(String newPasswordString) {
        if (TextUtils.isEmpty(newPasswordString)) {
            binding.newPasswordValidate.setVisibility(View.VISIBLE);
            binding.newPasswordValidate.setText("请输入密码");
            return false;
        } else if (newPasswordString.contains(" ")) {
            binding.newPasswordValidate.setVisibility(View.VISIBLE);
            binding.newPasswordValidate.setText("密码不能包含空格");
            return false;
        } else if (!PhoneUtils.checkPassword(newPasswordString)) {
            binding.newPasswordValidate.setVisibility(View.VISIBLE);
            binding.newPasswordValidate.setText("密码由大小写字母、数字组成，8-20个字符，如：Qa123456");
            return false;
        } else {
            binding.newPasswordValidate.setText("");
            binding.newPasswordValidate.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * 确认密码
     */
    private boolean edSurePasswordCheack(String surePasswordString) {
        if (TextUtils.isEmpty(surePasswordString)) {
            binding.surePasswordValidate.setVisibility(View.VISIBLE);
            binding.surePasswordValidate.setText("请输入密码");
            return false;
        } else if (!binding.edNewPassword.getText().toString().trim().equals(surePasswordString)) {
            binding.surePasswordValidate.setVisibility(View.VISIBLE);
            binding.surePasswordValidate.setText("前后密码不一致");
            return false;
        } else {
            binding.surePasswordValidate.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void sendSmsSuccess(SsoVerifyCodeBean verifyCodeBean) {
        // Keeps the token for the later verify or register call, and disables the button until the
        // countdown ends.
        rsVcToken = verifyCodeBean.getRsVcToken();
        binding.getSmsCode.setEnabled(false);
        // 60000 ms in steps of 1000 ms, so the button counts down for 60 seconds, showing text
        // such as 剩余59s at each tick.
        timeCountUtils = new TimeCountUtils(60000L, 1000L,
                binding.getSmsCode, false);
        timeCountUtils.start();
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void showText() {

            }

            @Override
            public void setTextDate(long date) {
                binding.getSmsCode.setText(String.format("%s%s%s", "剩余", date, "s"));
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.color_99));
            }

            @Override
            public void hideText() {
                // When the countdown ends the button text and colour are restored, and isGetCode
                // is cleared so a new request can start.
                binding.getSmsCode.setText("获取验证码");
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
                isGetCode = false;
                binding.getSmsCode.setEnabled(true);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen resets the button, so a code request still in flight does not leave
        // it disabled on return.
        if (isGetCode) {
            binding.getSmsCode.setText("获取验证码");
            binding.getSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            isGetCode = false;
            binding.getSmsCode.setEnabled(true);
        }
        if (timeCountUtils != null) {
            timeCountUtils.cancel();
            // The countdown is cancelled and ended, then dropped, so it does not keep ticking
            // after the stop. The next successful send builds a new one.
            timeCountUtils.onFinish();
            timeCountUtils = null;
        }
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }
}
