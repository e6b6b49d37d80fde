/*
 * Login screen that offers password login, SMS-code login, carrier one-tap login, and QQ or WeChat
 * sign-in. Each path builds a request body, calls the presenter, and is answered through the
 * LoginView callbacks here. SSOLoginFailCache decides whether a slider captcha comes before a
 * password attempt. SSOSignIn exchanges an SSO token for a session, and showLoginData stores the
 * user and routes onward. Fields carry state between these steps: the captcha result, rsVcToken
 * from the SMS send, and mSsoToken and mLoginType for a repeat sign-in after a deregistration is
 * cancelled.
 */
package com.calnebex.ui.login;

import android.app.AlertDialog;
import android.content.Intent;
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

import com.google.gson.internal.LinkedTreeMap;
import com.hjq.toast.Toaster;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.utils.MacUtils;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ServerIdBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.databinding.ActivityLoginBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.rxbus.WXEntry;
import com.calnebex.ui.accountselect.AccountSelectActivity;
import com.calnebex.ui.loginother.LoginOtherActivity;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.qqapi.GetQQUserInfo;
import com.calnebex.ui.qqapi.LoginQQListener;
import com.calnebex.ui.qqapi.QQUtils;
import com.calnebex.ui.register.ForgetPasswordActivity;
import com.calnebex.ui.register.RegisterActivity;
import com.calnebex.ui.setting.changephone.ChangePhoneActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Sha1Salt;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;
import com.calnebex.wxapi.WechatUtils;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

/**
 * 登录页：密码登录、验证码登录、一键登录、QQ/微信登录
 */
public class LoginActivity extends BaseActivity<LoginModel, LoginView, LoginPresenterImp> implements LoginView {
    /**
     * Toasted by checkAgree whenever a login action runs before the agreement is ticked.
     */
    private static final String AGREEMENT_TIP = "请仔细阅读并勾选\"我已阅读并同意《示例云用户服务协议》和《隐私协议》\"";
    private ActivityLoginBinding binding;
    /**
     * isPasswordLogin picks the visible mode. isAgree mirrors the checkbox image. isSlider tells
     * goLogin to attach captcha fields for one request only.
     */
    private boolean isPasswordLogin = true, isAgree = false, isSlider = false, isShowPassword = false;
    /**
     * The three captcha fields hold the last slider result. rsVcToken must be present before SMS
     * login is sent. loginWay is overwritten by each path just before its request and is read
     * later as the analytics label.
     */
    private String mTicket, mRandstr, mCaptchaAppId, rsVcToken, mSsoToken, mUserName, loginWay = "password";
    /**
     * Kept alongside mSsoToken so cancelWriteOffSuc can repeat the same SSOSignIn call.
     */
    private int mLoginType;
    private TimeCountUtils timeCountUtils;
    private LoginQQListener loginListener;
    private PhoneNumberAuthHelper mAuthHelper;
    private FullPortConfig fullPortConfig;

    @Override
    public View getLayoutId() {
        // binding is assigned only here, and every other method reaches its views through it.
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        QJUtils.setTextBold(binding.tvLoginTitle);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);
        // The SMS field has no clear button, so null is passed. setStatus skips the delete wiring
        // for it and still resets the error.
        setStatus(binding.edPhone, binding.llPhone, binding.tvPhoneError, binding.imgDeletePhone);
        setStatus(binding.edPassword, binding.llPassword, binding.tvPasswordError, binding.imgDeletePassword);
        setStatus(binding.edSmsCode, binding.llSmsCode, binding.tvSmsCodeError, null);
        // isPasswordLogin starts true, so the screen opens in password mode.
        changeLoginType();
        setOnclick();
    }

    @Override
    public void initData() {
        // Receives the QQ authorization result routed from onActivityResult. It stores the token
        // and openid on the shared Tencent instance, then fetches the QQ profile to get the
        // nickname before calling the presenter. A missing key throws JSONException before
        // progress is shown, and only the error toast appears.
        loginListener = new LoginQQListener(this) {
            @Override
            protected void doComplete(JSONObject object) {
                try {
                    QQUtils.getInstance().getTencent().setAccessToken(object.getString("access_token"), object.getString("expires_in"));
                    QQUtils.getInstance().getTencent().setOpenId(object.getString("openid"));
                    showProgress();
                    QQUtils.getInstance().getUserInfo(LoginActivity.this, new GetQQUserInfo() {
                        @Override
                        protected void doComplete(JSONObject json) {
                            loginWay = "QQ";
                            // The nickname is passed through so getQQLogin can prefer it over the
                            // server's nickName.
                            presenter.getQQLogin(QQUtils.getInstance().getTencent().getAccessToken(), json.optString("nickname"));
                        }

                        @Override
                        protected void doError() {
                            hideProgress();
                            Toaster.show(getString(R.string.qq_login_error));
                        }
                    });
                } catch (JSONException e) {
                    Toaster.show(getString(R.string.qq_login_error));
                }
            }
        };
        //微信授权返回
        RxBus2.getInstance().toObservable(this, WXEntry.class).subscribe(entry -> {
            // Only successful WeChat results with a live presenter go on to login. Cancelled or
            // denied entries do nothing here.
            if (entry.isSuccess() && presenter != null) {
                showProgress();
                loginWay = "weixin";
                presenter.getWXLogin(entry.getCode());
            }
        });
    }

    /**
     * The clear button empties the field. Each edit shows that button only while the text is
     * non-empty, and it hides a visible error.
     */
    private void setStatus(EditText editText, View editLayout, TextView errorTextView, ImageView delete) {
        if (delete != null) delete.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (delete != null) delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // The border is restored only while an error is shown, so ordinary typing does not
                // reset the background on every keystroke.
                if (errorTextView.getVisibility() == View.VISIBLE) {
                    editLayout.setBackgroundResource(R.drawable.shape_stroke_eeeef0_solid_white);
                    errorTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The error is both toasted and shown inline. The inline text stays until that field is edited
     * again.
     */
    private void showErrorMsg(TextView errorTv, String msg) {
        Toaster.show(msg);
        errorTv.setText(msg);
        errorTv.setVisibility(View.VISIBLE);
    }

    //切换密码登录/验证码登录
    private void changeLoginType() {
        // Both groups switch on the same flag, so exactly one of the password or SMS input sets is
        // visible. The title and the switch label swap to match.
        for (View v : new View[]{binding.llPassword, binding.edPassword, binding.ivPasswordHide, binding.tvForgetPassword})
            v.setVisibility(isPasswordLogin ? View.VISIBLE : View.GONE);
        for (View v : new View[]{binding.llSmsCode, binding.edSmsCode, binding.getSmsCode})
            v.setVisibility(isPasswordLogin ? View.GONE : View.VISIBLE);
        binding.tvLoginTitle.setText(isPasswordLogin ? "密码登录" : "验证码登录");
        binding.tvLoginSwitch.setText(isPasswordLogin ? "验证码登录" : "密码登录");
    }

    /**
     * Returns the flag and toasts the tip when it is false, so callers gate on one condition.
     */
    private boolean checkAgree() {
        if (!isAgree) Toaster.show(AGREEMENT_TIP);
        return isAgree;
    }

    private void setOnclick() {
        binding.imgHeadBack.setOnClickListener(v -> finish());
        binding.tvLoginSwitch.setOnClickListener(v -> {
            isPasswordLogin = !isPasswordLogin;
            changeLoginType();
        });
        binding.ivPasswordHide.setOnClickListener(v -> {
            isShowPassword = !isShowPassword;
            binding.edPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Keeps the cursor at the end of the text after the transformation method changes.
            binding.edPassword.setSelection(binding.edPassword.getText().length());
        });
        // One listener is shared by the icon and its row, so tapping either flips the same flag.
        View.OnClickListener agree = v -> {
            isAgree = !isAgree;
            binding.ivAgreement.setImageResource(isAgree ? R.mipmap.user_agreement_check_en : R.mipmap.user_agreement_check_un);
        };
        binding.ivAgreement.setOnClickListener(agree);
        binding.llAgreement.setOnClickListener(agree);
        // Only a non-empty, well-formed mobile number reaches showSlider(false). The SMS request
        // is sent only after the captcha passes.
        binding.getSmsCode.setOnClickListener(v -> {
            String phone = binding.edPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showErrorMsg(binding.tvPhoneError, "请输入手机号码");
            } else if (!PhoneUtils.isMobileCode(phone)) {
                showErrorMsg(binding.tvPhoneError, "请输入正确的手机号码");
            } else {
                showSlider(false);
            }
        });
        // Checks run in order and stop at the first failure: empty phone, then empty password in
        // password mode, then empty code or missing rsVcToken in SMS mode, then the agreement. For
        // example, in SMS mode with a code typed but none requested, only the request-a-code toast
        // appears.
        binding.phoneLoginSure.setOnClickListener(v -> {
            String phone = binding.edPhone.getText().toString().trim();
            String code = binding.edSmsCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showErrorMsg(binding.tvPhoneError, isPasswordLogin ? "请输入手机号/用户名" : "请输入手机号码");
            } else if (isPasswordLogin && TextUtils.isEmpty(binding.edPassword.getText().toString())) {
                showErrorMsg(binding.tvPasswordError, "请输入密码");
            } else if (!isPasswordLogin && TextUtils.isEmpty(code)) {
                showErrorMsg(binding.tvSmsCodeError, "请输入验证码");
            } else if (!isPasswordLogin && TextUtils.isEmpty(rsVcToken)) {
                Toaster.show("请先获取验证码");
            } else if (checkAgree() && presenter != null) {
                showProgress();
                if (isPasswordLogin) {
                    // Password login first fetches this account's failure count. SSOLoginFailCache
                    // then either shows the slider or calls goLogin.
                    presenter.getSSOLoginFailCache(phone);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("verificationCode", code);
                    map.put("rsVcToken", rsVcToken);
                    loginWay = "phone";
                    // The body sends the phone, the code and the rsVcToken saved by sendSmsSuccess
                    // together.
                    presenter.loginByPhone(RequestBodyHelper.makeRequestBody(map));
                }
            }
        });
        binding.tvForgetPassword.setOnClickListener(v -> goForget("forgetpassword"));
        binding.tvRegister.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        // Forwards LOGIN_COME_FROM, or 0 when it is absent, to the sub-account screen.
        binding.tvSubAccountLogin.setOnClickListener(v -> startActivity(new Intent(this, SubAccountLoginActivity.class)
                .putExtra("LOGIN_COME_FROM", getIntent().getIntExtra("LOGIN_COME_FROM", 0))));
        // The QQ result comes back through onActivityResult to loginListener.
        binding.ivQqLogin.setOnClickListener(v -> {
            if (!checkAgree()) return;
            if (QQUtils.getInstance().isInstallQQ(this)) {
                QQUtils.getInstance().loginByQQ(this, loginListener);
            } else {
                Toaster.show("您还未安装QQ客户端");
            }
        });
        // The WeChat result comes back as a WXEntry event handled in initData.
        binding.ivWxLogin.setOnClickListener(v -> {
            if (!checkAgree()) return;
            if (WechatUtils.getInstance().isInstallWx(this)) {
                WechatUtils.getInstance().wxLogin(this);
            } else {
                Toaster.show("您还未安装微信客户端");
            }
        });
        binding.ivOneClickLogin.setOnClickListener(v -> oneClickLogin());
    }

    private void goForget(String flag) {
        startActivity(new Intent(this, ForgetPasswordActivity.class).putExtra("flag", flag));
    }

    //一键登录
    private void oneClickLogin() {
        // The helper, its listener and FullPortConfig are built once. Later taps only reconfigure
        // the page and request a token.
        if (mAuthHelper == null) {
            mAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), new TokenResultListener() {
                @Override
                public void onTokenSuccess(String s) {
                    // The result is handled on the UI thread, because it touches views and the
                    // presenter.
                    runOnUiThread(() -> {
                        try {
                            JSONObject ret = new JSONObject(s);
                            // Only code 600000 with a live presenter proceeds. Any other code is
                            // ignored in this callback.
                            if ("600000".equals(ret.optString("code")) && presenter != null) {
                                mAuthHelper.quitLoginPage();
                                showProgress();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("accessToken", ret.optString("token"));
                                loginWay = "oneKey";
                                // The carrier token goes to the same loginByPhone call as SMS
                                // login, with a body holding only accessToken.
                                presenter.loginByPhone(RequestBodyHelper.makeRequestBody(map));
                            }
                        } catch (JSONException ignored) {
                        }
                    });
                }

                @Override
                public void onTokenFailed(String s) {
                    runOnUiThread(() -> {
                        // On failure the auth page is closed and the user is pointed to other
                        // methods.
                        mAuthHelper.quitLoginPage();
                        Toaster.show("一键登录失败，请使用其他方式登录");
                    });
                }
            });
            fullPortConfig = new FullPortConfig(this, mAuthHelper);
        }
        fullPortConfig.configAuthPage();
        // Asks for the token with a 5000 ms timeout. Either listener method above receives the
        // outcome.
        mAuthHelper.getLoginToken(this, 5000);
    }

    //显示滑动验证框，通过后登录或发送验证码
    private void showSlider(boolean forLogin) {
        // Loads the captcha page from the API server's hybrid-captcha path. The callback receives
        // its JSON result.
        new WCaptchaDialog(this, com.calnebex.api.Api.server() + "/hybrid-captcha", json -> {
            try {
                // A non-zero ret changes nothing. A missing field throws and is only printed.
                if (json.getInt("ret") == 0 && presenter != null) {
                    mTicket = json.getString("ticket");
                    mRandstr = json.getString("randstr");
                    mCaptchaAppId = json.getString("appid");
                    showProgress();
                    if (forLogin) {
                        // isSlider makes goLogin include the captcha fields this one time.
                        isSlider = true;
                        goLogin();
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        // The SMS request carries type 1 and action login together with the
                        // captcha proof.
                        map.put("type", "1");
                        map.put("phone", binding.edPhone.getText().toString().trim());
                        map.put("ticket", mTicket);
                        map.put("randstr", mRandstr);
                        map.put("captchaAppId", mCaptchaAppId);
                        map.put("action", "login");
                        presenter.getSMSCode(RequestBodyHelper.makeRequestBody(map));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).show();
    }

    //密码登录
    public void goLogin() {
        if (presenter != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("loginName", binding.edPhone.getText().toString().trim());
            // Only the salted SHA digest from Sha1Salt is placed in the body as the password.
            map.put("password", Sha1Salt.getSHADigestHexPassword(binding.edPassword.getText().toString()));
            if (isSlider) {
                map.put("ticket", mTicket);
                map.put("randstr", mRandstr);
                map.put("captchaAppId", mCaptchaAppId);
                // Cleared after one use, so the next password attempt omits the captcha fields
                // unless the slider runs again.
                isSlider = false;
            }
            loginWay = "password";
            presenter.login(RequestBodyHelper.makeRequestBody(map));
        }
    }

    //失败次数达到3次时先做滑动验证，否则直接登录
    @Override
    public void SSOLoginFailCache(int loginFailCache) {
        // For example, a count of 2 calls goLogin at once. A count of 3 hides progress and shows
        // the slider, and the slider's success calls goLogin with isSlider set.
        if (loginFailCache >= 3) {
            hideProgress();
            showSlider(true);
        } else {
            goLogin();
        }
    }

    @Override
    public void sendSmsSuccess(SsoVerifyCodeBean bean) {
        // Saves the token that SMS login must send. The button then stays disabled through a
        // 60-second countdown at 1-second ticks.
        rsVcToken = bean.getRsVcToken();
        binding.getSmsCode.setEnabled(false);
        timeCountUtils = new TimeCountUtils(60000, 1000, binding.getSmsCode, false);
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void setTextDate(long times) {
                binding.getSmsCode.setText(times + "s再次获取");
            }

            @Override
            public void showText() {
            }

            @Override
            public void hideText() {
                // When the countdown ends, the original label returns and the button is enabled
                // again.
                binding.getSmsCode.setText("获取验证码");
                binding.getSmsCode.setEnabled(true);
            }
        });
        timeCountUtils.start();
    }

    @Override
    public void getQQLogin(SSOResult result, String nickName) {
        otherLogin(result, nickName, LoginOtherActivity.Login_Other_QQ);
    }

    @Override
    public void getWXLogin(SSOResult result) {
        otherLogin(result, null, LoginOtherActivity.Login_Other_WX);
    }

    //第三方登录：已绑定直接登录，否则去绑定手机号
    private void otherLogin(SSOResult result, String nickName, int type) {
        // The data is read as a Gson LinkedTreeMap. A loginState that is missing or not numeric
        // counts as 3.
        LinkedTreeMap data = (LinkedTreeMap) result.getData();
        Object state = data.get("loginState");
        int loginState = state instanceof Number ? ((Number) state).intValue() : 3;
        // Only state 1 signs in directly with rsAuthToken, using loginType 3 for WeChat and 4 for
        // QQ. Every other state opens LoginOtherActivity with the state, the ids and the nickname.
        if (loginState == 1) {
            SSOSignIn((String) data.get("rsAuthToken"), type == LoginOtherActivity.Login_Other_WX ? 3 : 4);
        } else {
            hideProgress();
            // QQ passes the profile nickname. WeChat passes null, so the server's nickName is used
            // instead.
            LoginOtherActivity.goLoginOtherActivity(this, nickName != null ? nickName : (String) data.get("nickName"),
                    (String) data.get("unionId"), (String) data.get("openId"), type, loginState, "",
                    getIntent().getIntExtra("LOGIN_COME_FROM", 0));
        }
    }

    @Override
    public void SSOSignIn(String rsAuthToken, int loginType) {
        // An empty or null token returns without any request.
        if (!TextUtils.isEmpty(rsAuthToken)) {
            // Saved so cancelWriteOffSuc can repeat this sign-in. The token is also persisted
            // under SSO_TOKEN.
            mSsoToken = rsAuthToken;
            mLoginType = loginType;
            SPUtils.putString(this, "SSO_TOKEN", rsAuthToken);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("rsAuthToken", rsAuthToken);
            hashMap.put("client", false);
            hashMap.put("rememberPassword", false);
            hashMap.put("deviceName", MacUtils.getDeviceName(this));
            hashMap.put("clientVersion", QJUtils.getLocalVersionName(this));
            hashMap.put("loginType", loginType);
            if (null != presenter) {
                presenter.getNewLogin(hashMap);
            }
        }
    }

    @Override
    public void showLoginData(LoginBean result) {
        // Persists the user key, name, phone, id and account type before any routing, so whichever
        // screen opens next can read them.
        MainActivity.isNoticeServer = false;
        SPUtils.putBoolean(this, "UserAgreement", true);
        SPUtils.putString(this, "SPUTILS_TOKEN", result.getUserKey());
        UserInforUtils.putUserName(this, result.getUserName());
        SPUtils.putString(this, "USER_PHONE", result.getPhone());
        SPUtils.putLong(this, "SPUTILS_USER_ID", result.getUserId());
        UserInforUtils.setUser_Id(result.getUserId());
        SPUtils.putInt(this, "ACCOUNT_TYPE", result.getAccountType());
        // The region is filled from the response only when none is stored yet (id 0 or an empty
        // net name). An existing stored region is kept.
        if (UserInforUtils.getRegionId(this) == 0 || TextUtils.isEmpty(UserInforUtils.getRegionNetName(this))) {
            UserInforUtils.putRegionId(this, result.getRegionId());
            UserInforUtils.putRegionName(this, result.getRegion());
            UserInforUtils.putRegionNetName(this, result.getNetName());
        }
        //友盟埋点
        Map<String, String> statisticsMap = new HashMap<>();
        // loginWay holds whichever label the last login path set.
        statisticsMap.put("Way", loginWay);
        MobclickAgent.onEvent(this, "QJ_event_login", statisticsMap);

        // Account selection returns here without finish(), so this screen stays on the back stack.
        // The two later branches both finish it.
        if (result.getCustomerTypeState() == 0 && result.getAccountType() != 3) {
            //进入选择账号类型界面
            AccountSelectActivity.goAccountSelect(this, getIntent().getIntExtra("LOGIN_COME_FROM", 0));
            return;
        }
        // A type-3 account without a phone goes to the phone-change screen. All other accounts go
        // to MainActivity with CLEAR_TOP and an Event(200) post.
        if (result.getAccountType() == 3 && TextUtils.isEmpty(result.getPhone())) {
            startActivity(new Intent(this, ChangePhoneActivity.class).putExtra("FROM_PAGE", 1));
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("LOGIN_COME_FROM", 1);
            startActivity(intent);
            RxBus2.getInstance().post(new Event(200));
        }
        finish();
    }

    /**
     * Yes dismisses the dialog and then runs onYes. With a null onYes the cancel button is hidden,
     * leaving a single-button notice.
     */
    private void showDialog(String content, String yes, Runnable onYes) {
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
                .backgroundResource(R.drawable.bg_20)
                .backgroundBlurScale(0.2f)
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((l, v) -> {
                    l.dismiss();
                    if (onYes != null) onYes.run();
                }, R.id.fl_dialog_yes);
        layer.show();
        ((TextView) layer.getView(R.id.tv_dialog_title)).setText("提示");
        ((TextView) layer.getView(R.id.tv_dialog_content)).setText(content);
        ((TextView) layer.getView(R.id.tv_dialog_yes)).setText(yes);
        if (onYes == null) layer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
    }

    @Override
    public void userLocked() {
        showDialog("账号密码错误次数过多，账号已锁定，请联系客服人员解锁！", "确定", null);
    }

    @Override
    public void resetPassword() {
        showDialog("您的密码可能已遗忘，请重置密码后登录", "重置密码", () -> goForget("resetpassword"));
    }

    @Override
    public void resetUsername() {
        // The new name is validated first. setUserNameValidate then submits the change using the
        // mUserName saved here.
        EditText editText = new EditText(this);
        editText.setHint("请输入新的用户名");
        new AlertDialog.Builder(this).setTitle("请修改用户名").setMessage("您的用户名与其他账号重复，请修改后重新登录")
                .setView(editText).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    // Stored in a field because the update is sent later, from
                    // setUserNameValidate.
                    mUserName = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(mUserName) && presenter != null) {
                        showProgress();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userName", mUserName);
                        presenter.getUserNameValidate(RequestBodyHelper.makeRequestBody(map));
                    }
                }).show();
    }

    @Override
    public void setUserNameValidate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", mUserName);
        showProgress();
        presenter.getSSOUpdateUsername(map);
    }

    @Override
    public void updateNameSuc() {
        showToast("用户名修改成功，请重新登录");
    }

    @Override
    public void isWriteOff(String cToken, long userId) {
        // On confirm, cancelWriteOff runs with the supplied token and user id, and success arrives
        // in cancelWriteOffSuc.
        showDialog("该账号正在注销中，是否撤销注销并登录？", "撤销注销", () -> {
            showProgress();
            presenter.cancelWriteOff(cToken, userId);
        });
    }

    @Override
    public void cancelWriteOffSuc() {
        showProgress();
        // Repeats the SSO sign-in with the token and type saved by the last SSOSignIn call.
        SSOSignIn(mSsoToken, mLoginType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes go to the Tencent SDK, which delivers the result to
        // loginListener.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops the SMS countdown and releases the one-tap page config, if either was created.
        if (timeCountUtils != null) timeCountUtils.cancel();
        if (fullPortConfig != null) fullPortConfig.clean();
        super.onDestroy();
    }

    @Override
    public void setRegionData(List<RegionDataBean> regionData) {
    }

    @Override
    public void setServer(ServerIdBean serverIdBean) {
    }

    @Override
    public LoginModel createModel() {
        return new RegionListModelImp();
    }

    @Override
    public LoginPresenterImp createPresenter() {
        return new LoginPresenterImp();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public LoginView createView() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void showProgress() {
        // Both progress methods drive the same loading layer, so any hideProgress closes it no
        // matter which request opened it.
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Hands the error to ErrorCodeUtils.
        ErrorCodeUtils.getErrorCodeUtils(e);
    }
}
