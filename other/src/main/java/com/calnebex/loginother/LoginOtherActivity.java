/*
 * Links a third-party account to a phone number confirmed by an SMS code, then logs the user in or
 * registers them. The account is identified by the open id, union id and nickname carried in the
 * launching intent. Requesting a code runs in sequence: a phone check, a write-off status check
 * through the presenter, a captcha dialog, then an SMS request whose reply stores rsVcToken and
 * starts a 60-second resend countdown. Submitting requires that token and sends phone, code and
 * third-party ids to the presenter; thirdPartyLoginSuccess then asks for a login when the returned
 * state is 1 or a registration when it is 3. The login and registration handlers write the account
 * into shared preferences and open the next screen, while isGetCode and the countdown are shared
 * between the SMS flow and onStop, which resets them.
 */
package com.calnebex.loginother;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.accountselect.AccountSelectActivity;
import com.calnebex.activitiespackage.ActivitiesPackageActivity;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.baselibrary.utils.MacUtils;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ThirdPartyLoginBean;
import com.calnebex.click.NoUnderlineSpan;
import com.calnebex.databinding.ActivityLoginOtherBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;
import com.rayvision.core.log.QJL;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * createView returns this instance, so the presenter reports its results through the
 * LoginOtherView methods implemented below.
 */
public class LoginOtherActivity extends BaseActivity<LoginOtherModel, LoginOtherView, LoginOtherPresenter> implements LoginOtherView {

    /**
     * Assigned in getLayoutId; every member that touches a view reads it, so they all depend on
     * getLayoutId having run first.
     */
    private ActivityLoginOtherBinding binding;


    /**
     * Intent extra keys. goLoginOtherActivity writes every key but REGION_ID, so a screen started
     * through it gets regionId 0 from initUI's default; COME_FROM is read later, in getOtherCheck
     * and jumpMainActivity.
     */
    public static final String OTHER_NICKNAME = "OTHER_NICKNAME";
    public static final String UNION_ID = "UNION_ID";
    public static final String OPEN_ID = "OPEN_ID";
    public static final String LOGIN_OTHER_TYPE = "LOGIN_OTHER_TYPE";
    public static final String LOGIN_STATE = "LOGIN_STATE";
    public static final String LOGIN_PHONE = "LOGIN_PHONE";
    public static final String COME_FROM = "COME_FROM";
    public static final String REGION_ID = "REGION_ID";

    /**
     * Third-party identity copied from the intent in initUI and sent unchanged by
     * getThirdPartyLogin and by any relaunch from getOtherCheck.
     */
    private String openId;
    private String unionId;
    private String nickname;

    /**
     * Set only by sendSmsSuccess; the submit handler stops while it is empty, so a code must have
     * been requested successfully in this activity instance before binding can be submitted.
     */
    private String rsVcToken;//验证码token

    public static final int Login_Other_QQ = 1;  //QQ登陆
    public static final int Login_Other_WX = 2;  //微信登陆
    /**
     * Defaults to type 1 when the extra is absent; getAction, thirdPartyLoginSuccess and
     * boundOtherSuccess only test for Login_Other_WX, so any value other than 2 is handled like
     * type 1.
     */
    private int otherType; //登陆类型1-QQ 2-微信


    private int loginState = 4; //登陆客户状态  1-老客户   2-已注册未绑定  3-新用户（未注册未绑定）  4-默认值
    /**
     * Created anew by each successful SMS request in sendSmsSuccess and dropped in onStop.
     */
    private TimeCountUtils timeCountUtils;
    /**
     * Set true once the SMS request is sent from the captcha callback; while true, the captcha
     * dismiss handler leaves the progress layer and the button alone. Cleared when the countdown
     * ends and in onStop.
     */
    private boolean isGetCode = false;//是否获取过验证码
    private boolean isPwdShow = false;  //true:密码框可见 false:密码框不可见
    /**
     * initUI overwrites this -1 with the REGION_ID extra, or 0 when absent.
     */
    private int regionId = -1; //地区ID

    /**
     * Starts a new instance carrying the third-party identity, the login state and the origin used
     * later for navigation; the calling activity is not finished here.
     */
    public static void goLoginOtherActivity(Context context, String nickname, String unionId, String openId, int otherType, int loginState, String phone
            , int comeFrom) {
        Intent intent = new Intent(context, LoginOtherActivity.class);
        intent.putExtra(OTHER_NICKNAME, nickname);
        intent.putExtra(UNION_ID, unionId);
        intent.putExtra(OPEN_ID, openId);
        intent.putExtra(LOGIN_OTHER_TYPE, otherType);
        intent.putExtra(LOGIN_STATE, loginState);
        intent.putExtra(LOGIN_PHONE, phone);
        intent.putExtra(COME_FROM, comeFrom);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public View getLayoutId() {
        binding = ActivityLoginOtherBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public LoginOtherView createView() {
        return this;
    }

    @Override
    public LoginOtherModel createModel() {
        return new LoginOtherModelImp();
    }

    @Override
    public LoginOtherPresenter createPresenter() {
        return new LoginOtherPresenter();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void initUI() {
        Utils.setTextBold(binding.tvTitle);
        binding.imgHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Missing extras fall back to type 1, login state 4 and region 0; the three string ids
        // stay null.
        otherType = getIntent().getIntExtra(LOGIN_OTHER_TYPE, Login_Other_QQ);
        nickname = getIntent().getStringExtra(OTHER_NICKNAME);
        unionId = getIntent().getStringExtra(UNION_ID);
        openId = getIntent().getStringExtra(OPEN_ID);
        loginState = getIntent().getIntExtra(LOGIN_STATE, 4);
        regionId = getIntent().getIntExtra(REGION_ID, 0);
        // Wires the phone field's clear icon, error reset and submit-button check; the SMS field
        // below gets the same error reset but no icon.
        setStatus(binding.edPhone, binding.llPhone, binding.tvPhoneError, binding.imgDeletePhone);
        binding.edSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text re-evaluates the submit button; checkMsgReady then needs at
                // least 11 phone characters and 6 code characters.
                if (s.length() > 0) {
                    checkMsgReady();
                }
                // The first edit after a failed check restores the normal border and hides the
                // error line.
                if (binding.tvSmsCodeError.getVisibility() == View.VISIBLE) {
                    binding.edSmsCode.setBackground(getResources().getDrawable(R.drawable.shape_stroke_eeeef0_solid_white));
                    binding.tvSmsCodeError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.imgDeletePhone.setOnClickListener(v -> {
            // Clearing the text fires the phone watcher, which hides this icon again.
            binding.edPhone.setText("");
        });
        binding.tvUbmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty phone, phone rejected
                // by PhoneUtils.isMobileCode, empty code, code not exactly 6 characters, then no
                // rsVcToken yet. For example, a 5-digit code stops at the fourth check even when a
                // token exists.
                String phone = binding.edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Utils.ToastUtils("请输入手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入手机号码");
                    return;
                } else if (!TextUtils.isEmpty(phone) && !PhoneUtils.isMobileCode(phone)) {
                    Utils.ToastUtils("请输入正确的手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入正确的手机号码");
                    return;
                }

                String edSmsCode = binding.edSmsCode.getText().toString();
                if (TextUtils.isEmpty(edSmsCode)) {
                    Utils.ToastUtils("请输入验证码");
                    showErrorMsg(binding.edSmsCode, binding.tvSmsCodeError, "请输入验证码");
                    return;
                } else if (!TextUtils.isEmpty(edSmsCode) && edSmsCode.length() != 6) {
                    Utils.ToastUtils("验证码不正确");
                    showErrorMsg(binding.edSmsCode, binding.tvSmsCodeError, "验证码不正确");
                    return;
                }
                if (TextUtils.isEmpty(rsVcToken)) {
                    Utils.ToastUtils("验证码已失效");
                    return;
                }
                getThirdPartyLogin();
            }
        });
        binding.getSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed before validation here, while the submit handler validates
                // it untrimmed.
                String phone = binding.edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Utils.ToastUtils("请输入手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入手机号码");
                    return;
                } else if (!TextUtils.isEmpty(phone) && !PhoneUtils.isMobileCode(phone)) {
                    Utils.ToastUtils("请输入正确的手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入正确的手机号码");
                    return;
                }

                // Progress stays shown through the write-off check; checkWriteOff hides it for
                // each non-200 code and keeps it up for the captcha step on 200.
                if (presenter != null) {
                    showProgress();
                    presenter.checkWriteOff(phone);
                }
            }
        });
    }


    /**
     * 认证信息验证
     */
    private void getThirdPartyLogin() {

        // Without a presenter nothing is sent and no progress is shown. Here type is the int
        // otherType, whereas setPhoneValidate sends its type as the string "1".
        if (presenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("phone", binding.edPhone.getText().toString());
            params.put("type", otherType);
            params.put("openId", openId);
            params.put("unionId", unionId);
            params.put("verificationCode", binding.edSmsCode.getText().toString());
            params.put("rsVcToken", rsVcToken);
            params.put("nickName", nickname);
            showProgress();
            presenter.getThirdPartyLogin(params);
        }


    }

    /**
     * 超链接取消下划线
     *
     * @param textView
     */
    private void removeHyperLinkUnderline(TextView textView) {
        // Only Spannable text can take the span, which covers it from 0 to its full length; plain
        // text is left as it is.
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable span = (Spannable) textView.getText();
            span.setSpan(new NoUnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 去掉文字点击后出现颜色
     *
     * @param view
     */
    private void avoidHintColor(View view) {
        // Views that are not TextViews are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }

    }

    /**
     * 手机号输入事件处理
     */
    private void setStatus(EditText etNumber, View view, TextView tvNumber, ImageView ivCenter) {

        // Gaining focus shows the clear icon only when text already exists; losing focus does not
        // hide it.
        etNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(etNumber.getText().toString())) {
                ivCenter.setVisibility(View.VISIBLE);
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the clear icon and rechecks the submit button; emptying the field
                // only hides the icon, leaving the button as last computed.
                if (s.length() > 0) {
                    ivCenter.setVisibility(View.VISIBLE);
                    checkMsgReady();
                } else {
                    ivCenter.setVisibility(View.GONE);
                }
                // An error shown by a failed check is cleared on the first edit, and the field's
                // normal stroke background is restored.
                if (tvNumber.getVisibility() == View.VISIBLE) {
                    view.setBackground(getResources().getDrawable(R.drawable.shape_stroke_eeeef0_solid_white));
                    tvNumber.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    /**
     * 判断绑定手机号的按钮是否可点击
     */
    private void checkMsgReady() {
        // Only lengths are checked: a phone of ten digits keeps the button disabled even with a
        // 6-digit code, and eleven digits enable it. Full phone validation runs on click; enabled
        // and activated are always set together.
        String phoneNumber = binding.edPhone.getText().toString();
        String code = binding.edSmsCode.getText().toString();
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11
                || TextUtils.isEmpty(code) || code.length() < 6
        ) {
            binding.tvUbmit.setEnabled(false);
            binding.tvUbmit.setActivated(false);
        } else {
            binding.tvUbmit.setEnabled(true);
            binding.tvUbmit.setActivated(true);
        }
    }

    @Override
    public void showToast( String info) {
        Utils.ToastUtils(info);
    }

    public void setPhoneValidate() {
        // The dialog's callback receives the captcha result as JSON, and only ret 0 leads to the
        // SMS request.
        WCaptchaDialog tCaptchaDailog = new WCaptchaDialog(LoginOtherActivity.this, "https://captcha.example/hybrid-captcha", jsonObject -> {
            int retCode = 0;
            try {
                // If reading ret or any ticket field throws, the exception is only printed and
                // isGetCode stays false, so dismissing the dialog re-enables the button.
                retCode = jsonObject.getInt("ret");
                if (retCode == 0) {
                    if (presenter != null) {
                        Gson gson = new Gson();
                        Map<String, Object> params = new HashMap<>();
                        // Gson turns this map into a JSON object with the keys type, phone,
                        // ticket, randstr, captchaAppId and action, sent as a UTF-8 JSON body; the
                        // captcha's appid travels under the key captchaAppId.
                        params.put("type", "1");
                        params.put("phone", binding.edPhone.getText().toString());
                        params.put("ticket", jsonObject.getString("ticket"));    //票据
                        params.put("randstr", jsonObject.getString("randstr"));  //随机字符串
                        params.put("captchaAppId", jsonObject.getString("appid"));    //APP ID
                        params.put("action", getAction());
                        String json = gson.toJson(params);
                        showProgress();
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                        presenter.getSMSCode(requestBody);
                        // Set right after the request is handed to the presenter, before any
                        // reply, so the dismiss handler neither hides progress nor re-enables the
                        // button while the SMS request is pending.
                        isGetCode = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        tCaptchaDailog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                // Covers a closed captcha, a non-zero ret or a missing presenter: with no request
                // sent, the progress layer is removed and the button becomes usable again.
                if (!isGetCode) {
                    hideProgress();
                    binding.getSmsCode.setEnabled(true);
                }
            }
        });
        tCaptchaDailog.show();
    }

    private String getAction() {
        // Type 2 gets one action value and every other type gets the other; the value goes into
        // the SMS request built in setPhoneValidate.
        if (otherType == Login_Other_WX) {
            return "bindwxphone";
        } else {
            return "bindqqphone";
        }
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        // Re-enables the SMS button so a failed request can be retried; the toast text comes
        // straight from the throwable.
        binding.getSmsCode.setEnabled(true);
        Utils.ToastUtils(t.getMessage());
    }

    @Override
    public void sendSmsSuccess(String RsVcToken) {
        // Kept for the later submit; a second successful request replaces the earlier token.
        rsVcToken = RsVcToken;
        binding.getSmsCode.setEnabled(false);
        // 60000 ms in 1000 ms ticks, so the button counts down about sixty steps through
        // setTextDate before hideText restores it.
        timeCountUtils = new TimeCountUtils(60000, 1000, binding.getSmsCode,
                false);//构造CountDownTimer对象
        timeCountUtils.start();
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void showText() {
            }

            @Override
            public void hideText() {
                binding.getSmsCode.setText("获取验证码");
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.c_09bd72));
                // Clearing isGetCode at the end of the countdown lets a later captcha dismissal
                // restore the button again.
                isGetCode = false;
                binding.getSmsCode.setEnabled(true);
            }

            @Override
            public void setTextDate(long s) {
                // Shows the remaining count followed by the resend suffix; for example, s = 42
                // puts "42" in front of the suffix.
                binding.getSmsCode.setText(String.format("%s%s", s, "s再次获取"));
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.c_b4bccc));
            }
        });

    }

    @Override
    public void checkInvitationCode(boolean isUsable) {

    }

    @Override
    public void getRepeatUserName(String userName) {

    }

    @Override
    public void register(RegisterBean registerBean) {
        // Records a registration analytics event before the account is stored and the screen is
        // left.
        MobclickAgent.onEvent(this, "QJ_event_register");
        getRegister(registerBean);
    }

    @Override
    public void registerSuc(String RsAuthToken) {
        // Empty tokens are skipped, so an already stored SSO token is not overwritten.
        if (!TextUtils.isEmpty(RsAuthToken)) {
            SPUtils.putString(this, "SSO_TOKEN", RsAuthToken);
        }
    }

    /**
     * 手机号注销状态校验结果
     */
    @Override
    public void checkWriteOff(Result result) {
        // A null result leaves the progress layer shown. Code 200 moves on to the captcha without
        // hiding progress; 830 and 831 show fixed messages, and any other code shows the server's
        // message.
        if (result != null) {
            if (result.getCode() == 200) {
                setPhoneValidate();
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

    @Override
    public void boundOtherSuccess(String RsAuthToken) {
        if (!TextUtils.isEmpty(RsAuthToken)) {
            SPUtils.putString(this, "SSO_TOKEN", RsAuthToken);
        }
        // The login analytics event is tagged with the provider through a Way attribute, using the
        // same type test as getAction.
        Map<String, String> stringStringMap = new HashMap<>();
        if (otherType == Login_Other_WX) {
            stringStringMap.put("Way", "weixin");
        } else {
            stringStringMap.put("Way", "QQ");
        }

        MobclickAgent.onEvent(this, "QJ_event_login", stringStringMap);

    }

    @Override
    public void showLoginData(LoginBean loginBean) {
        // The login name is saved from the phone field, while USER_PHONE comes from the response.
        MainActivity.isNoticeServer = false;
        SPUtils.putBoolean(this, "UserAgreement", true);
        UserInforUtils.putUserLoginName(this, binding.edPhone.getText().toString());
        SPUtils.putString(this, "SPUTILS_TOKEN", loginBean.getUserKey());
        SPUtils.putString(this, "USER_PHONE", loginBean.getPhone());
        SPUtils.putLong(this, "SPUTILS_USER_ID", loginBean.getUserId());
        UserInforUtils.setUser_Id(loginBean.getUserId());
        SPUtils.putInt(this, "ACCOUNT_TYPE", loginBean.getAccountType());
        //保存默认的区域ID，区域名称，网络名称
        if (UserInforUtils.getRegionId(this) == 0 || TextUtils.isEmpty(UserInforUtils.getRegionNetName(this))) {
            // Region id, name and net name are written together only when no region is stored (id
            // 0) or its net name is empty, so an existing region choice survives a new login.
            UserInforUtils.putRegionId(this, loginBean.getRegionId());
            UserInforUtils.putRegionName(this, loginBean.getRegion());
            UserInforUtils.putRegionNetName(this, loginBean.getNetName());
        }

        if (loginBean.getCustomerTypeState() == 0) {//客户类型未修改时跳转到该页面进行选择
            // The account-select screen gets this intent's LOGIN_COME_FROM extra, or 0 if absent;
            // this activity is not finished on this branch.
            AccountSelectActivity.goAccountSelect(this, getIntent().getIntExtra("LOGIN_COME_FROM", 0));
        } else {
            jumpMainActivity();
        }

    }

    /**
     * 根据校验结果的登陆状态重新打开绑定页面
     */
    @Override
    public void getOtherCheck(SSOResult result, String phone) {
        // The rewrite expects text shaped like {loginState=2, phone=x}. The four replacements turn
        // it into {"loginState":"2", "phone":"x"}, quoting every key and value, and getInt then
        // reads the string "2" as 2.
        if (!TextUtils.isEmpty(result.getData().toString())) {
            String dataResult = result.getData().toString();
            dataResult = dataResult.replace("{", "{\"");
            dataResult = dataResult.replaceAll(",\\s+", "\", \"");
            dataResult = dataResult.replace("=", "\":\"");
            dataResult = dataResult.replace("}", "\"}");
            try {
                JSONObject jsonObject = new JSONObject(dataResult);
                if (jsonObject.has("loginState")) {
                    int loginState = jsonObject.getInt("loginState");
                    // Both relaunches pass this intent's origin and the callback's phone; states
                    // other than 2 and 3 leave the screen as it is.
                    int thirdPart = getIntent().getIntExtra(LoginOtherActivity.COME_FROM, 0);
                    if (loginState == 2) {
                        QJL.e(TAG, "已注册未绑定");
                        goLoginOtherActivity(this, nickname, unionId, openId, otherType, 2, phone, thirdPart);
                    } else if (loginState == 3) {
                        QJL.e(TAG, "新用户(未注册未绑定)");
                        goLoginOtherActivity(this, nickname, unionId, openId, otherType, 3, phone, thirdPart);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 第三方绑定结果处理：老客户登录，新用户注册
     *
     * @param result
     */
    @Override
    public void thirdPartyLoginSuccess(ThirdPartyLoginBean result) {
        if (result != null) {
            // The SSO token is stored before the state is checked, so it is kept even when the
            // state leads to the failure message. loginType is 3 for type 2 and 4 otherwise.
            String musName = MacUtils.getDeviceName(this);
            int loginState = result.getLoginState();
            HashMap<String, Object> params = new HashMap<>();
            params.put("rsAuthToken", result.getRsAuthToken());
            params.put("deviceName", musName);
            SPUtils.putString(this, "SSO_TOKEN", result.getRsAuthToken());
            params.put("clientVersion", Utils.getLocalVersionName(this));
            if (otherType == Login_Other_WX) {
                params.put("loginType", 3);
            } else {
                params.put("loginType", 4);
            }
            if (loginState == 1) {//老客户直接登录
                params.put("client", false);
                params.put("rememberPassword", false);
                if (presenter != null) {
                    presenter.getNewLogin(params);
                }
            } else if (loginState == 3) {
                // State 3 registers with registerType 1 and the same token, device and version
                // fields; state 2 and every other value fall to the failure branch. Progress stays
                // shown on both request branches.
                params.put("registerType", 1);
                if (presenter != null) {
                    presenter.getNewRegister(params);
                }
            } else {
                hideProgress();
                showToast("绑定失败，请退出页面重试");
            }

        } else {
            hideProgress();
            showToast("绑定失败，请退出页面重试");
        }

    }

    /**
     * 保存注册信息并跳转
     */
    private void getRegister(RegisterBean registerBean) {
        // Works like showLoginData, but the login name comes from the response's user name and the
        // phone from the input field. It always goes to the main flow, with no customer-type
        // check.
        SPUtils.putBoolean(this, "UserAgreement", true);
        UserInforUtils.putUserLoginName(this, registerBean.getUserName());
        SPUtils.putString(this, "SPUTILS_TOKEN", registerBean.getUserKey());
        SPUtils.putString(this, "USER_PHONE", binding.edPhone.getText().toString());
        SPUtils.putLong(this, "SPUTILS_USER_ID", registerBean.getUserId());
        UserInforUtils.setUser_Id(registerBean.getUserId());
        SPUtils.putInt(this, "ACCOUNT_TYPE", registerBean.getAccountType());
        if (UserInforUtils.getRegionId(this) == 0 || TextUtils.isEmpty(UserInforUtils.getRegionNetName(this))) {
            UserInforUtils.putRegionId(this, registerBean.getRegionId());
            UserInforUtils.putRegionName(this, registerBean.getRegion());
            UserInforUtils.putRegionNetName(this, registerBean.getNetName());
        }
        jumpMainActivity();
    }


    /**
     * 注册成功跳转到主界面
     */
    private void jumpMainActivity() {
        Intent intent;
        // Origin 2 returns to the activities package screen, with SINGLE_TOP reusing an instance
        // already on top. Any other origin goes to MainActivity, where setFlags replaces all flags
        // with CLEAR_TOP alone.
        if (getIntent().getIntExtra(COME_FROM, 0) == 2) {
            intent = new Intent(this, ActivitiesPackageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Both targets receive LOGIN_COME_FROM 1, and the Event(200) broadcast is posted before
        // this screen finishes.
        intent.putExtra("LOGIN_COME_FROM", 1);
        startActivity(intent);
        RxBus2.getInstance().post(new Event(200));
        finish();
    }

    private void userRegister() {


    }


    private void showErrorMsg(View view, TextView tvError, String msg) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen abandons a pending countdown: the button's text, colour and enabled
        // state are reset directly here.
        if (isGetCode) {
            isGetCode = false;
            binding.getSmsCode.setText("获取验证码");
            binding.getSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.getSmsCode.setEnabled(true);
        }
        // The timer is cancelled, its onFinish is called directly, and the reference is dropped so
        // the next sendSmsSuccess creates a new one. rsVcToken is kept, so a code received earlier
        // can still be submitted.
        if (timeCountUtils != null) {
            timeCountUtils.cancel();
            timeCountUtils.onFinish();
            timeCountUtils = null;
        }
    }
}
