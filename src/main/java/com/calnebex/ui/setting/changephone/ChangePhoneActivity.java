/*
 * Runs one screen that verifies or binds a phone number with an SMS code; the integer passed under
 * FROM_PAGE picks its behaviour. initUI reads that mode and the optional token, sets titles and
 * buttons, and wires the send-code and submit buttons. A send passes through a captcha dialog
 * whose result goes to the presenter, and a submit picks one of several presenter calls by mode.
 * The presenter answers through the ChangePhoneView callbacks below, which start the resend
 * countdown, move to another screen, or show errors. The captcha dialogs, the countdown and onStop
 * share the isGetCode flag to decide when the send button may be enabled again.
 */
package com.calnebex.ui.setting.changephone;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.sylelio.utils.ResUtil;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.AcceptWriteOffBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.databinding.ActivityChangePhoneBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.realname.RealNameListActivity;
import com.calnebex.ui.setting.AccountSecurityActivity;
import com.calnebex.ui.setting.changepassword.ChangePasswordActivity;
import com.calnebex.ui.setting.writeoff.UserWriteOffActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONException;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * The activity is its own view: createView returns this, so presenter results arrive in the
 * overridden ChangePhoneView methods on this class.
 */
public class ChangePhoneActivity extends BaseActivity<ChangePhoneModelmp, ChangePhoneView, ChangePhonePresenterlmp> implements ChangePhoneView {

    /**
     * Intent extra key for the mode integer. initUI reads it with a default of 0, and 0 falls to
     * the final else branch in initUI and in both button handlers.
     */
    public static final String FROM_PAGE = "FROM_PAGE";

    /**
     * Set in getLayoutId; every view access in this class goes through it.
     */
    private ActivityChangePhoneBinding binding;
    /**
     * Created on each successful send in sendSmsSuccess; onStop cancels it and sets it back to
     * null.
     */
    private TimeCountUtils timeCountUtils;
    /**
     * Read once in initUI. Value 3 changes the title, routes validation to setPhoneValidate and
     * changes the real-name dialog; value 1 picks the identity-check wording in setURLJump.
     */
    private int accountType;//账号类型
    /**
     * Mode chosen by the caller. It is compared against 1, 2, 3, 4, 5 and 7 throughout, and every
     * other value takes the final else branches.
     */
    private int from;//来源页面
    /**
     * True once a captcha has passed and a send request is out. While it is true, closing a
     * captcha dialog leaves the send button disabled. hideText and onStop clear it.
     */
    private boolean isGetCode = false;

    /**
     * While true, the send, submit and checkWriteOff paths read the stored phone instead of the
     * field, because the field then holds only a masked copy.
     */
    private boolean isAddEncrypt = false;//使用已保存的手机号，输入框显示掩码
    /**
     * Extra read under PHONE_TOKEN. It is sent to the server only as rsVcToken on the mode 4
     * submit path, and it is null when the screen was opened without one.
     */
    private String token;

    /**
     * Opens the screen without a token, so getStringExtra later returns null for PHONE_TOKEN.
     */
    public static void goChangePhoneActivity(Context activity, int from) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra(FROM_PAGE, from);
        activity.startActivity(intent);
    }

    public static final String PHONE_TOKEN = "PHONE_TOKEN";

    /**
     * phoneAcceptSuc uses this to reopen the screen in mode 4, carrying the token from the
     * verification step.
     */
    public static void goChangePhoneActivity(Context activity, int from, String token) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra(FROM_PAGE, from);
        intent.putExtra(PHONE_TOKEN, token);
        activity.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        binding = ActivityChangePhoneBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The mode and account type are read first, because the layout branches below and every
        // click handler depend on them.
        from = getIntent().getIntExtra(FROM_PAGE, 0);
        token = getIntent().getStringExtra(PHONE_TOKEN);
        accountType = UserInforUtils.getAccountType(this);
        binding.getRoot().findViewById(R.id.change_phone_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // INVISIBLE keeps its space in the layout. Only setURLJump, which runs in the verification
        // modes, makes it visible.
        binding.tvManualReview.setVisibility(View.INVISIBLE);
        // Mode 1 hides the back arrow and shows a skip button that calls goMainActivity, the same
        // place onBackPressed leads in this mode.
        if (from == 1) {
            binding.tvChangePhoneTitle.setText("绑定手机号");
            binding.tvBindingPhoneTips.setVisibility(View.VISIBLE);
            TextView tvRight = binding.getRoot().findViewById(R.id.change_phone_head).findViewById(R.id.tv_right);
            tvRight.setPadding(ResUtil.dp2px(12), ResUtil.dp2px(6), ResUtil.dp2px(12), ResUtil.dp2px(6));
            tvRight.setBackgroundResource(com.calnebex.R.drawable.binding_phone_cancel_jump);
            tvRight.setText("跳过");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goMainActivity();
                }
            });
            tvRight.setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.change_phone_head).findViewById(R.id.img_head_back).setVisibility(View.INVISIBLE);
        } else if (from == 2 || from == 3 || from == 7) {
            binding.tvChangePhoneTitle.setText("验证手机号码");
            binding.tvRegister.setText("下一步");
            binding.tvCheckTips.setVisibility(View.VISIBLE);
            if (from == 2) {
                binding.tvCheckTips.setText("如需修改密码，请先验证身份");
            } else if (from == 3) {
                binding.tvCheckTips.setText("如需绑定新手机号，请先验证身份");
            } else {
                binding.tvCheckTips.setText("为保障您的账号安全，请先验证手机号码");
            }
            setEdPhone();
            setURLJump();
        } else {
            // All other modes enter a new number. The plain bind title is used only for an account
            // of type 3 that has no stored phone yet.
            String phone = UserInforUtils.getUserPhone(this);
            if (accountType == 3 && TextUtils.isEmpty(phone)) {
                binding.tvChangePhoneTitle.setText("绑定手机号");
            } else {
                binding.tvChangePhoneTitle.setText("绑定新手机号");
            }
        }

        binding.tvSendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhone.getText().toString();
                // In the masked modes the field shows asterisks, so the real number is taken from
                // the stored user data instead.
                if (isAddEncrypt) {
                    phone = UserInforUtils.getUserPhone(ChangePhoneActivity.this);
                }
                String finalPhone = phone;
                if (TextUtils.isEmpty(phone)) {
                    Toaster.show("请输入手机号");
                    return;
                }
                if (!PhoneUtils.isMobileCode(phone)) {
                    Toaster.show("请输入正确的手机号");
                    return;
                }
                // Verification modes go straight to the captcha. Other modes first ask the
                // presenter to check the number; the answer comes back through checkIpAndPhone,
                // then edPhoneCheck, then getPhoneValidate, and only then does a captcha open.
                if (from == 2 || from == 3 || from == 7) {
                    sendSms(phone);
                } else {
                    // Loading is shown only when a request really goes out. On failure it is
                    // hidden by checkIpAndPhone.
                    if (presenter != null) {
                        showLoading();
                        presenter.checkIpAndPhone(finalPhone);
                    }
                }
            }
        });

        binding.tvRegister.setOnClickListener(v -> {
            String phone = binding.etPhone.getText().toString();
            if (isAddEncrypt) {
                phone = UserInforUtils.getUserPhone(ChangePhoneActivity.this);
            }
            String smsCode = binding.edSmsCode.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                Toaster.show("请输入手机号");
                return;
            }
            if (!PhoneUtils.isMobileCode(phone)) {
                Toaster.show("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(smsCode)) {
                Toaster.show("请输入验证码");
                return;
            }
            // Only the length is checked here. The watchers enable the button at six or more
            // characters, so a seven-character code enables it but is stopped by this check.
            if (smsCode.length() != 6) {
                Toaster.show("验证码为6位纯数字");
                return;
            }
            // Returns before showLoading so no loading layer is left open without a request.
            if (presenter == null) {
                return;
            }
            showLoading();
            // Modes 2 and 3 only prove ownership of the current number, with fresh 0. The
            // presenter answers in phoneAcceptSuc with a token.
            if (from == 2 || from == 3) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                params.put("code", smsCode);
                params.put("fresh", 0);
                presenter.getSSOPhoneAccept(params);
            } else if (from == 4 || from == 5) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                params.put("fresh", 1);
                params.put("code", smsCode);
                if (from == 5) {
                    params.put("type", 2);
                } else {
                    params.put("type", 0);
                    params.put("rsVcToken", token);
                }
                presenter.getSSOPhoneBind(params);
            } else if (from == 7) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                params.put("code", smsCode);
                presenter.acceptCodeWriteOff(params);
            } else {//先判断账号注销状态
                // The answer comes back in checkWriteOff, which on code 200 calls getModifyPhone
                // with the same phone and code.
                presenter.checkWriteOff(phone);
            }

        });

        // Both fields share one rule: every edit of either field re-runs checkPhoneMsg and enables
        // the submit button only when it passes.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean re = checkPhoneMsg();
                binding.tvRegister.setEnabled(re);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.edSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The masked value 123****8901 is 11 characters long, so in the masked modes the
                // phone half of the check passes and only the code length decides.
                boolean re = checkPhoneMsg();
                binding.tvRegister.setEnabled(re);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens the captcha page at the API server's /hybrid-captcha path. A request is made only when
     * the returned JSON has ret 0; any other ret sends nothing.
     */
    private void sendSms(String phone) {
        WCaptchaDialog cdDialog = new WCaptchaDialog(ChangePhoneActivity.this, com.calnebex.api.Api.server() + "/hybrid-captcha", jsonObject -> {
            try {
                if (jsonObject.getInt("ret") == 0) {
                    if (presenter == null) {
                        return;
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("phone", phone);
                    params.put("ticket", jsonObject.getString("ticket"));
                    params.put("randstr", jsonObject.getString("randstr"));
                    params.put("captchaAppId", jsonObject.getString("appid"));
                    // Mode 7 sends through the write-off endpoint with only the captcha fields.
                    // Other modes add type 1, and fresh is 0 for modes 2 and 3 and 1 otherwise.
                    if (from == 7) {
                        presenter.sentCodeWriteOff(params);
                    } else {
                        if (from == 2 || from == 3) {
                            params.put("fresh", 0);
                        } else {
                            params.put("fresh", 1);
                        }
                        params.put("type", 1);
                        presenter.getSSOPhoneSent(params);
                    }
                    // isGetCode is set after the request is dispatched, so the dismiss listener
                    // below no longer re-enables the send button once a code has been requested.
                    showLoading();
                    isGetCode = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // If the dialog closes without a passed captcha, the send button is enabled again so the
        // user can retry.
        cdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                if (!isGetCode) {
                    binding.tvSendSmsCode.setEnabled(true);
                }
            }
        });
        cdDialog.show();
    }

    /**
     * Checks lengths only, not digits. A phone of 11 characters and a code of 6 gives true; a
     * phone of 10 characters gives false whatever the code is.
     */
    private boolean checkPhoneMsg() {
        String phone = binding.etPhone.getText().toString();
        String smsCode = binding.edSmsCode.getText().toString();
        return phone.length() >= 11 && smsCode.length() >= 6;
    }

    /**
     * 手机号 显示部分星号
     */
    private void setEdPhone() {
        // The flag is set before the early returns below, so the handlers switch to the stored
        // phone whether or not the field gets filled.
        isAddEncrypt = true;
        String phone = UserInforUtils.getUserPhone(ChangePhoneActivity.this);
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (phone.length() < 11) {
            return;
        }
        // Keeps the first three characters and everything from index 7 on: 12345678901 becomes
        // 123****8901. The length check above makes both substring calls stay in range.
        String substring = phone.substring(0, 3) + "****" + phone.substring(7);
        binding.etPhone.setText(substring);
        binding.etPhone.setTextColor(getResources().getColor(R.color.c_1c2028));
        // The field is disabled so the masked text cannot be edited; the real value is always read
        // from storage.
        binding.etPhone.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen as usual, and mode 1 then also opens the main screen, the
        // same as the skip button.
        super.onBackPressed();
        if (from == 1) {
            goMainActivity();
        }
    }

    /**
     * @param phone 手机号
     */
    public void edPhoneCheck(String phone) {
        // Reached from checkIpAndPhone on code 200. It validates again, then asks the presenter to
        // check the number with checkType 2 and an accountType of 2 for account type 3, or 1
        // otherwise. The answer arrives in getPhoneValidate.
        if (TextUtils.isEmpty(phone)) {
            Toaster.show("请输入手机号");
            return;
        }
        if (!PhoneUtils.isMobileCode(phone)) {
            Toaster.show("请输入正确的手机号");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("checkType", 2);
        params.put("value", phone);
        if (UserInforUtils.getAccountType(ChangePhoneActivity.this) == 3) {
            params.put("accountType", 2);
        } else {
            params.put("accountType", 1);
        }

        presenter.getPhoneValidate(params, phone);
    }

    @Override
    public void initData() {

    }

    @Override
    public ChangePhoneModelmp createModel() {
        return new ChangePhoneModelmp();
    }

    @Override
    public ChangePhoneView createView() {
        return this;
    }

    @Override
    public ChangePhonePresenterlmp createPresenter() {
        return new ChangePhonePresenterlmp();
    }

    /**
     * Disables the send button and starts a TimeCountUtils with total 60000 and step 1000 that
     * drives the button text through the three callbacks below.
     */
    @Override
    public void sendSmsSuccess() {
        binding.tvSendSmsCode.setEnabled(false);
        timeCountUtils = new TimeCountUtils(60000, 1000, binding.tvSendSmsCode, false);
        timeCountUtils.start();
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void showText() {
            }

            @Override
            public void setTextDate(long date) {
                // A remaining value of 42 shows as 剩余42s in grey.
                binding.tvSendSmsCode.setText(String.format("%s%s%s", "剩余", date, "s"));
                binding.tvSendSmsCode.setTextColor(getResources().getColor(R.color.color_99));
            }

            @Override
            public void hideText() {
                // Restores the label, colour and enabled state, and clears isGetCode so a later
                // captcha dismissal can re-enable the button again.
                binding.tvSendSmsCode.setText("获取验证码");
                binding.tvSendSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
                binding.tvSendSmsCode.setEnabled(true);
                isGetCode = false;
            }
        });
    }

    /**
     * 修改成功
     */
    @Override
    public void modifyPhoneSuccess() {
        // Written from the field, which is only unmasked here because this callback follows
        // checkWriteOff, reached only outside the masked modes.
        SPUtils.putString(ChangePhoneActivity.this, "username", binding.etPhone.getText().toString());
        // Stores the same field text under both the username key and the USER_PHONE key.
        SPUtils.putString(ChangePhoneActivity.this, "USER_PHONE", binding.etPhone.getText().toString());
        // Any positive mode gets the bind message; mode 0 gets the modify message.
        if (from > 0) {
            Toaster.show("手机号码绑定成功");
        } else {
            Toaster.show("手机号码修改成功");
        }
        if (from == 1) {
            goMainActivity();
        } else {
            // CLEAR_TOP with SINGLE_TOP returns to an AccountSecurityActivity already in the task
            // and removes the screens above it, instead of stacking a new copy.
            Intent intent = new Intent(ChangePhoneActivity.this, AccountSecurityActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void getPhoneValidate(SSOResult bean, String phone) {
        // On success, account type 3 uses the JSON-body captcha flow in setPhoneValidate, and
        // every other account uses sendSms. An existing number and every other code each show
        // their own message.
        if (bean.getCode().equals("Common.Success")) {
            if (accountType == 3) {
                setPhoneValidate();
            } else {
                sendSms(phone);
            }
        } else if (bean.getCode().equals("Account.Phone.Existed")) {
            Toaster.show("手机号已存在");
        } else {
            Toaster.show("暂不支持该手机号段验证");
        }
    }

    @Override
    public void checkIpAndPhone(Result bean, String phone) {
        // Code 200 keeps the loading layer up and continues to edPhoneCheck. Code 100 and any
        // other code hide it and show either a fixed message or the server's message.
        if (bean.getCode() == 200) {
            edPhoneCheck(phone);
        } else if (bean.getCode() == 100) {//暂不支持该手机号段验证
            hideProgress();
            showToast("暂不支持该手机号段验证");
        } else {
            hideProgress();
            showToast(bean.getMessage());
        }
    }

    @Override
    public void phoneAcceptSuc(String token) {
        // Mode 2 hands the token to the password screen and closes this one. Mode 3 opens a new
        // instance in mode 4 with the token and leaves this one open. Other modes do nothing here.
        if (from == 2) {
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            intent.putExtra("PASSWORD_TOKEN", token);
            startActivity(intent);
            finish();
        } else if (from == 3) {
            ChangePhoneActivity.goChangePhoneActivity(this, 4, token);
        }
    }

    @Override
    public void acceptCodeWriteOff(AcceptWriteOffBean acceptBean) {
        // A null result is ignored. Otherwise the bean gets the field text as its phone and is
        // passed to the write-off screen before this one closes.
        if (acceptBean != null) {
            acceptBean.setPhone(binding.etPhone.getText().toString());
            UserWriteOffActivity.Companion.goUserWriteOffActivity(ChangePhoneActivity.this, acceptBean);
            finish();
        }
    }

    @Override
    public void getRealNameToken(RealNameTokenBean bean) {
        if (bean != null) {
            // Appends the returned token as a query parameter and opens the URL through a browser
            // chooser. If no activity can handle it, a toast is shown instead.
            String str = Api.IsCalneBex() + "authenticate?token=" + bean.getToken();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(str);
            intent.setData(content_url);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Toaster.show("链接错误或无浏览器");
            }
        }
    }

    @Override
    public void checkWriteOff(Result bean) {
        if (bean != null) {
            // On code 200 the change request uses the same phone source as the submit button, with
            // the stored number when masked, and the loading layer stays up. Codes 830 and 831 and
            // any other code hide it and show a message.
            if (bean.getCode() == 200) {
                String phone = binding.etPhone.getText().toString();
                if (isAddEncrypt) {
                    phone = UserInforUtils.getUserPhone(ChangePhoneActivity.this);
                }
                String smsCode = binding.edSmsCode.getText().toString();
                presenter.getModifyPhone(phone, smsCode);
            } else if (bean.getCode() == 830) {
                hideProgress();
                showToast("账号已申请注销");
            } else if (bean.getCode() == 831) {
                hideProgress();
                showToast("该手机号已注销");
            } else {
                hideProgress();
                showToast(bean.getMessage());
            }
        }
    }

    /**
     * Works like sendSms for accounts of type 3, but builds a JSON body with all values as
     * strings, type "1" and business "3". It reads the field directly because it is reached only
     * through the checkIpAndPhone path, which runs outside the masked modes.
     */
    public void setPhoneValidate() {
        WCaptchaDialog cdDialog = new WCaptchaDialog(ChangePhoneActivity.this, com.calnebex.api.Api.server() + "/hybrid-captcha", jsonObject -> {
            try {
                if (jsonObject.getInt("ret") == 0) {
                    if (presenter == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("type", "1");
                    params1.put("phone", binding.etPhone.getText().toString());
                    params1.put("ticket", jsonObject.getString("ticket"));
                    params1.put("randstr", jsonObject.getString("randstr"));
                    params1.put("captchaAppId", jsonObject.getString("appid"));
                    params1.put("business", "3");
                    String strEntity = gson.toJson(params1);
                    showLoading();
                    // Serialises the Gson JSON into an okhttp RequestBody with the media type from
                    // QJUtils.
                    RequestBody body = RequestBody.create(QJUtils.getMediaType(), strEntity);
                    presenter.getPhoneSms(body);
                    isGetCode = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        cdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                if (!isGetCode) {
                    binding.tvSendSmsCode.setEnabled(true);
                }
            }
        });
        cdDialog.show();
    }

    public void setURLJump() {
        String s;
        SpannableString spannableString;
        // Offsets 15 to 19 (end exclusive) cover 身份信息 in the first string, and 13 to 17 cover 人工审核
        // in the second, counting the space. Any change to the text must move these offsets with
        // it.
        if (accountType == 1) {
            s = "如手机号不可用，请先通过验证 身份信息，换绑手机号";
            spannableString = new SpannableString(s);
            //高亮显示部分字体
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_09bd72)), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            s = "如手机号不可用，请先通过 人工审核，换绑手机号";
            spannableString = new SpannableString(s);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_09bd72)), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvManualReview.setVisibility(View.VISIBLE);
        binding.tvManualReview.setText(spannableString);
        binding.tvManualReview.setOnClickListener(v -> {
            // Users whose real-name state is not 2 get the real-name dialog instead of the web
            // page.
            if (UserInforUtils.getRealState(ChangePhoneActivity.this) != 2) {
                getRealName();
                return;
            }
            String token = SPUtils.getString(MyApplication.mContext, "SSO_TOKEN", "");
            String path;
            // Mode 2 opens the password path, mode 7 the ID-card path, and any other mode,
            // including 3, the plain phone-change path.
            if (from == 2) {
                path = "/change-password";
            } else if (from == 7) {
                path = "/change-phone-number/by-id-card";
            } else {
                path = "/change-phone-number";
            }

            // The unionId parameter is added only when a stored value exists, so the URL never
            // carries an empty unionId.
            String unionId = "";
            if (!TextUtils.isEmpty(UserInforUtils.getUserRealUnionId(this))) {
                unionId = "&unionId=" + UserInforUtils.getUserRealUnionId(this);
            }
            // Every value is concatenated into the URL without encoding: the stored SSO token,
            // biz, accessId and the numeric account type.
            String str = SSOApi.getSsoAccountCenterUrl() + path + "?rsAuthToken=" + token + "&biz=" + SSOApi.getBIZ() + "&accessId=" + SSOApi.getAccessId() + "&accountType=" + accountType + unionId;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(str);
            intent.setData(content_url);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Toaster.show("链接错误或无浏览器");
            }
        });
    }

    public void getRealName() {
        // Touching outside and pressing back do not close the dialog; only its two buttons do.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_real_name)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((layer1, view2) -> {
                    // Yes opens the real-name list only for accounts other than type 3 and only
                    // while a presenter exists; the dialog closes in every case.
                    int type = UserInforUtils.getAccountType(this);
                    if (presenter != null && type != 3) {
                        startActivity(new Intent(ChangePhoneActivity.this, RealNameListActivity.class));
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        TextView tvContent = layer.getView(R.id.tv_dialog_content);
        TextView tvYes = layer.getView(R.id.tv_dialog_yes);
        int type = UserInforUtils.getAccountType(this);
        // For account type 3 the no button is hidden and different message and button texts are
        // used, so yes is the only way to close it.
        if (type == 3) {
            tvContent.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout flNo = layer.getView(R.id.fl_dialog_no);
            flNo.setVisibility(View.GONE);
            tvYes.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            tvContent.setText(getResources().getString(R.string.real_name_dialog_msg));
            tvYes.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    /**
     * Left empty. Loading is shown through showLoading and hidden through hideProgress, both
     * backed by showLoadingLayer.
     */
    @Override
    public void showProgress() {

    }

    private void showLoading() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Re-enables the send button so a failed request can be tried again, then hands the error
        // to ErrorCodeUtils.
        binding.tvSendSmsCode.setEnabled(true);
        ErrorCodeUtils.getErrorCodeUtils(throwable);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen in the middle of a send resets the button, so it reads 获取验证码 again
        // when the user returns.
        if (isGetCode) {
            isGetCode = false;
            binding.tvSendSmsCode.setText("获取验证码");
            binding.tvSendSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.tvSendSmsCode.setEnabled(true);
        }
        if (timeCountUtils != null) {
            // onFinish is called right after cancel so the timer's own finish handling also runs.
            // The field is then set to null so a later send creates a new timer.
            timeCountUtils.cancel();
            timeCountUtils.onFinish();
            timeCountUtils = null;
        }
    }

    public void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clears any screens above an existing MainActivity and marks the launch with from set to
        // 1.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", 1);
        startActivity(intent);
        // Posts an Event with code 200 to RxBus2 subscribers before this screen finishes.
        RxBus2.getInstance().post(new Event(200));
        finish();
    }
}
