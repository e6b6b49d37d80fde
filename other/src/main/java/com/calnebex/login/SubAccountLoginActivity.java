/*
 * Drives the sub-account password login screen: it checks the account and password fields, asks
 * the presenter for the recent failure count, and then either logs in directly or first shows a
 * slider captcha when three or more failures are reported. goLogin sends the login name, a salted
 * SHA-1 digest of the password and any captcha ticket to presenter.getSSOChildLogin. Results come
 * back through the LoginView callbacks: SSOSignIn forwards an auth token to presenter.getNewLogin,
 * and showLoginData stores the session and opens the next screen. The account name is kept in
 * preferences. When "remember password" is on, the password is kept too, encrypted with an AES/GCM
 * key held in the Android Keystore. The fields isSlider, mTicket, mRandstr, mCaptchaAppId and
 * mPassWord carry state between the captcha callback, goLogin and showLoginData.
 */
package com.calnebex.login;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.calnebex.baselibrary.utils.MacUtils;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ServerIdBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.databinding.ActivitySubAccountLoginBinding;
import com.calnebex.setting.changephone.ChangePhoneActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Sha1Salt;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;
import com.rayvision.core.log.QJL;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

/**
 * Serves as its own LoginView and LifecycleOwner: createView and createLifecycle both return this
 * instance, so the presenter reports back to this activity.
 */
public class SubAccountLoginActivity extends BaseActivity<LoginModel, LoginView, LoginPresenterImp> implements LoginView{

    private ActivitySubAccountLoginBinding binding;
    /**
     * Set when captcha credentials should go with the next login request; goLogin adds them and
     * then clears the flag, so each captcha result is sent once.
     */
    private boolean isSlider = false;
    /**
     * mPassWord holds the plaintext typed at the last goLogin call, so showLoginData can encrypt
     * and store it after a successful login.
     */
    private String mTicket,mRandstr,mPassWord,mCaptchaAppId;
    private boolean isShowPassword = false;
    private boolean remember_password = false;
    /**
     * Alias of the AES key in the Android Keystore; encryptPassword creates the key the first time
     * it is needed, and decryptPassword looks it up by this name.
     */
    private static final String PASSWORD_KEY_ALIAS = "subAccount_password_key";

    @Override
    public View getLayoutId() {
        binding = ActivitySubAccountLoginBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initUserData();
    }

    @Override
    public void initUI() {
        Utils.setTextBold(binding.tvSubAccountTitle);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);
        // The password row's icon is wired as a clear button here, but its click listener is
        // replaced below with the show/hide toggle, so for that field setStatus only controls when
        // the icon is visible.
        setStatus(binding.edPhone, binding.llPhone, binding.tvPhoneError, binding.imgDeletePhone);
        setStatus(binding.edPassword, binding.llPassword, binding.tvPasswordError, binding.imgDeletePassword);
        setOnclick();
        binding.imgDeletePassword.setOnClickListener(view -> {
            if (!isShowPassword) {
                isShowPassword = true;
                binding.edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.imgDeletePassword.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_show_password));
            } else {
                isShowPassword = false;
                binding.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.imgDeletePassword.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_hidden_password));
            }
            String pwd = binding.edPassword.getText().toString();
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.edPassword.setSelection(pwd.length());
        });

        binding.ivRememberPassword.setOnClickListener(v -> {
            remember_password = !remember_password;
            checkRememberPasswordType();
            // The preference is saved as soon as it is toggled; the stored password itself is only
            // written or cleared in showLoginData after a successful login.
            SPUtils.putBoolean(this,"sub_remember_password",remember_password);
        });

        // Loads the saved preference and syncs the icon; initUserData reads remember_password to
        // decide whether to restore the password.
        remember_password = SPUtils.getBoolean(this,"sub_remember_password",false);
        checkRememberPasswordType();

    }

    private void initUserData() {
        String activity_sub_account_name = SPUtils.getString(this, "subAccount_name", "");
        if (!TextUtils.isEmpty(activity_sub_account_name)){
            binding.edPhone.setText(activity_sub_account_name);
            if (!TextUtils.isEmpty(activity_sub_account_name)){
                binding.edPhone.setSelection(activity_sub_account_name.length());
            }
        }
        // Restores the password only if remember_password is already true when this runs; an empty
        // or undecryptable saved value becomes "" and leaves the field blank.
        if (remember_password){
            String activity_sub_account_password = decryptPassword(SPUtils.getString(this, "subAccount_password", ""));
            if (!TextUtils.isEmpty(activity_sub_account_password)){
                binding.edPassword.setText(activity_sub_account_password);
            }
        }
    }

    /**
     * 用Android Keystore中的AES/GCM密钥加密密码，返回Base64(IV+密文)，失败返回空
     */
    private String encryptPassword(String password) {
        // The key never leaves the keystore; each call gets a fresh IV from the cipher, and that
        // IV is prepended to the output so decryptPassword can split it off again.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(PASSWORD_KEY_ALIAS)){
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,"AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder(PASSWORD_KEY_ALIAS,KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                keyGenerator.generateKey();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE,keyStore.getKey(PASSWORD_KEY_ALIAS,null));
            byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            // Layout is IV followed by ciphertext and tag. For an 8-byte password: 12-byte IV + 8
            // bytes of ciphertext + 16-byte tag = 36 bytes, which is 48 Base64 characters.
            return Base64.encodeToString(ByteBuffer.allocate(cipher.getIV().length + encrypted.length)
                    .put(cipher.getIV()).put(encrypted).array(),Base64.NO_WRAP);
        } catch (Exception | NoClassDefFoundError e) { // KeyGenParameterSpec exists from API 23
            // An empty result means showLoginData stores "" and nothing is restored on the next
            // launch.
            return "";
        }
    }

    /**
     * 解密encryptPassword保存的密码，无法解密（如旧版本保存的明文）返回空
     */
    private String decryptPassword(String saved) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            byte[] data = Base64.decode(saved,Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Reads the first 12 bytes as the IV with a 128-bit tag, matching encryptPassword's
            // layout. An empty or short saved string makes GCMParameterSpec throw
            // IllegalArgumentException, which is caught below and returns "".
            cipher.init(Cipher.DECRYPT_MODE,keyStore.getKey(PASSWORD_KEY_ALIAS,null),new GCMParameterSpec(128,data,0,12));
            // doFinal checks the GCM tag, so tampered data or data from another key throws instead
            // of returning garbage.
            return new String(cipher.doFinal(data,12,data.length - 12),StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private void setStatus(EditText editText, View view, TextView textView, ImageView imageView) {

        // Focus only ever shows the icon, and only when the field already has text; losing focus
        // does not hide it.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(editText.getText().toString())) {
                imageView.setVisibility(View.VISIBLE);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit sets the icon's visibility from the current length, re-checks whether
                // the login button may be enabled, and clears a shown error by restoring the
                // normal background.
                if (s.length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                checkMsgReady();
                if (textView.getVisibility() == View.VISIBLE) {
                    view.setBackground(getResources().getDrawable(R.drawable.shape_stroke_eeeef0_solid_white));
                    textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkMsgReady() {
        String phone = binding.edPhone.getText().toString();
        String pwd = binding.edPassword.getText().toString();
        // The button needs a non-empty account and a password of at least 8 characters; a
        // 7-character password keeps it disabled even though the click handler only checks for
        // emptiness.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd) && pwd.length() >= 8) {
            binding.phoneLoginSure.setEnabled(true);
            binding.phoneLoginSure.setActivated(true);
            QJL.e(TAG , "==== checkMsgReady ===");
        } else {
            binding.phoneLoginSure.setEnabled(false);
            binding.phoneLoginSure.setActivated(false);
        }
    }

    /**
     * 根据记住密码状态更新图标
     */
    private void checkRememberPasswordType() {
        if (remember_password) {
            binding.ivRememberPassword.setImageDrawable(getDrawable(R.mipmap.user_agreement_check_en));
        } else {
            binding.ivRememberPassword.setImageDrawable(getDrawable(R.mipmap.user_agreement_check_un));
        }
    }

    private void showOrHide() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Throws NullPointerException when there is no input service or no focused view; that
            // case is caught and nothing is hidden.
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException ignored) {

        }
    }



    private void setOnclick() {

        binding.imgDeletePhone.setOnClickListener(view -> binding.edPhone.setText(""));

        binding.phoneLoginSure.setOnClickListener(v -> {
            String phone = binding.edPhone.getText().toString();
            String pwd = binding.edPassword.getText().toString();
            // Hides the keyboard before validating so toasts and the progress layer are not
            // covered.
            showOrHide();
            if (TextUtils.isEmpty(phone)) {
                Utils.ToastUtils("请输入账号");
                showErrorMsg(binding.llPhone, binding.tvPhoneError, "请输入账号");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                Utils.ToastUtils("请输入密码");
                showErrorMsg(binding.llPassword, binding.tvPasswordError, "请输入密码");
                return;
            }

            if (presenter != null){
                showProgress();
                String loginName = binding.edPhone.getText().toString();
                // Login does not start here: the failure count comes back through
                // SSOLoginFailCache, which then either opens the captcha or calls goLogin.
                presenter.getSSOLoginFailCache(loginName);
            }

        });

        binding.imgHeadBack.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity below this one instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
    }


    private void showSlider() {
        WCaptchaDialog captchaDialog = new WCaptchaDialog(this,"https://www.vendor.example/hybrid-captcha", jsonObject -> {
            try {
                int ret = jsonObject.getInt("ret");
                // Only ret == 0 continues the login; any other value leaves the progress layer
                // hidden and sends no request.
                if (ret == 0){
                    if (presenter != null){
                        Gson gson = new Gson();
                        Map<String,String> map=new HashMap();
                        map.put("ticket",jsonObject.getString("ticket"));
                        mTicket = jsonObject.getString("ticket");
                        map.put("randstr",jsonObject.getString("randstr"));
                        mRandstr = jsonObject.getString("randstr");
                        map.put("captchaAppId", jsonObject.getString("appid"));
                        map.put("business","4");
                        mCaptchaAppId = jsonObject.getString("appid");
                        // Saves the ticket, random string and app id in fields so goLogin adds
                        // them to the next request.
                        isSlider = true;
                        if (presenter != null){
                            showProgress();
                            goLogin();
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        captchaDialog.show();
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
    public void setUserNameValidate() {

    }

    @Override
    public void setServer(ServerIdBean result) {

    }

    @Override
    public void showLoginData(LoginBean loginBean) {
        MainActivity.isNoticeServer = false;
        // The user key is stored as the app token together with the user name, phone and id that
        // other screens read from preferences.
        SPUtils.putString(this,"SPUTILS_TOKEN",loginBean.getUserKey());

        UserInforUtils.putUserName(this, loginBean.getUserName());
        SPUtils.putString(this,"USER_PHONE" , loginBean.getPhone());
        SPUtils.putLong(this,"SPUTILS_USER_ID" , loginBean.getUserId());
        UserInforUtils.setUser_Id(loginBean.getUserId());

        // The account name is saved on every successful login, whatever the remember-password
        // setting.
        SPUtils.putString(this,"subAccount_name",binding.edPhone.getText().toString());
        if (remember_password){
            // mPassWord was captured in goLogin, so this stores the password of the request that
            // just succeeded.
            SPUtils.putString(this,"subAccount_password", encryptPassword(mPassWord));
        }else {
            SPUtils.putString(this,"subAccount_password","");
        }

        SPUtils.putInt(this,"ACCOUNT_TYPE",loginBean.getAccountType());

        // Region data from the server is applied only when no region id is stored (0) or its net
        // name is empty, so an existing choice is kept.
        if (UserInforUtils.getRegionId(this) == 0 || TextUtils.isEmpty(UserInforUtils.getRegionNetName(this))){
            UserInforUtils.putRegionId(this,loginBean.getRegionId());
            UserInforUtils.putRegionName(this,loginBean.getRegion());
            UserInforUtils.putRegionNetName(this,loginBean.getNetName());
        }

        Map<String,String> map=new HashMap<>();
        map.put("Way","password");
        MobclickAgent.onEvent(this,"QJ_event_login", map);


        // Users with customerTypeState 0 and any account type other than 3 go to account
        // selection. Otherwise, account type 3 with no phone number goes to the phone-binding
        // screen, and everyone else returns to the calling screen.
        if (loginBean.getCustomerTypeState() == 0 && loginBean.getAccountType() != 3){
            AccountSelectActivity.goAccountSelect(this,getIntent().getIntExtra("LOGIN_COME_FROM",0));
        }else {
            boolean b = loginBean.getAccountType() == 3 && TextUtils.isEmpty(loginBean.getPhone());
            backActivity(b);
        }

    }

    /**
     * 登录成功后跳转页面的处理
     */
    private void backActivity(boolean isPhone) {
        // The phone-binding path skips the Event(200) broadcast; both paths finish this activity.
        if (isPhone){
            Intent intent = new Intent(this, ChangePhoneActivity.class);
            intent.putExtra("FROM_PAGE",1);
            startActivity(intent);
        }else {
            Intent intent;
            int intent_from = getIntent().getIntExtra("LOGIN_COME_FROM", 0);
            // LOGIN_COME_FROM 2 returns to the activities package screen; any other value,
            // including the default 0, opens MainActivity, where setFlags replaces rather than
            // adds flags.
            if (intent_from == 2){
                intent = new Intent(this, ActivitiesPackageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }else {
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            intent.putExtra("LOGIN_COME_FROM",1);
            startActivity(intent);
            // Event code 200 is posted on RxBus2 to subscribers elsewhere in the app after the
            // navigation intent is started.
            RxBus2.getInstance().post(new Event(200));
        }
        finish();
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
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    @Override
    public void showToast(String msg) {
        Utils.ToastUtils(msg);
    }

    @Override
    public void setRegionData(List<RegionDataBean> regionDataBeans) {

    }

    @Override
    public void sendSmsSuccess(SsoVerifyCodeBean ssoVerifyCodeBean) {

    }

    public void goLogin(){
        if (presenter != null){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("loginName", binding.edPhone.getText().toString());
                mPassWord = binding.edPassword.getText().toString();
                // Only the salted SHA-1 hex digest goes over the network; the plaintext stays in
                // mPassWord for the optional encrypted save.
                String generateSha1Salt = Sha1Salt.getSHADigestHexPassword(mPassWord);
                jsonObject.put("password", generateSha1Salt);
                if (isSlider){
                    jsonObject.put("ticket",mTicket);
                    jsonObject.put("randstr",mRandstr);
                    jsonObject.put("captchaAppId",mCaptchaAppId);
                    // Cleared right after use, so a later login without a new captcha sends no
                    // stale ticket.
                    isSlider = false;
                }
                MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
                RequestBody v2Body = RequestBody.create(JSON, jsonObject.toString());
                // Any JSON or digest exception is only printed, so the progress layer shown by the
                // caller stays up with no request sent.
                presenter.getSSOChildLogin(v2Body);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void SSOSignIn(String rsAuthToken, int loginType) {
        // An empty token is ignored, so no session exchange is attempted and no SSO_TOKEN is
        // stored.
        if (!TextUtils.isEmpty(rsAuthToken )){
            SPUtils.putString(this, "SSO_TOKEN" , rsAuthToken);
            HashMap<String, Object> params = new HashMap<>();
            params.put("rsAuthToken", rsAuthToken);
            params.put("client", false);
            // Sent as false whatever the local checkbox says; the checkbox only controls local
            // storage of the password.
            params.put("rememberPassword", false);
            params.put("deviceName", MacUtils.getDeviceName(this));
            params.put("clientVersion", Utils.getLocalVersionName(this));
            params.put("loginType", loginType);
            if (presenter != null){
                presenter.getNewLogin(params);
            }
        }
    }

    @Override
    public void isWriteOff(String extra, long identityId) {

    }


    @Override
    public void cancelWriteOffSuc() {

    }

    @Override
    public void resetUsername() {

    }

    @Override
    public void updateNameSuc() {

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
    public void getQQLogin(SSOResult ssoResult, String openId) {

    }

    @Override
    public void getWXLogin(SSOResult ssoResult) {

    }

    @Override
    public void resetPassword() {

    }

    @Override
    public void userLocked() {
        // Builds a one-button notice: the "no" button is hidden, and "yes" just dismisses the
        // dialog.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundDrawable(getResources().getDrawable(R.drawable.bg_20))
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
                .onClick((layer1, v) -> {
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        // Title, content and button text are set on the layer's views after show().
        TextView tv_dialog_content =  layer.getView(R.id.tv_dialog_content);
        TextView tv_dialog_title =  layer.getView(R.id.tv_dialog_title);
        TextView tv_dialog_yes =  layer.getView(R.id.tv_dialog_yes);
        tv_dialog_yes.setText("确定");
        View fl_dialog_no = layer.getView(R.id.fl_dialog_no);
        fl_dialog_no.setVisibility(View.GONE);
        tv_dialog_content.setText("账号密码错误次数过多，账号已锁定，请联系客服人员解锁！");
        tv_dialog_title.setText("提示");
    }

    @Override
    public void SSOLoginFailCache(int loginFailCount) {
        // At three or more recent failures the spinner is hidden and the captcha must be passed
        // first; for example, a count of 2 goes straight to goLogin, a count of 3 opens the
        // slider.
        if (loginFailCount >= 3){
            hideProgress();
            isSlider = true;
            showSlider();
        }else {
            goLogin();
        }
    }

    private void showErrorMsg(View view, TextView textView, String msg) {
    }
}
