/*
 * Screen where the user sets a new password, with an extra old-password field when the account
 * type is 3. Text watchers keep the submit button enabled only while every visible field has at
 * least 8 characters. On click, validators show a toast for each failing rule. If all pass, the
 * screen shows its loading layer and asks the presenter to send either an SSO request or a
 * child-account request. A successful change runs loginOutSuccess, which clears the stored login
 * data, posts logout events and restarts MainActivity.
 */
package com.calnebex.setting.changepassword;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.databinding.ActivityChangePasswordBinding;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.utils.AndroidBaseUtils;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Sha1Salt;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;

//修改密码
public class ChangePasswordActivity extends BaseActivity<ChangePasswordModel, ChangePasswordView, ChangePasswordPresenter> implements ChangePasswordView {

    /**
     * Intent extra key for the token that initData reads and modPassWord sends as "rsVcToken".
     */
    public static final String PASSWORD_TOKEN = "PASSWORD_TOKEN";
    private ActivityChangePasswordBinding binding;
    private String token;
    /**
     * Visibility flags for the eye toggles; each starts false, so the first tap on an icon
     * switches its field to plain text.
     */
    private boolean isNewPwdShow = false;
    private boolean isSurePwdShow = false;
    /**
     * Read once in initUI; the value 3 decides whether the old-password row is shown, watched,
     * toggled and required.
     */
    private int accountType;
    private boolean isOldPwdShow = false;


    @Override
    public View getLayoutId() {
        // Every other method reads binding, so they all depend on this inflation having run first.
        binding = ActivityChangePasswordBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The old-password watcher is added only in initUI and only for account type 3, so a
        // hidden old field never blocks the button.
        binding.etReNewPassword.addTextChangedListener(new MyTextWatcher());
        binding.etNewPassword.addTextChangedListener(new MyTextWatcher());
        // If the extra is absent, token is null and is sent as "rsVcToken" unchanged.
        token = getIntent().getStringExtra(PASSWORD_TOKEN);
    }

    @Override
    public void initUI() {
        View chanageHead = binding.getRoot().findViewById(R.id.change_password_head);
        chanageHead.findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // For type 3 the old-password row and its divider are shown; for any other type both are
        // GONE and that field is ignored.
        accountType = UserInforUtils.getAccountType(this);
        if (accountType == 3) {
            binding.llOldPassword.setVisibility(View.VISIBLE);
            binding.viewOldPassword.setVisibility(View.VISIBLE);
            binding.etOldPassword.addTextChangedListener(new MyTextWatcher());
        } else {
            binding.llOldPassword.setVisibility(View.GONE);
            binding.viewOldPassword.setVisibility(View.GONE);
        }
        binding.tvModPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validators run before the branch, so more than one toast can appear on a
                // single click. They also re-check format and matching, which the length-only
                // button check does not do.
                String newPwd = binding.etNewPassword.getText().toString().trim();
                String surePwd = binding.etReNewPassword.getText().toString().trim();
                boolean passwordCheack = edPasswordCheack(newPwd);
                boolean surePasswordCheack = edSurePasswordCheack(surePwd);
                if (accountType == 3) {
                    String oldPwd = binding.etOldPassword.getText().toString().trim();
                    boolean checkOldPasswd = oldPasswordCheack(oldPwd);
                    if (checkOldPasswd && passwordCheack && surePasswordCheack) {
                        showLoading();
                        // surePwd is passed as the new password; it equals the new field once
                        // edSurePasswordCheack has passed.
                        modChildPassWord(oldPwd, surePwd);
                    }
                } else if (passwordCheack && surePasswordCheack) {
                    showLoading();
                    // modPassWord reads the new-password field itself instead of taking the
                    // validated value.
                    modPassWord();
                }
            }
        });

        binding.imgNewPasswordHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNewPwdShow = !isNewPwdShow;
                passwordShowHide(binding.etNewPassword, binding.imgNewPasswordHide, isNewPwdShow);
            }
        });
        binding.imgReNewPasswordHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSurePwdShow = !isSurePwdShow;
                passwordShowHide(binding.etReNewPassword, binding.imgReNewPasswordHide, isSurePwdShow);
            }
        });
        if (accountType == 3) {
            binding.imgOldPasswordHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isOldPwdShow = !isOldPwdShow;
                    passwordShowHide(binding.etOldPassword, binding.imgOldPasswordHide, isOldPwdShow);
                }
            });
        }

    }

    /**
     * Plain-text mode uses HideReturnsTransformationMethod and the "show" icon; masked mode uses
     * PasswordTransformationMethod and the "hidden" icon.
     */
    private void passwordShowHide(EditText edPassword, ImageView imageView, boolean isShowPwd) {
        if (isShowPwd) {//显示
            edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_show_password));
        } else {
            edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_hidden_password));
        }
        // Puts the caret back at the end of the text after the transformation method is swapped.
        edPassword.setSelection(edPassword.getText().toString().length());


    }

    /**
     * Runs on every keystroke through MyTextWatcher and checks only trimmed length, returning at
     * the first field that fails. For example, a new password of "Qa12345" (7 characters) disables
     * the button even when the other fields are long enough.
     */
    private void cheackEditText() {
        String etNewPwd = binding.etNewPassword.getText().toString().trim();
        String etReNewPwd = binding.etReNewPassword.getText().toString().trim();
        if (accountType == 3) {
            String etOldPwd = binding.etOldPassword.getText().toString().trim();
            // The old field is checked only for type 3; for other types its text is never read.
            if (TextUtils.isEmpty(etOldPwd) || etOldPwd.length() < 8) {
                binding.tvModPass.setEnabled(false);
                return;
            }
        }
        if (TextUtils.isEmpty(etNewPwd) || etNewPwd.length() < 8) {
            binding.tvModPass.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(etReNewPwd) || etReNewPwd.length() < 8) {
            binding.tvModPass.setEnabled(false);
            return;
        }
        binding.tvModPass.setEnabled(true);
    }


    private boolean oldPasswordCheack(String oldPwd) {
        if (TextUtils.isEmpty(oldPwd)) {
            Utils.ToastUtils("请输入旧密码");
            return false;
        }
        return true;
    }


    /**
     * The format rule is delegated to PhoneUtils.checkPassword; the toast text describes the rule
     * to the user.
     */
    private boolean edPasswordCheack(String newPwd) {
        if (TextUtils.isEmpty(newPwd)) {
            Utils.ToastUtils("请输入新密码");
            return false;
        } else if (!PhoneUtils.checkPassword(newPwd)) {
            Utils.ToastUtils("密码由大小写字母、数字组成，8-18个字符，如：Qa123456");
            return false;
        }
        return true;
    }

    /**
     * Compares with the current trimmed new-password text, so both fields are trimmed the same way
     * before comparing.
     */
    private boolean edSurePasswordCheack(String reNewPwd) {
        if (TextUtils.isEmpty(reNewPwd)) {
            Utils.ToastUtils("请输入核对密码");
            return false;
        } else if (!binding.etNewPassword.getText().toString().trim().equals(reNewPwd)) {
            Utils.ToastUtils("输入前后新密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public ChangePasswordModel createModel() {
        return new ChangePasswordModelImp();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity serves as both lifecycle owner and view, and the presenter binds its
        // requests to this lifecycle.
        return this;
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    public ChangePasswordView createView() {
        return this;
    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Removes the loading layer that showLoading put up before the request.
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Failures go to ErrorCodeUtils; no toast is shown here.
        ErrorCodeUtils.getErrorCodeUtils(throwable);
    }


    @Override
    public void modifyPwdSuccess() {
        Utils.ToastUtils("密码修改成功");
        // After a successful change the local session is cleared at once through loginOutSuccess,
        // with no separate logout request.
        loginOutSuccess();
    }


    /**
     * SSO密码修改
     */
    public void modPassWord() {
        try {
            if (presenter != null) {
                // Only the digest string from Sha1Salt is sent, together with the intent token.
                String password = Sha1Salt.getSHADigestHexPassword(binding.etNewPassword.getText().toString().trim());

                HashMap<String, Object> map = new HashMap<>();
                map.put("rsVcToken", token);
                map.put("password", password);
                presenter.getModifyPwd(map);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.ToastUtils("密码修改失败,请重试");
            finish();
        }
    }

    private void modChildPassWord(String oldPwd, String surePwd) {
        try {
            if (presenter != null) {
                HashMap<String, Object> map = new HashMap<>();
                // The child-account request carries a fixed "type" of 2.
                map.put("type", 2);
                // Both passwords go through AndroidBaseUtils.decrypt with the same fixed key
                // string. "confirmPassword" reuses the new value, because the match was already
                // checked.
                String decryptOldPwd = AndroidBaseUtils.decrypt(oldPwd, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDs3YUbmHeahVMDICn4Um6iZNYVsfNZfbjNjfrbVfOGC4ACC1TVIRr3wDmzNDztE8SwGF0v1vjO9iQK/6ibYYPaytpeyIem5GgrXDFJM8kDioFepjjFWGcN1Iic7kxHm0AYqDDh1Dsxn5fs7sT2dTo7LIh8P9eekc5twZyu4A+meQIDAQAB");
                String decryptNewPwd = AndroidBaseUtils.decrypt(surePwd, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDs3YUbmHeahVMDICn4Um6iZNYVsfNZfbjNjfrbVfOGC4ACC1TVIRr3wDmzNDztE8SwGF0v1vjO9iQK/6ibYYPaytpeyIem5GgrXDFJM8kDioFepjjFWGcN1Iic7kxHm0AYqDDh1Dsxn5fs7sT2dTo7LIh8P9eekc5twZyu4A+meQIDAQAB");
                map.put("oldPassWord", decryptOldPwd);
                map.put("newPassWord", decryptNewPwd);
                map.put("confirmPassword", decryptNewPwd);
                presenter.modifyChildAccountInfo(map);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.ToastUtils("密码修改失败,请重试");
            finish();
        }
    }


    @Override
    public void loginOutSuccess() {
        // Removes the stored token, user id and login info, then posts one CloudEvent and two
        // Events (codes 0 and 1001) so subscribers can react to the logout.
        SPUtils.remove(this, "SPUTILS_TOKEN");
        SPUtils.remove(this, "SPUTILS_USER_ID");
        SPUtils.remove(this, "LOGIN_INFO");
        RxBus2.getInstance().post(new CloudEvent("logout"));
        RxBus2.getInstance().post(new Event(0));
        RxBus2.getInstance().post(new Event(1001));
        Intent intent = new Intent(ChangePasswordActivity.this, MainActivity.class);
        // setFlags replaces any existing flags, so NEW_TASK must be added after it. CLEAR_TOP
        // finishes the activities above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showLoading() {
        showLoadingLayer(true);
    }

    /**
     * Each field gets its own instance; only onTextChanged acts, recomputing the button state
     * after every edit.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            cheackEditText();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
