/*
 * Drives one screen that verifies, binds or replaces the account's phone number with an SMS code.
 * The flow is picked by the FROM_PAGE extra read in initUI. Flows 2, 3 and 7 verify the stored
 * number, which setEdPhone shows masked, through a captcha dialog and an SMS code. They then open
 * the password page, reopen this screen as flow 4 with the returned token, or hand off to account
 * write-off. Other flows first check the typed number with the presenter and finish through
 * checkWriteOff and getModifyPhone. The presenter answers through the ChangePhoneView callbacks,
 * and the isAddEncrypt and isGetCode flags are shared by click handlers, dialog listeners and
 * onStop.
 */
package com.calnebex.setting.changephone;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.activitiespackage.ActivitiesPackageActivity;
import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.utils.DisplayUtil;
import com.calnebex.bean.AcceptWriteOffBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.databinding.ActivityChangePhoneBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.setting.AccountSecurityActivity;
import com.calnebex.setting.changepassword.ChangePasswordActivity;
import com.calnebex.setting.writeoff.UserWriteOffActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;
import com.rayvision.core.log.QJL;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Screen controller that acts as its own ChangePhoneView, so each presenter reply lands in one of
 * the override callbacks further down.
 */
public class ChangePhoneActivity extends BaseActivity<ChangePhoneModelmp, ChangePhoneView, ChangePhonePresenterlmp> implements ChangePhoneView {

    private ActivityChangePhoneBinding binding;
    /**
     * 倒计时
     */
    private TimeCountUtils timeCountUtils;

    /**
     * Account type read once in initUI; the value 3 switches the title, the SMS path in
     * getPhoneValidate and the real-name dialog's buttons.
     */
    private int accountType;

    public static final String FROM_PAGE = "FROM_PAGE";
    public static final String PHONE_TOKEN = "PHONE_TOKEN";
    /**
     * Flow selector from FROM_PAGE, defaulting to 0; the branches use 1, 2, 3, 4, 5 and 7, and
     * every other value takes the bind or change-number path.
     */
    private int from;

    /**
     * Token passed in by flow 3 when it reopens this screen as flow 4; getSSOPhoneBind sends it as
     * rsVcToken.
     */
    private String token;

    /**
     * Opens the screen without a token, for flows that need none.
     */
    public static void goChangePhoneActivity(Context con, int from){
        Intent intent = new Intent(con, ChangePhoneActivity.class);
        intent.putExtra(FROM_PAGE, from);
        con.startActivity(intent);
    }

    /**
     * Opens the screen with a token; phoneAcceptSuc uses this overload to chain flow 3 into flow
     * 4.
     */
    public static void goChangePhoneActivity(Context con, int from, String token){
        Intent intent = new Intent(con, ChangePhoneActivity.class);
        intent.putExtra(FROM_PAGE, from);
        intent.putExtra(PHONE_TOKEN, token);
        con.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        // The binding is created here, so every later handler that touches binding depends on
        // getLayoutId having run first.
        binding = ActivityChangePhoneBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // Extras are read here rather than in initData, so from and token are set before any
        // listener below can fire.
        from = getIntent().getIntExtra(FROM_PAGE, 0);
        token = getIntent().getStringExtra(PHONE_TOKEN);
        accountType = UserInforUtils.getAccountType(ChangePhoneActivity.this);

        binding.getRoot().findViewById(R.id.change_phone_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvManualReview.setVisibility(View.INVISIBLE);
        // Flow 1 offers a skip button in the header instead of back, and both skipping and system
        // back lead to goMainActivity.
        if (from == 1) { //绑定手机号
            binding.tvChangePhoneTitle.setText("绑定手机号");
            binding.tvBindingPhoneTips.setVisibility(View.VISIBLE);

            TextView textView = binding.getRoot().findViewById(R.id.change_phone_head).findViewById(R.id.tv_right);
            textView.setPadding(DisplayUtil.dip2px(ChangePhoneActivity.this, 12), DisplayUtil.dip2px(ChangePhoneActivity.this, 6), DisplayUtil.dip2px(ChangePhoneActivity.this, 12), DisplayUtil.dip2px(ChangePhoneActivity.this, 6));
            textView.setBackground(getResources().getDrawable(R.drawable.binding_phone_cancel_jump));
            textView.setText("跳过");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goMainActivity();
                }
            });
            textView.setVisibility(View.VISIBLE);

            binding.getRoot().findViewById(R.id.change_phone_head).findViewById(R.id.img_head_back).setVisibility(View.INVISIBLE);

        } else if (from == 2 || from == 3 || from == 7){//修改密码 -- 验证身份 ||  绑定新手机号 -- 验证身份 page == 7 手机号帐号注销
            binding.tvChangePhoneTitle.setText("验证手机号码");
            binding.tvRegister.setText("下一步");
            binding.tvCheckTips.setVisibility(View.VISIBLE);

            if (from == 2) {  //修改密码
                binding.tvCheckTips.setText("如需修改密码，请先验证身份");
            } else  if (from == 3){ //绑定新手机号
                binding.tvCheckTips.setText("如需绑定新手机号，请先验证身份");
            } else {
                binding.tvCheckTips.setText("为保障您的账号安全，请先验证手机号码");
            }

            setEdPhone();
            setURLJump(); //人工审核 跳转
        } else { //手机号
            String mPhone = UserInforUtils.getUserPhone(ChangePhoneActivity.this);
            if (accountType == 3 && TextUtils.isEmpty(mPhone)) {
                //绑定手机号
                binding.tvChangePhoneTitle.setText("绑定手机号");
            } else {
                //换绑手机号
                binding.tvChangePhoneTitle.setText("绑定新手机号");
            }
        }

        //发送验证码按钮
        binding.tvSendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mPhone = binding.etPhone.getText().toString();
                // When the field holds the masked text, the real number is taken from stored user
                // data, because "138****5678" would fail the mobile-number check.
                if (isAddEncrypt){
                    mPhone = UserInforUtils.getUserPhone(ChangePhoneActivity.this);
                }
                if (TextUtils.isEmpty(mPhone)) {
                    Utils.ToastUtils("请输入手机号");
                    return;
                }
                if (!PhoneUtils.isMobileCode(mPhone)) {
                    Utils.ToastUtils("请输入正确的手机号");
                    return;
                }
                // Verification flows skip the server number check and go straight to the captcha;
                // other flows must first pass checkIpAndPhone.
                if (from == 2 || from == 3 || from == 7){
                    sendSms(mPhone);
                } else {
                    if (presenter != null) {
                        showLoading();
                        presenter.checkIpAndPhone(mPhone);
                    }
                }
            }
        });

        //确定
        binding.tvRegister.setOnClickListener(v -> {
            String mPhone = binding.etPhone.getText().toString();
            if (isAddEncrypt){
                mPhone = UserInforUtils.getUserPhone(ChangePhoneActivity.this);
            }
            String mCode = binding.edSmsCode.getText().toString();
            if (TextUtils.isEmpty(mPhone)) {
                Utils.ToastUtils("请输入手机号");
                return;
            }
            if (!PhoneUtils.isMobileCode(mPhone)) {
                Utils.ToastUtils("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(mCode)) {
                Utils.ToastUtils("请输入验证码");
                return;
            }
            // Only the length is checked here; the message asks for six digits, but non-digit
            // input of length 6 still reaches the server.
            if (mCode.length() != 6){
                Utils.ToastUtils("验证码为6位纯数字");
                return;
            }

            // The loading layer is shown before the request; each error branch of the callbacks
            // calls hideProgress to clear it.
            if (presenter != null) {
                showLoading();
                // Flows 2 and 3 send fresh 0 and flows 4 and 5 send fresh 1; flow 4 also sends
                // type 0 plus the token from flow 3, and flow 5 sends type 2.
                if (from == 2 || from == 3) { //验证 手机号 是否跟库里匹配
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", mPhone);
                    map.put("code", mCode);
                    map.put("fresh", 0);
                    presenter.getSSOPhoneAccept(map);
                } else if (from == 4 || from == 5) { //验证完成 绑定 手机号 or 设置修改后的密码
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", mPhone);
                    map.put("fresh", 1);
                    map.put("code", mCode);
                    if (from == 5) {
                        map.put("type", 2);
                    } else {
                        map.put("type", 0);
                        map.put("rsVcToken", token);
                    }
                    presenter.getSSOPhoneBind(map);
                } else if (from == 7) { //手机注销验证
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", mPhone);
                    map.put("code", mCode);
                    presenter.acceptCodeWriteOff(map);
                } else { //绑定/换绑 手机号
                    // The other flows first ask whether the number or account is being written off.
                    // Only a 200 reply in checkWriteOff goes on to change the phone.
                    presenter.checkWriteOff(mPhone);//校验注销账号
                }
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watchers recompute the same rule, so the confirm button tracks whichever of
                // the two fields changed last.
                binding.tvRegister.setEnabled(checkPhoneMsg());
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
                binding.tvRegister.setEnabled(checkPhoneMsg());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 发送验证码
     * @param mPhone 手机号
     */
    private void sendSms(String mPhone) {
        // The captcha callback is accepted only when ret is 0; its ticket, randstr and appid go
        // into the SMS request so the server can check the captcha.
        WCaptchaDialog tCaptchaDialog = new WCaptchaDialog(this, "https://www.captcha-host.example/hybrid-captcha", jsonObject -> {
            try {
                if (jsonObject.getInt("ret") == 0 && presenter != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", mPhone);
                    map.put("ticket", jsonObject.getString("ticket"));
                    map.put("randstr", jsonObject.getString("randstr"));
                    map.put("captchaAppId", jsonObject.getString("appid"));
                    // Write-off (flow 7) uses its own SMS endpoint; the others add fresh, 0 for
                    // flows 2 and 3 and 1 otherwise, plus type 1.
                    if (from == 7){
                        presenter.sentCodeWriteOff(map);
                    } else {
                        if (from == 2 || from == 3) {
                            map.put("fresh", 0);
                        } else {
                            map.put("fresh", 1);
                        }
                        map.put("type", 1);
                        presenter.getSSOPhoneSent(map);
                    }
                    showLoading();
                    // Marks that a code request went out, so the dismiss listener below leaves the
                    // send button alone and onStop knows to reset it.
                    isGetCode = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        tCaptchaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                // If the dialog closes without a passed captcha, the send button is enabled again
                // so the user can retry.
                if (!isGetCode){
                    binding.tvSendSmsCode.setEnabled(true);
                }
            }
        });

        tCaptchaDialog.show();
    }

    /**
     * True once setEdPhone has run; every handler that reads the phone then uses the stored number
     * instead of the masked field text.
     */
    private boolean isAddEncrypt = false;

    /**
     * 判断手机号 and 验证码
     * @return true 可以 false 不可以
     */
    private boolean checkPhoneMsg() {
        String mPhone = binding.etPhone.getText().toString();
        String mCode = binding.edSmsCode.getText().toString();
        // Enables confirm at 11 or more phone characters and 6 or more code characters; a masked
        // field such as "138****5678" already counts 11, so only the code gates it.
        return mPhone.length() >= 11 && mCode.length() >= 6;
    }

    /**
     * 设置 手机号脱敏
     */
    private void setEdPhone() {
        isAddEncrypt = true;
        String mPhone = UserInforUtils.getUserPhone(ChangePhoneActivity.this);
        // Masks the middle four digits: "13812345678" gives "138" + "****" + "5678". A stored
        // number shorter than 11 leaves the field editable and empty.
        if (!TextUtils.isEmpty(mPhone) && mPhone.length() >= 11) {
            String desEncryptPhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7);
            binding.etPhone.setText(desEncryptPhone);
            binding.etPhone.setTextColor(getResources().getColor(R.color.c_1c2028));
            binding.etPhone.setEnabled(false);
        }
    }

    @Override
    public ChangePhoneModelmp createModel() {
        return new ChangePhoneModelmp();
    }

    @Override
    public ChangePhonePresenterlmp createPresenter() {
        return new ChangePhonePresenterlmp();
    }

    @Override
    public ChangePhoneView createView() {
        return this;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    private void showLoading() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        // Any load failure re-enables the send button so a failed SMS request can be retried.
        binding.tvSendSmsCode.setEnabled(true);
        ErrorCodeUtils.getErrorCodeUtils(t);
    }

    @Override
    public void onBackPressed() {
        // In flow 1 the screen closes and the app also goes to the main or activities page, the
        // same as the skip button.
        super.onBackPressed();
        if (from == 1) { //绑定手机号
            goMainActivity();
        }
    }

    @Override
    public void sendSmsSuccess() {
        binding.tvSendSmsCode.setEnabled(false);
        // Counts down 60000 ms in 1000 ms steps; the send button stays disabled until hideText
        // runs at the end.
        timeCountUtils = new TimeCountUtils(60000, 1000, binding.tvSendSmsCode, false);
        timeCountUtils.start();
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void setTextDate(long date) {
                binding.tvSendSmsCode.setText(String.format("%s%s%s", "剩余", date, "s"));
                binding.tvSendSmsCode.setTextColor(getResources().getColor(R.color.color_99));
            }

            @Override
            public void showText() {

            }

            @Override
            public void hideText() {
                binding.tvSendSmsCode.setText("获取验证码");
                binding.tvSendSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
                binding.tvSendSmsCode.setEnabled(true);
                // Clearing isGetCode here lets a later captcha dismissal re-enable the button
                // again.
                isGetCode = false;
            }
        });
    }

    /**
     * 更换手机号成功
     */
    @Override
    public void modifyPhoneSuccess() {
        // Saves the field text as both username and phone in preferences, so later reads of the
        // user's phone see the new number.
        SPUtils.putString(ChangePhoneActivity.this, "username", binding.etPhone.getText().toString());
        SPUtils.putString(ChangePhoneActivity.this, "USER_PHONE", binding.etPhone.getText().toString());

        // Any positive flow reports binding; only flow 0 reports a change.
        if (from > 0) {
            Utils.ToastUtils("手机号码绑定成功");
        } else {
            Utils.ToastUtils("手机号码修改成功");
        }
        if (from == 1) { //绑定手机号
            goMainActivity();
        } else {
            Intent intent = new Intent(ChangePhoneActivity.this, AccountSecurityActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to an existing security-settings page and removes
            // the screens above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void getPhoneValidate(SSOResult result, String mPhone) {
        // Success sends accountType 3 users through setPhoneValidate's captcha and SMS request,
        // and all others through sendSms.
        if (result.getCode().equals("Common.Success")) {
            if (accountType == 3){
                setPhoneValidate();
            } else {
                sendSms(mPhone);
            }
        } else if (result.getCode().equals("Account.Phone.Existed")){
           Utils.ToastUtils("手机号已存在");
        } else {
            Utils.ToastUtils("暂不支持该手机号段验证");
        }
    }

    /**
     * 校验 手机号
     *
     * @param walletBean 校验结果
     * @param mPhone 手机号
     */
    @Override
    public void checkIpAndPhone(Result walletBean, String mPhone) {
        // On 200 the loading layer stays up, because edPhoneCheck starts the next request at once;
        // 100 and other codes end the flow with a toast.
        if (walletBean.getCode() == 200) { //通过 匹配发送验证码
            edPhoneCheck(mPhone);
        } else if (walletBean.getCode() == 100) { //未通过 输入对应手机号
            hideProgress();
            showToast("暂不支持该手机号段验证");
        } else { //其他错误
            hideProgress();
            showToast(walletBean.getMessage());
        }
    }

    /**
     * 校验 手机号
     * @param mPhone 手机号
     */
    public void edPhoneCheck(String mPhone) {
        if (TextUtils.isEmpty(mPhone)) {
            Utils.ToastUtils("请输入手机号");
            return;
        }
        if (!PhoneUtils.isMobileCode(mPhone)) {
            Utils.ToastUtils("请输入正确的手机号");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("checkType", 2);
        map.put("value", mPhone);
        // The account type is remapped for this request: stored type 3 is sent as 2, and every
        // other type as 1.
        if (UserInforUtils.getAccountType(ChangePhoneActivity.this) == 3){
            map.put("accountType", 2);
        } else {
            map.put("accountType", 1);
        }
        presenter.getPhoneValidate(map, mPhone);
    }

    @Override
    public void phoneAcceptSuc(String Token) {
        // Flow 2 replaces this screen with the password page; flow 3 opens a new copy of this
        // screen as flow 4 and keeps this one below it.
        if (from == 2) { //密码修改
            Intent intent = new Intent(ChangePhoneActivity.this, ChangePasswordActivity.class);
            intent.putExtra("PASSWORD_TOKEN", Token);
            startActivity(intent);
            finish();
        } else if (from == 3){ //换绑 手机号
            goChangePhoneActivity(ChangePhoneActivity.this, 4, Token);
        }
    }

    /**
     * 手机号验证 注销通过
     * @param acceptBean 注销凭证
     */
    @Override
    public void acceptCodeWriteOff(AcceptWriteOffBean acceptBean) {
        if (acceptBean != null) {
            // The write-off bean gets the field text, which in flow 7 is the masked number when
            // setEdPhone masked it.
            acceptBean.setPhone(binding.etPhone.getText().toString());
            UserWriteOffActivity.Companion.goUserWriteOffActivity(ChangePhoneActivity.this, acceptBean);
            finish();
        }
    }

    @Override
    public void getRealNameToken(RealNameTokenBean realNameTokenBean) {
        //面核操作
        if (realNameTokenBean != null) {
            // The real-name token is appended to the base address from Api.IsCalneBex() and opened
            // in a browser chooser; a toast is shown when no app can open the link.
            String url = Api.IsCalneBex() + "authenticate?token=" + realNameTokenBean.getToken();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {//没有应用可以接收
                Utils.ToastUtils("链接错误或无浏览器");
            }
        }
    }

    @Override
    public void checkWriteOff(Result result) {
        if (result != null) {
            // 200 submits the number change with the current phone and code; 830 and 831 stop with
            // a specific message; any other code shows the server message.
            if (result.getCode() == 200) {
                String mPhone = binding.etPhone.getText().toString();
                if (isAddEncrypt) {
                    mPhone = UserInforUtils.getUserPhone(ChangePhoneActivity.this);
                }
                String mCode = binding.edSmsCode.getText().toString();

                presenter.getModifyPhone(mPhone, mCode);
            } else if (result.getCode() == 830){
                hideProgress();
                showToast("账号已申请注销");
            } else if (result.getCode() == 831) {
                hideProgress();
                showToast("该手机号已注销");
            } else {
                hideProgress();
                showToast(result.getMessage());
            }
        }
    }

    /**
     * Shared by both captcha dialogs, the countdown's hideText and onStop; it keeps the send
     * button disabled while a requested code is pending.
     */
    private boolean isGetCode = false;

    public void setPhoneValidate(){
        // Captcha path for accountType 3: it builds a JSON body with type 1 and business 3 and
        // sends it through getPhoneSms rather than the presenter's map-based calls.
        WCaptchaDialog tCaptchaDialog = new WCaptchaDialog(this, "https://www.captcha-host.example/hybrid-captcha", jsonObject -> {
            try {
                if (jsonObject.getInt("ret") == 0 && presenter != null) {
                    Gson gson = new Gson();
                    RequestBody mBody;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("phone", binding.etPhone.getText().toString());
                    map.put("ticket", jsonObject.getString("ticket"));
                    map.put("randstr", jsonObject.getString("randstr"));
                    map.put("captchaAppId", jsonObject.getString("appid"));
                    map.put("business", "3");
                    String rid2 = gson.toJson(map);
                    showLoading();
                    mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), rid2);
                    presenter.getPhoneSms(mBody);
                    isGetCode = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        tCaptchaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                if (!isGetCode){
                    binding.tvSendSmsCode.setEnabled(true);
                }
            }
        });
        tCaptchaDialog.show();

    }

    //人工审核
    public void setURLJump() {
        SpannableString spannableString;
        // The span indices match the text: in the first string, 15 to 19 colours the four
        // characters after the space, and in the second, 13 to 17 does the same.
        if (accountType == 1) {
            spannableString = new SpannableString("如手机号不可用，请先通过验证 身份信息，换绑手机号");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_09bd72)), 15, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString("如手机号不可用，请先通过 人工审核，换绑手机号");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_09bd72)), 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.tvManualReview.setVisibility(View.VISIBLE);
        binding.tvManualReview.setText(spannableString);
        binding.tvManualReview.setOnClickListener(v -> {
            // Users whose real-name state is not 2 get the real-name dialog; only state 2 opens
            // the web account page.
            if (UserInforUtils.getRealState(ChangePhoneActivity.this) != 2) { //跳转实名
                getRealName();
            } else {
                String ssoToken = SPUtils.getString(MyApplication.mContext, "SSO_TOKEN", "");

                String changePwdUrl;
                // The path follows the flow: password change for 2, by-ID-card number change for
                // 7, and plain number change for the rest.
                if (from == 2) {//修改密码
                    changePwdUrl = "/change-password";
                } else if (from == 7) { //注销
                    changePwdUrl = "/change-phone-number/by-id-card";
                } else {
                    changePwdUrl = "/change-phone-number";
                }

                // unionId is appended only when stored, so the query has no empty unionId
                // parameter.
                String unionId = "";
                if (!TextUtils.isEmpty(UserInforUtils.getUserRealUnionId(ChangePhoneActivity.this))) {
                    unionId = "&unionId=" + UserInforUtils.getUserRealUnionId(ChangePhoneActivity.this);
                }

                // The query carries the stored SSO token as rsAuthToken, together with biz,
                // accessId and this screen's accountType.
                String configUrl = SSOApi.getSsoAccountCenterUrl() + changePwdUrl
                        + "?rsAuthToken=" + ssoToken
                        + "&biz=" + SSOApi.getBIZ()
                        + "&accessId=" + SSOApi.getAccessId()
                        + "&accountType=" + accountType
                        + unionId;

                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(configUrl);
                intent.setData(content_url);
                if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {//没有应用可以接收
                    Utils.ToastUtils("链接错误或无浏览器");
                }

            }
        });
    }

    /**
     * 跳转实名认证
     */
    public void getRealName() {
        // The dialog can only be closed by its buttons, because tapping outside and pressing back
        // are both disabled.
        Layer realNameLayer =
                AnyLayer.dialog(ChangePhoneActivity.this)
                        .contentView(R.layout.pop_real_name)
                        .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                        .cancelableOnTouchOutside(false)
                        .cancelableOnClickKeyBack(false)
                        .contentAnimator(new Layer.AnimatorCreator() { //精细动画控制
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
                        .onClick((realNameLayer1, v) -> {
                            int accountType1 = UserInforUtils.getAccountType(ChangePhoneActivity.this);
                            // The confirm button opens the real-name list only for accounts not of
                            // type 3; type 3 users just close the dialog.
                            if (presenter != null && accountType1 != 3) {
                                Intent realIntent = new Intent(ChangePhoneActivity.this, RealNameListActivity.class);
                                startActivity(realIntent);
                            }
                            realNameLayer1.dismiss();
                        }, R.id.fl_dialog_yes);

        realNameLayer.show();

        //内容
        TextView dialogContent = realNameLayer.getView(R.id.tv_dialog_content);
        TextView tvConfirm = realNameLayer.getView(R.id.tv_dialog_yes);
        int currentLoginType = UserInforUtils.getAccountType(ChangePhoneActivity.this);
        // Type 3 accounts see a single-button variant: the cancel frame is hidden and the message
        // and button text differ.
        if (currentLoginType == 3) {
            dialogContent.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout fl_cancelable = realNameLayer.getView(R.id.fl_dialog_no);
            fl_cancelable.setVisibility(View.GONE);
            tvConfirm.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            dialogContent.setText(getResources().getString(R.string.real_name_dialog_msg));
            tvConfirm.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen drops the pending-code state and restores the send button, so on
        // return the user can request a new code.
        if (isGetCode){
            isGetCode = false;
            binding.tvSendSmsCode.setText("获取验证码");
            binding.tvSendSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.tvSendSmsCode.setEnabled(true);
        }

        if (this.timeCountUtils != null) {
            // The countdown is cancelled and onFinish is then called directly, and the timer is
            // cleared so sendSmsSuccess makes a new one.
            this.timeCountUtils.cancel();
            this.timeCountUtils.onFinish();
            this.timeCountUtils = null;
        }
    }

    /***
     * 跳转回主界面
     */
    public void goMainActivity() {
        Intent intent;
        //跳入活动包界面情况：绑定手机号
        if (getIntent().getIntExtra("LOGIN_COME_FROM", 0) == 2) {
            intent = new Intent(ChangePhoneActivity.this, ActivitiesPackageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent = new Intent(ChangePhoneActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Both targets receive from = 1 to tell them the user arrived from this screen.
        intent.putExtra("from", 1);

        startActivity(intent);
        // Posts Event(200) on RxBus2 before finishing, so any subscriber to that code is notified
        // of the exit.
        RxBus2.getInstance().post(new Event(200));
        ChangePhoneActivity.this.finish();
    }
}
