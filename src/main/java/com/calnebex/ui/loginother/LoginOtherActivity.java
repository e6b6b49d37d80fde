/*
 * Binds a third-party account (QQ or WeChat, chosen by otherType) to a phone number verified by
 * SMS, then logs the user in or registers them. Requesting a code runs presenter.checkWriteOff,
 * then the checkWriteOff callback, then the captcha dialog, then presenter.getSMSCode, and finally
 * sendSmsSuccess, which keeps rsVcToken and starts a 60-second countdown. Submitting sends the
 * phone, the code, rsVcToken and the identifiers from the launching Intent, and
 * thirdPartyLoginSuccess then picks login or registration from the returned state. showLoginData
 * or getRegister store the session in preferences and open MainActivity or the account selection
 * screen, while isGetCode is shared by the captcha dialog, the countdown and onStop.
 */
package com.calnebex.ui.loginother;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.baselibrary.utils.MacUtils;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ThirdPartyLoginBean;
import com.calnebex.click.NoUnderlineSpan;
import com.calnebex.databinding.ActivityLoginOtherBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.ui.accountselect.AccountSelectActivity;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 微信QQ账号登录绑定
 */
public class LoginOtherActivity extends BaseActivity<LoginOtherModel, LoginOtherView, LoginOtherPresenter> implements LoginOtherView {


    private final boolean isPwdShow = false;
    public static final String OTHER_NICKNAME = "OTHER_NICKNAME";//微信QQ
    public static final String UNION_ID = "UNION_ID";//微信QQ Id
    public static final String OPEN_ID = "OPEN_ID";//微信QQ openId
    public static final String REGION_ID = "REGION_ID";//用户地区id
    public static final String LOGIN_OTHER_TYPE = "LOGIN_OTHER_TYPE";//第三方登录类型（1：QQ,2:微信）
    public static final String COME_FROM = "COME_FROM";//第三方登录来源
    public static final String LOGIN_STATE = "LOGIN_STATE";//1:已注册已绑定，2：已注册未绑定，3：未注册未绑定
    public static final String LOGIN_PHONE = "LOGIN_PHONE";//手机号
    /**
     * These are the two values of otherType. getAction, the loginType choice and the analytics
     * "Way" only test for Login_Other_WX, so any other value is handled like QQ.
     */
    public static final int Login_Other_QQ = 1;
    public static final int Login_Other_WX = 2;
    private ActivityLoginOtherBinding binding;
    /**
     * Created in sendSmsSuccess for each code request, and cancelled and cleared in onStop.
     */
    private TimeCountUtils timeCountUtils;
    private String nickname;//微信QQ昵称
    private String unionId;//微信QQ Id
    private String openId;//微信QQ openId
    private int otherType;// 第三方登录类型（1：QQ,2:微信）
    /**
     * 4 is the fallback when the Intent has no LOGIN_STATE extra, which is outside the 1-3 range
     * listed above.
     */
    private int loginState = 4;// 1:已注册已绑定，2：已注册未绑定，3：未注册未绑定
    /**
     * Set only by sendSmsSuccess. While it is empty, submit stops with "验证码已失效", so a code typed
     * without a successful request is never sent.
     */
    private String rsVcToken;//短信验证码请求token
    /**
     * Becomes true once the captcha passed and the SMS request was sent. This stops the dialog's
     * dismiss listener from re-enabling the button, and it is reset when the countdown ends or in
     * onStop.
     */
    private boolean isGetCode = false;
    /**
     * initUI reads REGION_ID with a default of 0, so -1 only holds before initUI runs.
     */
    private int regionId = -1;//用户地区id

    /**
     * 启动器
     *
     * @param context     上下文
     * @param otherNickname 微信或者qq昵称
     * @param unionId     当前登录用户的唯一Id
     * @param openId      当前登录用户的授权id
     * @param otherType   第三方登录类型（1：QQ,2:微信）
     * @param loginState  // 1:已注册已绑定，2：已注册未绑定，3：未注册未绑定
     * @param phone       手机号
     * @param comeFrom    来源
     */
    public static void goLoginOtherActivity(Context context, String otherNickname, String unionId, String openId, int otherType, int loginState, String phone,int comeFrom) {
        // Each argument goes into its own extra. No REGION_ID or LOGIN_COME_FROM extra is added,
        // so the new screen reads their defaults; COME_FROM is later passed on again by
        // getOtherCheck.
        Intent intent = new Intent(context, LoginOtherActivity.class);
        intent.putExtra(OTHER_NICKNAME, otherNickname);
        intent.putExtra(UNION_ID, unionId);
        intent.putExtra(OPEN_ID, openId);
        intent.putExtra(LOGIN_OTHER_TYPE, otherType);
        intent.putExtra(LOGIN_STATE, loginState);
        intent.putExtra(LOGIN_PHONE, phone);
        intent.putExtra(COME_FROM, comeFrom);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        // binding is assigned here, and every listener and callback below reads its views.
        binding = ActivityLoginOtherBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        QJUtils.setTextBold(binding.tvTitle);
        binding.imgHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra makes the screen behave as a QQ binding.
        otherType = getIntent().getIntExtra(LOGIN_OTHER_TYPE,Login_Other_QQ);
        nickname = getIntent().getStringExtra(OTHER_NICKNAME);
        unionId = getIntent().getStringExtra(UNION_ID);
        openId = getIntent().getStringExtra(OPEN_ID);
        loginState = getIntent().getIntExtra(LOGIN_STATE,4);
        regionId = getIntent().getIntExtra(REGION_ID,0);
        // The phone field gets the shared clear-icon and error-reset behaviour; the code field has
        // its own watcher below.
        setStatus(binding.edPhone, binding.llPhone, binding.tvPhoneError, binding.imgDeletePhone);
        //验证码
        binding.edSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty edit rechecks whether phone and code are long enough to enable
                // submit.
                if (s.length() > 0) {
                    checkMsgReady();
                }
                // Once an error has been shown, the next edit restores the normal border and hides
                // the error label.
                if (binding.tvSmsCodeError.getVisibility() == View.VISIBLE) {
                    binding.edSmsCode.setBackgroundResource(R.drawable.shape_stroke_eeeef0_solid_white);
                    binding.tvSmsCodeError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.imgDeletePhone.setOnClickListener(v -> {
            binding.edPhone.setText("");
        });
        binding.tvUbmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure: empty phone, invalid
                // phone format, empty code, code length other than 6, and missing rsVcToken.
                String phoneStr = binding.edPhone.getText().toString();
                if (TextUtils.isEmpty(phoneStr)) {
                    Toaster.show("请输入手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入手机号码");
                    return;
                }
                if (!TextUtils.isEmpty(phoneStr) && !PhoneUtils.isMobileCode(phoneStr)) {
                    Toaster.show("请输入正确的手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入正确的手机号码");
                    return;
                }
                String smsCode = binding.edSmsCode.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    Toaster.show("请输入验证码");
                    showErrorMsg(binding.edSmsCode, binding.tvSmsCodeError, "请输入验证码");
                    return;
                }
                // The length must be exactly 6. checkMsgReady enables the button at 6 or more
                // characters, so a 7-character code enables submit but is rejected here.
                if (!TextUtils.isEmpty(smsCode) && smsCode.length() != 6) {
                    Toaster.show("验证码不正确");
                    showErrorMsg(binding.edSmsCode, binding.tvSmsCodeError, "验证码不正确");
                    return;
                }
                    //绑定登录
                    if (TextUtils.isEmpty(rsVcToken)) {
                        Toaster.show("验证码已失效");
                        return;
                    }
                    getThirdPartyLogin();
            }
        });
        binding.getSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed here before it is checked and sent to checkWriteOff, and
                // progress stays shown until the checkWriteOff callback or the captcha dialog
                // hides it.
                String strPhone = binding.edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(strPhone)) {
                    Toaster.show("请输入手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入手机号码");
                    return;
                }
                if (!TextUtils.isEmpty(strPhone) && !PhoneUtils.isMobileCode(strPhone)) {
                    Toaster.show("请输入正确的手机号码");
                    showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入正确的手机号码");
                    return;
                }
                if (presenter != null) {
                    showProgress();
                    presenter.checkWriteOff(strPhone);//检测是否注销
                }
            }
        });
    }

    /**
     * 第三方登录或注册请求（网络）
     */
    private void getThirdPartyLogin() {
        // Without a presenter nothing is sent and no progress layer appears.
        if (presenter != null) {
            //设置请求参数
            HashMap<String, Object> hashMap = new HashMap<>();
            // All values are read at submit time: the untrimmed phone and code text, the
            // identifiers taken from the Intent in initUI, and the token saved by sendSmsSuccess.
            hashMap.put("phone", binding.edPhone.getText().toString());
            hashMap.put("type", otherType);
            hashMap.put("openId", openId);
            hashMap.put("unionId", unionId);
            hashMap.put("verificationCode", binding.edSmsCode.getText().toString());
            hashMap.put("rsVcToken", rsVcToken);
            hashMap.put("nickName", nickname);

            // The loading layer stays up until one of the result callbacks or showLoadFailMsg
            // changes it.
            showProgress();
            presenter.getThirdPartyLogin(hashMap);
        }
    }

    /**
     * 移除HyperLink下划线
     *
     * @param textView
     */
    private void removeHyperLinkUnderline(TextView textView) {
        // Only text that is already Spannable gets the span, which covers its whole length (0 to
        // text.length()). Plain String text is left unchanged.
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) textView.getText();
            spannable.setSpan(new NoUnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 避免单击时出现灰色背景
     *
     * @param view
     */
    private void avoidHintColor(View view) {
        // Setting a transparent highlight colour removes the tap highlight; a view that is not a
        // TextView is ignored.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Shared wiring for an input that has a clear icon and an error label. view is the container
     * whose background is reset when the error is cleared.
     */
    private void setStatus(EditText editText, View view, TextView errorMsg, ImageView imgDelete) {
        //账号
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Gaining focus with text shows the clear icon; losing focus does not hide it.
            if (hasFocus) {
                String accountStr = editText.getText().toString();
                if (!TextUtils.isEmpty(accountStr)) {
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon follows the text: it is shown for any text and hidden when the field is
                // emptied.
                if (s.length() > 0) {
                    imgDelete.setVisibility(View.VISIBLE);
                    checkMsgReady();
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
                if (errorMsg.getVisibility() == View.VISIBLE) {
                    view.setBackgroundResource(R.drawable.shape_stroke_eeeef0_solid_white);
                    errorMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showErrorMsg(View view, TextView errorMsg, String msgStr) {
    }

    private void userRegister() {
    }

    /**
     * Only lengths are checked here; phone format and the exact code length are checked on submit.
     * For example, a 10-character phone disables the button, while 11 characters with a
     * 6-character code enable it. The enabled and activated states are always set together.
     */
    private void checkMsgReady() {
        String phone = binding.edPhone.getText().toString();
        String smsCode = binding.edSmsCode.getText().toString();
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11 &&
                !TextUtils.isEmpty(smsCode) && smsCode.length() >= 6) {
            binding.tvUbmit.setEnabled(true);
            binding.tvUbmit.setActivated(true);
        } else {
            binding.tvUbmit.setEnabled(false);
            binding.tvUbmit.setActivated(false);
        }
    }

    public void setPhoneValidate() {
        // Opens the captcha page at the API server plus "/hybrid-captcha". Its result arrives as
        // JSON whose ticket, randstr and appid are sent on with the phone, type "1" and the bind
        // action.
        WCaptchaDialog tCaptchaDialog = new WCaptchaDialog(this, com.calnebex.api.Api.server() + "/hybrid-captcha", jsonObject -> {
                try {
                    // Only ret == 0 sends the SMS request. Any other ret, or a JSONException,
                    // leaves isGetCode false, so dismissing the dialog hides progress and
                    // re-enables the button.
                    if (jsonObject.getInt("ret") == 0) {
                        if (presenter != null) {
                            Gson gson = new Gson();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("type", "1");
                            hashMap.put("phone", binding.edPhone.getText().toString());
                            hashMap.put("ticket", jsonObject.getString("ticket"));
                            hashMap.put("randstr", jsonObject.getString("randstr"));
                            hashMap.put("captchaAppId", jsonObject.getString("appid"));
                            hashMap.put("action", getAction());
                            String strJson = gson.toJson(hashMap);
                            showProgress();
                            // The map is serialised to JSON with Gson and wrapped in an OkHttp
                            // RequestBody using the media type from QJUtils.
                            RequestBody body = RequestBody.create(QJUtils.getMediaType(), strJson);
                            presenter.getSMSCode(body);
                            // This is set as soon as the request is sent, before any response, so
                            // a later dismiss does not re-enable the get-code button.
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
                // When no SMS request was sent, the user can close the captcha and try again.
                if (!isGetCode) {
                    hideProgress();
                    binding.getSmsCode.setEnabled(true);
                }

            }
        });
        tCaptchaDialog.show();
    }

    /**
     * 获取验证码类型
     *
     * @return
     */
    private String getAction() {
        // The result becomes the SMS request's "action" field: "bindwxphone" for Login_Other_WX
        // and "bindqqphone" for everything else.
        if (otherType == Login_Other_WX) {
            return "bindwxphone";//微信
        } else {
            return "bindqqphone";//qq
        }
    }

    @Override
    public void sendSmsSuccess(String rsVcToken) {
        // The token from this response is what submit later sends as rsVcToken. A new timer
        // replaces any earlier one; it runs 60000 ms with a 1000 ms tick and drives the button
        // label.
        this.rsVcToken = rsVcToken;
        binding.getSmsCode.setEnabled(false);
        timeCountUtils = new TimeCountUtils(60000, 1000, binding.getSmsCode, false);
        timeCountUtils.start();
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void setTextDate(long times) {
                // The label shows the value the timer passes in, followed by the retry suffix.
                binding.getSmsCode.setText(times + "s再次获取");
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.c_b4bccc));
            }

            @Override
            public void showText() {

            }

            @Override
            public void hideText() {
                // When the countdown ends, the label, colour and enabled state are restored, and
                // isGetCode is cleared so the dialog logic starts fresh.
                binding.getSmsCode.setText("获取验证码");
                binding.getSmsCode.setTextColor(getResources().getColor(R.color.c_09bd72));
                isGetCode = false;
                binding.getSmsCode.setEnabled(true);
            }
        });
    }

    @Override
    public void checkWriteOff(Result result) {
        // Code 200 opens the captcha and leaves progress visible. Codes 830 and 831 report a
        // cancelled account, and any other code shows the server message; all three of these hide
        // progress.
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
    public void register(RegisterBean registerBean) {
        //友盟统计
        MobclickAgent.onEvent(this, "QJ_event_register");
        getRegister(registerBean);//注册成功
    }

    @Override
    public void thirdPartyLoginSuccess(ThirdPartyLoginBean thirdPartyLoginBean) {
        // The returned rsAuthToken is saved as SSO_TOKEN before branching, so it is kept even when
        // the state leads to the failure toast. loginType is 3 for Login_Other_WX and 4 otherwise.
        if (thirdPartyLoginBean != null) {
            String name = MacUtils.getDeviceName(this);
            int loginState1 = thirdPartyLoginBean.getLoginState();
            HashMap<String, Object> stringLinkedHashMap = new HashMap<>();
            stringLinkedHashMap.put("rsAuthToken", thirdPartyLoginBean.getRsAuthToken());
            stringLinkedHashMap.put("deviceName", name);
            SPUtils.putString(this, "SSO_TOKEN", thirdPartyLoginBean.getRsAuthToken());
            stringLinkedHashMap.put("clientVersion", QJUtils.getLocalVersionName(this));

            if (otherType == Login_Other_WX) {
                //微信登录
                stringLinkedHashMap.put("loginType", 3);//微信
            } else {
                stringLinkedHashMap.put("loginType", 4);//4：QQ的登录
            }
            // The state comes from the response, not from the Intent. State 1 logs in with client
            // and rememberPassword false, state 3 registers with registerType 1, and any other
            // state, including 2, shows the failure toast.
            if (loginState1 == 1) {
                //1:已注册已绑定直接登录
                stringLinkedHashMap.put("client", false);
                stringLinkedHashMap.put("rememberPassword", false);
                if (presenter != null) {
                    presenter.getNewLogin(stringLinkedHashMap);
                }
            } else if (loginState1 == 3) {
                //3：未注册未绑定注册
                stringLinkedHashMap.put("registerType", 1);
                if (presenter != null) {
                    presenter.getNewRegister(stringLinkedHashMap);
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
     * 注册成功
     *
     * @param registerBean
     */
    private void getRegister(RegisterBean registerBean) {
        // Stores the same keys as showLoginData, but the login name comes from registerBean and
        // USER_PHONE from the typed phone.
        SPUtils.putBoolean(LoginOtherActivity.this, "UserAgreement", true);//隐私政策
        UserInforUtils.putUserLoginName(LoginOtherActivity.this, registerBean.getUserName());//用户名
        SPUtils.putString(LoginOtherActivity.this, "SPUTILS_TOKEN", registerBean.getUserKey());//用户token
        SPUtils.putString(LoginOtherActivity.this, "USER_PHONE", binding.edPhone.getText().toString());//电话号码
        SPUtils.putLong(LoginOtherActivity.this, "SPUTILS_USER_ID", registerBean.getUserId());// 用户的id
        UserInforUtils.setUser_Id(registerBean.getUserId());
        SPUtils.putInt(LoginOtherActivity.this, "ACCOUNT_TYPE", registerBean.getAccountType());//用户类型
        // Region data is written only when no region id is stored (0) or the stored net name is
        // empty, so an existing region choice is kept.
        if (UserInforUtils.getRegionId(LoginOtherActivity.this) == 0 || TextUtils.isEmpty(UserInforUtils.getRegionNetName(LoginOtherActivity.this))) {
            UserInforUtils.putRegionId(LoginOtherActivity.this, registerBean.getRegionId());//用户地区id
            UserInforUtils.putRegionName(LoginOtherActivity.this, registerBean.getRegion());//用户所在地区
            UserInforUtils.putRegionNetName(LoginOtherActivity.this, registerBean.getNetName());//网络域名
        }
        jumpMainActivity();
    }

    /**
     * 页面跳转
     */
    private void jumpMainActivity() {
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity. Event 200 is
        // posted on RxBus2 for its subscribers before this screen finishes.
        Intent intent = new Intent(LoginOtherActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("LOGIN_COME_FROM", 1);
        startActivity(intent);
        RxBus2.getInstance().post(new Event(200));
        finish();
    }

    @Override
    public void showLoginData(LoginBean loginBean) {
        // Unlike getRegister, the login name stored here is the typed phone, while USER_PHONE
        // comes from the server response.
        MainActivity.isNoticeServer = false;
        SPUtils.putBoolean(LoginOtherActivity.this, "UserAgreement", true);//隐私政策
        UserInforUtils.putUserLoginName(this, binding.edPhone.getText().toString());//用户名
        SPUtils.putString(LoginOtherActivity.this, "SPUTILS_TOKEN", loginBean.getUserKey());//用户token
        SPUtils.putString(LoginOtherActivity.this, "USER_PHONE", loginBean.getPhone());//电话号码
        SPUtils.putLong(LoginOtherActivity.this, "SPUTILS_USER_ID", loginBean.getUserId());// 用户的id
        UserInforUtils.setUser_Id(loginBean.getUserId());
        SPUtils.putInt(LoginOtherActivity.this, "ACCOUNT_TYPE", loginBean.getAccountType());//用户类型
        if (UserInforUtils.getRegionId(LoginOtherActivity.this) == 0 || TextUtils.isEmpty(UserInforUtils.getRegionNetName(LoginOtherActivity.this))) {
            UserInforUtils.putRegionId(this, loginBean.getRegionId());//用户地区id
            UserInforUtils.putRegionName(this, loginBean.getRegion());//用户所在地区
            UserInforUtils.putRegionNetName(this, loginBean.getNetName());//网络域名
        }
        // A customerTypeState of 0 opens account selection instead of MainActivity.
        // goLoginOtherActivity sets no LOGIN_COME_FROM extra, so a screen started through it
        // passes 0.
        if (loginBean.getCustomerTypeState() == 0) {
            AccountSelectActivity.goAccountSelect(this, getIntent().getIntExtra("LOGIN_COME_FROM",0));
        } else {
            jumpMainActivity();
        }
    }

    @Override
    public void registerSuc(String rsAuthToken) {
        // An empty token never overwrites a stored SSO_TOKEN.
        if (!TextUtils.isEmpty(rsAuthToken)) {
            SPUtils.putString(this, "SSO_TOKEN", rsAuthToken);
        }
    }

    @Override
    public void boundOtherSuccess(String rsAuthToken) {
        // The token is stored only when it is non-empty. The analytics "Way" is "weixin" for
        // Login_Other_WX and "QQ" otherwise.
        if (!TextUtils.isEmpty(rsAuthToken)) {
            SPUtils.putString(this, "SSO_TOKEN", rsAuthToken);
        }
        Map<String, String> map = new HashMap<>();
        if (otherType == Login_Other_WX) {
            map.put("Way", "weixin");
        } else {
            map.put("Way", "QQ");
        }
        MobclickAgent.onEvent(this, "QJ_event_login", map);
    }

    @Override
    public void getRepeatUserName(String s) {

    }

    @Override
    public void getOtherCheck(SSOResult result, String phone) {
        // The data's toString in key=value form is rewritten as JSON text. For example,
        // {loginState=2, phone=x} becomes {"loginState=2", "phone=x}, then {"loginState":"2",
        // "phone":"x}, and finally {"loginState":"2", "phone":"x"}. Every value becomes a string,
        // which getInt converts back.
        if (!TextUtils.isEmpty(result.getData().toString())) {
            String resulting = result.getData().toString()
                    .replace("{", "{\"")
                    .replaceAll(",\\s+", "\", \"")
                    .replace("=", "\":\"")
                    .replace("}", "\"}");
            try {
                JSONObject jsonObject = new JSONObject(resulting);
                if (jsonObject.has("loginState")) {
                    int loginState = jsonObject.getInt("loginState");
                    int comeFrom = getIntent().getIntExtra(LoginOtherActivity.COME_FROM, 0);
                    // States 2 and 3 open a new instance of this screen with that state and the
                    // current identifiers; any other state does nothing, and this instance stays
                    // open.
                    if (loginState == 2) {
                        //已注册未绑定
                        QJL.e(TAG, "已注册未绑定");
                        LoginOtherActivity.goLoginOtherActivity(this, nickname, unionId, openId,otherType, 2, phone, comeFrom);
                    } else if (loginState == 3) {
                        //未注册未绑定
                        QJL.e(TAG, "新用户(未注册未绑定)");
                        LoginOtherActivity.goLoginOtherActivity(this, nickname, unionId, openId,otherType, 3, phone, comeFrom);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void checkInvitationCode(boolean b) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen resets the get-code button. The timer is cancelled and its onFinish
        // is run so its end handling takes place, and sendSmsSuccess creates a new timer next
        // time.
        if (isGetCode) {
            isGetCode = false;
            binding.getSmsCode.setText("获取验证码");
            binding.getSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.getSmsCode.setEnabled(true);
        }
        if (timeCountUtils != null) {
            timeCountUtils.cancel();
            timeCountUtils.onFinish();
            timeCountUtils = null;
        }
    }

    @Override
    public LoginOtherModel createModel() {
        // The BaseActivity factories build the model and presenter, and this activity serves as
        // both the view and the lifecycle owner.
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
    public LoginOtherView createView() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void showProgress() {
        // Both progress methods toggle the same loading layer from BaseActivity.
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Re-enables the get-code button so the user can retry after a failed request, then shows
        // the throwable's message.
        binding.getSmsCode.setEnabled(true);
        Toaster.show(throwable.getMessage());
    }
}
