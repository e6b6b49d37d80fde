/*
 * Runs the sub-account sign-in screen. On open it fills in the saved account name and, if
 * "remember password" is on, a password decrypted with an Android Keystore AES/GCM key. It enables
 * the login button only once both fields pass a basic check. A click first asks the presenter for
 * the account's failure count; the SSOLoginFailCache callback then either logs in directly or
 * shows a slider captcha, whose ticket goLogin adds to the request. SSOSignIn passes the returned
 * token to presenter.getNewLogin, and showLoginData stores the session, saves the name and
 * encrypted password, and opens the next screen.
 */
package com.calnebex.ui.login;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.utils.MacUtils;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ServerIdBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.databinding.ActivitySubAccountLoginBinding;
import com.calnebex.ui.accountselect.AccountSelectActivity;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.setting.changephone.ChangePhoneActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Sha1Salt;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

/**
 * 子账号登录页
 */
public class SubAccountLoginActivity extends BaseActivity<LoginModel, LoginView, LoginPresenterImp> implements LoginView {
    private ActivitySubAccountLoginBinding binding;
    private final boolean isShowPassword = false;
    //滑动验证
    private boolean isSlider = false;
    /**
     * Captcha results written by the slider callback and read by goLogin when isSlider is set.
     * mPassWord keeps the plain password of the last attempt so showLoginData can encrypt it after
     * a successful login.
     */
    private String mTicket, mRandstr, mCaptchaAppId, mPassWord;
    /**
     * Mirrors the "sub_remember_password" preference. It decides whether initUserData fills the
     * password and whether showLoginData stores it.
     */
    private boolean remember_password = false;
    //Android Keystore中加密记住密码的密钥别名
    private static final String PASSWORD_KEY_ALIAS = "subAccount_password_key";

    @Override
    public View getLayoutId() {
        // The binding created here is the one every other method reads views from.
        binding = ActivitySubAccountLoginBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // initUserData reads remember_password, so the password is filled only if that field was
        // already loaded from preferences when this runs.
        initUserData();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        QJUtils.setTextBold(binding.tvSubAccountTitle);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);

        // The phone field gets the clear icon; the password field passes null, so for it only the
        // error reset and the button check apply.
        setStatus(binding.edPhone, binding.llPhone, binding.tvPhoneError, binding.imgDeletePhone);
        setStatus(binding.edPassword, binding.llPassword, binding.tvPasswordError, null);

        setOnclick();

        // The toggle is saved straight away, whether or not a login follows. The password itself
        // is written or cleared only in showLoginData.
        binding.ivRememberPassword.setOnClickListener(v -> {
            remember_password = !remember_password;
            checkRememberPasswordType();
            SPUtils.putBoolean(this, "sub_remember_password", remember_password);
        });
        // Loaded after the listener is attached, then the icon is synced to the stored value.
        this.remember_password = SPUtils.getBoolean(this, "sub_remember_password", false);
        //初始化记住密码图标
        checkRememberPasswordType();
    }

    //初始化填充账号密码
    private void initUserData() {
        //填充账号
        String phone = SPUtils.getString(this, "subAccount_name", "");
        if (!TextUtils.isEmpty(phone)) {
            binding.edPhone.setText(phone);
            if (!TextUtils.isEmpty(phone)) {
                binding.edPhone.setSelection(phone.length());
            }
        }
        //填充密码
        if (remember_password) {
            // A missing or unreadable stored value decrypts to an empty string, which leaves the
            // password field untouched.
            String password = decryptPassword(SPUtils.getString(this, "subAccount_password", ""));
            if (!TextUtils.isEmpty(password)) {
                binding.edPassword.setText(password);
            }
        }
    }

    //用Android Keystore中的AES/GCM密钥加密密码，返回Base64(IV+密文)，失败返回空
    private String encryptPassword(String password) {
        try {
            // The key is created only on first use under PASSWORD_KEY_ALIAS and reused afterwards.
            // Because it lives in the Keystore, only this key can read what was saved.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(PASSWORD_KEY_ALIAS)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder(PASSWORD_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                keyGenerator.generateKey();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher makes a fresh one on each call. That IV must be
            // stored with the ciphertext for decryptPassword to work.
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey(PASSWORD_KEY_ALIAS, null));
            byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            // Layout is IV then ciphertext plus the 16-byte tag. For an 8-character ASCII password
            // with a 12-byte IV that is 12 + 8 + 16 = 36 bytes, which Base64 turns into 48
            // characters.
            return Base64.encodeToString(ByteBuffer.allocate(cipher.getIV().length + encrypted.length)
                    .put(cipher.getIV()).put(encrypted).array(), Base64.NO_WRAP);
        } catch (Exception | NoClassDefFoundError e) { // KeyGenParameterSpec exists from API 23
            // An empty result is what showLoginData stores, so the next initUserData fills no
            // password.
            return "";
        }
    }

    //解密encryptPassword保存的密码，无法解密（如旧版本保存的明文）返回空
    private String decryptPassword(String saved) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            byte[] data = Base64.decode(saved, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // This reads the first 12 bytes as the IV and uses a 128-bit tag, matching the layout
            // written by encryptPassword. An empty or short value fails here and falls into the
            // catch.
            cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey(PASSWORD_KEY_ALIAS, null), new GCMParameterSpec(128, data, 0, 12));
            // The rest of the array is ciphertext plus tag; doFinal throws if the tag does not
            // match, which also returns an empty string.
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Wires one input row. deletePhone may be null, and then the icon logic is skipped.
     */
    private void setStatus(EditText editText, View editLayout, TextView errorTextView, ImageView deletePhone) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // The icon appears on focus only if the field already has text; onTextChanged hides it
            // again when the text becomes empty.
            if (hasFocus && !TextUtils.isEmpty(editText.getText().toString())
                    && deletePhone != null) {
                deletePhone.setVisibility(View.VISIBLE);
            }
        });

        //输入监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (deletePhone != null) {
                    if (s.length() > 0) {
                        deletePhone.setVisibility(View.VISIBLE);
                    } else {
                        deletePhone.setVisibility(View.GONE);
                    }
                }
                //检查是否可以登录
                checkMsgReady();
                // Editing a field that shows an error clears that error and puts back the normal
                // border.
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

    private void checkMsgReady() {
        String phone = binding.edPhone.getText().toString();
        String password = binding.edPassword.getText().toString();
        // Example: name "a" with a 7-character password keeps the button disabled; one more
        // character enables it. The click handler still checks for empty fields itself.
        if (!TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(password)
                && password.length() >= 8) {
            binding.phoneLoginSure.setEnabled(true);
            binding.phoneLoginSure.setActivated(true);
            QJL.e(TAG, "==== checkMsgReady ===");
        } else {
            binding.phoneLoginSure.setEnabled(false);
            binding.phoneLoginSure.setActivated(false);
        }
    }

    //记住密码图标
    private void checkRememberPasswordType() {
        if (remember_password) {
            binding.ivRememberPassword.setImageDrawable(getDrawable(R.mipmap.user_agreement_check_en));
        } else {
            binding.ivRememberPassword.setImageDrawable(getDrawable(R.mipmap.user_agreement_check_un));
        }
    }

    //隐藏软键盘
    private void showOrHide() {
        try {
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE));
            // requireNonNull throws when no view has focus, and the catch turns that case into a
            // no-op.
            imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException ignored) {
        }
    }

    private void setOnclick() {
        binding.imgDeletePhone.setOnClickListener(v -> binding.edPhone.setText(""));

        binding.phoneLoginSure.setOnClickListener(v -> {
            String phone = binding.edPhone.getText().toString();
            String password = binding.edPassword.getText().toString();
            // The keyboard is hidden before the checks, so it closes even when a field is empty.
            showOrHide();

            if (TextUtils.isEmpty(phone)) {
                Toaster.show("请输入账号");
                showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入账号");
                return;
            } else if (TextUtils.isEmpty(password)) {
                Toaster.show("请输入密码");
                showErrorMsg(binding.llPassword, binding.tvPasswordError, "请输入密码");
                return;
            }

            if (null != presenter) {
                // The progress layer stays up through goLogin unless SSOLoginFailCache decides a
                // captcha is needed.
                showProgress();
                String phone1 = binding.edPhone.getText().toString();
                presenter.getSSOLoginFailCache(phone1);
            }
        });

        binding.imgHeadBack.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings back an existing LoginActivity and removes
            // activities above it, rather than stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
        });
    }

    //显示滑动验证框
    private void showSlider() {
        // The dialog loads the captcha page from the API server. Its callback gets a JSON result
        // in which ret 0 means success.
        WCaptchaDialog dialog = new WCaptchaDialog(this, com.calnebex.api.Api.server() + "/hybrid-captcha", jsonObject -> {
            try {
                int ret = jsonObject.getInt("ret");
                // For a non-zero ret nothing happens; progress was already hidden before the
                // dialog opened, so the user can press login again.
                if (0 == ret) {
                    //得到了AppId
                    if (presenter != null) {
                        Gson gson = new Gson();
                        Map<String, String> map = new HashMap<>();
                        map.put("ticket", jsonObject.getString("ticket"));
                        mTicket = jsonObject.getString("ticket");
                        map.put("randstr", jsonObject.getString("randstr"));
                        mRandstr = jsonObject.getString("randstr");
                        map.put("captchaAppId", jsonObject.getString("appid"));
                        map.put("business", "4");
                        mCaptchaAppId = jsonObject.getString("appid");
                        // Makes goLogin attach the ticket, randstr and app id just stored.
                        isSlider = true;

                        if (null != presenter) {
                            showProgress();
                            goLogin();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    @Override
    public LoginModel createModel() {
        // RegionListModelImp is the model used behind the LoginModel type.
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
    public void showLoginData(LoginBean result) {
        // This is the success callback. It stores the user key, name, phone and id before saving
        // the sub-account name and password.
        MainActivity.isNoticeServer = false;
        SPUtils.putString(this, "SPUTILS_TOKEN", result.getUserKey());
        UserInforUtils.putUserName(this, result.getUserName());
        SPUtils.putString(this, "USER_PHONE", result.getPhone());
        SPUtils.putLong(this, "SPUTILS_USER_ID", result.getUserId());
        UserInforUtils.setUser_Id(result.getUserId());

        //缓存子账号登录名称
        SPUtils.putString(this, "subAccount_name", binding.edPhone.getText().toString());
        // mPassWord holds the plain text that goLogin sent, so the stored secret matches the
        // password that just worked.
        if (remember_password) {
            SPUtils.putString(this, "subAccount_password", encryptPassword(mPassWord));
        } else {
            SPUtils.putString(this, "subAccount_password", "");
        }

        //缓存accountType
        SPUtils.putInt(this, "ACCOUNT_TYPE", result.getAccountType());
        //缓存用户中心的数据
        if (UserInforUtils.getRegionId(this) == 0 || TextUtils.isEmpty(UserInforUtils.getRegionNetName(this))) {
            UserInforUtils.putRegionId(this, result.getRegionId());
            UserInforUtils.putRegionName(this, result.getRegion());
            UserInforUtils.putRegionNetName(this, result.getNetName());
        }
        //友盟埋点
        Map<String, String> statisticsMap = new HashMap<>();
        statisticsMap.put("Way", "password");
        MobclickAgent.onEvent(this, "QJ_event_login", statisticsMap);

        // Example routes: state 0 and account type 1 opens account selection, passing on
        // LOGIN_COME_FROM (default 0); account type 3 with an empty phone opens the phone change
        // screen; account type 3 with a phone goes to the main screen.
        if (result.getCustomerTypeState() == 0 && result.getAccountType() != 3) {
            //进入选择账号类型界面
            AccountSelectActivity.goAccountSelect(this, getIntent().getIntExtra("LOGIN_COME_FROM", 0));
        } else {
            boolean isGoChangePhone = result.getAccountType() == 3 && TextUtils.isEmpty(result.getPhone());
            backActivity(isGoChangePhone);
        }
    }

    /**
     * Both branches end by finishing this activity, so back does not return to the sign-in form.
     */
    private void backActivity(boolean isGoChangePhone) {
        if (isGoChangePhone) {
            Intent intent = new Intent(this, ChangePhoneActivity.class);
            intent.putExtra("FROM_PAGE", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity. Event 200 is then
            // posted on RxBus2 for any subscribers.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("LOGIN_COME_FROM", 1);
            startActivity(intent);
            RxBus2.getInstance().post(new Event(200));
        }
        this.finish();
    }

    @Override
    public void SSOSignIn(String rsAuthToken, int loginType) {
        // An empty token is ignored, and no request is made.
        if (!TextUtils.isEmpty(rsAuthToken)) {
            SPUtils.putString(this, "SSO_TOKEN", rsAuthToken);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("rsAuthToken", rsAuthToken);
            hashMap.put("client", false);
            // The request always sends rememberPassword as false; remembering is handled only
            // locally through the Keystore.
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
    public void userLocked() {
        Layer mLayer1 = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
                .backgroundResource(R.drawable.bg_20)
                .backgroundBlurScale(0.2f)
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
                .onClick((layer, v) -> layer.dismiss(), R.id.fl_dialog_yes);
        mLayer1.show();
        TextView tv_dialog_content = (TextView) mLayer1.getView(R.id.tv_dialog_content);
        TextView tv_dialog_title = (TextView) mLayer1.getView(R.id.tv_dialog_title);
        TextView tv_dialog_yes = (TextView) mLayer1.getView(R.id.tv_dialog_yes);
        tv_dialog_yes.setText("确定");
        mLayer1.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
        tv_dialog_content.setText("账号密码错误次数过多，账号已锁定，请联系客服人员解锁！");
        tv_dialog_title.setText("提示");
    }

    //失败次数达到3次时先做滑动验证，否则直接登录
    @Override
    public void SSOLoginFailCache(int loginFailCache) {
        // Example: a count of 2 logs in at once with progress still showing; a count of 3 or more
        // hides progress and asks for the slider first.
        if (loginFailCache >= 3) {
            hideProgress();
            isSlider = true;
            showSlider();
        } else {
            goLogin();
        }
    }

    //登录
    public void goLogin() {
        if (presenter != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("loginName", binding.edPhone.getText().toString());
                // Stores the plain password for showLoginData; only the value returned by
                // Sha1Salt.getSHADigestHexPassword goes into the request.
                mPassWord = binding.edPassword.getText().toString();
                jsonObject.put("password", Sha1Salt.getSHADigestHexPassword(mPassWord));
                if (isSlider) {
                    jsonObject.put("ticket", mTicket);
                    jsonObject.put("randstr", mRandstr);
                    jsonObject.put("captchaAppId", mCaptchaAppId);
                    // Reset after one use, so a later attempt does not resend an old ticket unless
                    // the slider runs again.
                    isSlider = false;
                }
                RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), jsonObject.toString());
                presenter.getSSOChildLogin(requestBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendSmsSuccess(SsoVerifyCodeBean ssoVerifyCodeBean) {

    }

    @Override
    public void setRegionData(List<RegionDataBean> regionData) {

    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void showProgress() {
        // Both progress methods go through showLoadingLayer, which takes true to show and false to
        // hide.
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Request errors are handed to ErrorCodeUtils; this screen does not hide progress itself
        // in this path.
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    @Override
    public void updateNameSuc() {

    }

    @Override
    public void cancelWriteOffSuc() {
    }

    private void showErrorMsg(View editView, TextView errorTv, String errorMsg) {
    }

    @Override
    public void setServer(ServerIdBean result) {

    }

    @Override
    public void getQQLogin(SSOResult result, String openId) {

    }

    @Override
    public void getWXLogin(SSOResult result) {

    }

    @Override
    public void resetPassword() {

    }

    @Override
    public void setUserNameValidate() {

    }

    @Override
    public void isWriteOff(String cToken, long cTime) {

    }

    @Override
    public void resetUsername() {

    }
}
