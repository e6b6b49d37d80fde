/*
 * Screen where a user sets a new password, with an extra old-password field shown only when the
 * stored account type is 3. Text watchers keep the submit button disabled until every visible
 * field holds at least 8 trimmed characters. The click handler then runs the validators, shows the
 * loading layer and starts one of two presenter requests. Other accounts send the new password
 * hashed by Sha1Salt plus the token from the launching intent. Type-3 accounts send old and new
 * passwords passed through AndroidBaseUtils.decrypt. On success the stored session is cleared and
 * MainActivity is brought back.
 */
package com.calnebex.ui.setting.changepassword;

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

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.calnebex.R;
import com.calnebex.databinding.ActivityChangePasswordBinding;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.AndroidBaseUtils;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Sha1Salt;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;

/**
 * Acts as its own MVP view and lifecycle owner, so the presenter's AutoDispose subscriptions end
 * when this activity reaches ON_DESTROY.
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordModel, ChangePasswordView, ChangePasswordPresenter> implements ChangePasswordView {

    private ActivityChangePasswordBinding binding;
    /**
     * Intent extra key; the value read in initData is sent as rsVcToken by modPassWord, and is
     * null if the launcher did not supply it.
     */
    public static final String PASSWORD_TOKEN = "PASSWORD_TOKEN";
    private String token;
    /**
     * Each flag flips on a click of its eye icon and decides, in passwordShowHide, whether that
     * field shows plain text or dots.
     */
    private boolean isNewPwdShow = false;
    private boolean isSurePwdShow = false;
    private boolean isOldPwdShow = false;

    /**
     * Read once in initUI; it decides which fields cheackEditText and the submit handler check and
     * which request is sent.
     */
    private int accountType;//用来判断是否时子账号  3是 子账号

    @Override
    public View getLayoutId() {
        binding = ActivityChangePasswordBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Both fields share the same recheck logic; the old-password field gets its watcher in
        // initUI, only when that row is shown.
        binding.etReNewPassword.addTextChangedListener(new MyTextWatcher());
        binding.etNewPassword.addTextChangedListener(new MyTextWatcher());
        token = getIntent().getStringExtra(PASSWORD_TOKEN);

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        View title = binding.getRoot().findViewById(R.id.change_password_head);
        View imgHeadBack = title.findViewById(R.id.img_head_back);
        imgHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Everything below that depends on the account type must come after this read, or it would
        // see the default value of 0.
        accountType = UserInforUtils.getAccountType(this);
        //3代表子账号
        if (accountType == 3) {
            binding.llOldPassword.setVisibility(View.VISIBLE);
            binding.viewOldPassword.setVisibility(View.VISIBLE);
            // Without this watcher, typing in the old-password field would not re-enable the
            // submit button.
            binding.etOldPassword.addTextChangedListener(new MyTextWatcher());
        } else {
            binding.llOldPassword.setVisibility(View.GONE);
            binding.viewOldPassword.setVisibility(View.GONE);
        }
        // All validators are called before the result is combined, so several toasts can appear
        // for one click; the request is sent only if every check required for this account type
        // passes.
        binding.tvModPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ed_newPassword = binding.etNewPassword.getText().toString().trim();
                String ed_surePassword = binding.etReNewPassword.getText().toString().trim();
                boolean newres = edPasswordCheack(ed_newPassword);
                boolean sureres = edSurePasswordCheack(ed_surePassword);
                if (accountType == 3) {
                    String ed_OdlPassword = binding.etOldPassword.getText().toString().trim();
                    boolean oldres = oldPasswordCheack(ed_OdlPassword);
                    if (oldres && newres && sureres) {//旧密码新密码确认密码校验通过
                        //修改密码
                        showLoading();
                        // The confirmation value is passed as the new password; it equals the
                        // new-password field, because edSurePasswordCheack has just passed.
                        modChildPassWord(ed_OdlPassword, ed_surePassword);
                    }
                } else {
                    if (newres && sureres) {
                        //修改密码
                        showLoading();
                        // Reads the new-password field again itself, rather than taking the value
                        // checked above.
                        modPassWord();
                    }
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

        // The old-password eye icon gets a listener only when its row is visible.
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
     * 密码是否显示
     */
    private void passwordShowHide(EditText edPassword, ImageView imageView, boolean isShowPwd) {
        if (isShowPwd) {
            edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_icon_show_password);
        } else {
            edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_icon_hidden_password);
        }
        // Moves the cursor to the end of the text after the display mode changes, so further
        // typing appends.
        edPassword.setSelection(edPassword.getText().toString().length());
    }

    /**
     * Any change in a watched field reruns cheackEditText, so the button state always reflects all
     * fields, not just the edited one.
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

    /**
     * Stops at the first field that fails and disables the button. For example, new "Qa123456" (8
     * chars) with confirmation "Qa12345" (7 chars) leaves it disabled; content rules are checked
     * only on click.
     */
    private void cheackEditText() {
        String newPwd = binding.etNewPassword.getText().toString().trim();
        String sureNewPwd = binding.etReNewPassword.getText().toString().trim();
        if (accountType == 3) {
            String oldPwd = binding.etOldPassword.getText().toString().trim();
            if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 8) {
                binding.tvModPass.setEnabled(false);
                return;
            }
        }
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 8) {
            binding.tvModPass.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(sureNewPwd) || sureNewPwd.length() < 8) {
            binding.tvModPass.setEnabled(false);
            return;
        }
        binding.tvModPass.setEnabled(true);

    }

    /**
     * Checks only for emptiness; the 8-character minimum is enforced through the button state in
     * cheackEditText.
     */
    private boolean oldPasswordCheack(String password) {
        if (TextUtils.isEmpty(password)) {
            Toaster.show("请输入旧密码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The empty case gets its own message before the format rule of PhoneUtils.checkPassword is
     * applied.
     */
    private boolean edPasswordCheack(String edPassword) {
        if (TextUtils.isEmpty(edPassword)) {
            Toaster.show("请输入新密码");
            return false;
        } else if (!PhoneUtils.checkPassword(edPassword)) {
            Toaster.show("密码由大小写字母、数字组成，8-18个字符，如：Qa123456");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares against the trimmed new-password field, so spaces at either end do not cause a
     * mismatch.
     */
    private boolean edSurePasswordCheack(String ed_surePassword) {
        if (TextUtils.isEmpty(ed_surePassword)) {
            Toaster.show("请输入核对密码");
            return false;
        } else if (!binding.etNewPassword.getText().toString().trim().equals(ed_surePassword)) {
            Toaster.show("输入前后新密码不一致");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public ChangePasswordModel createModel() {
        return new ChangePasswordModelImp();
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    public void showToast(String message) {
        Toaster.show(message);
    }

    /**
     * Left empty; the loading layer is shown by showLoading before each request.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Failures from a request are handed to ErrorCodeUtils, and no toast is shown here.
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    @Override
    public void modifyPwdSuccess() {
        // A successful change ends the session locally through loginOutSuccess, without a server
        // logout call.
        Toaster.show("密码修改成功");
        loginOutSuccess();
    }

    public void modPassWord() {
        try {
            if (presenter != null) {
                // Sha1Salt, a request map and the presenter call can throw; the catch below shows
                // a toast and closes the screen.
                String sha_newPwd = Sha1Salt.getSHADigestHexPassword(binding.etNewPassword.getText().toString().trim());

                HashMap<String, Object> map = new HashMap<>();
                map.put("rsVcToken", token);
                map.put("password", sha_newPwd);
                presenter.getModifyPwd(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show("密码修改失败,请重试");
            finish();
        }

    }

    private void modChildPassWord(String ed_oldPassword, String ed_surePassword) {
        try {
            if (presenter != null) {
                HashMap<String, Object> map = new HashMap<>();
                // The existing comment says type 2 means a password change.
                map.put("type", 2);//修改密码type为2
                String privateKey = "MIGfMA0GCSyEGVr0NGWHRSSGM2NCSSIGaHILlAHn9CTigSxvuBJJTOj5Pw0iQDGSlvHVjycNpyayOqTQZ1LHU8HYOWl8gXixVYhhH7SlFY0f9pmN1iFO/1jlWNSfnbuciBmn4DzfYILFZ3kJcbIwwhtPJJpF1Apf2prDh3MGmNLh5Hjnt3ih9pD2gQc5YCa7L3qecn2kaPii4R+veFBRZYCY";
                // Both passwords go through AndroidBaseUtils.decrypt with the same key string. The
                // new value fills both newPassWord and confirmPassword.
                String enOldPassword = AndroidBaseUtils.decrypt(ed_oldPassword, privateKey);
                String enNewPassword = AndroidBaseUtils.decrypt(ed_surePassword, privateKey);
                map.put("oldPassWord", enOldPassword);
                map.put("newPassWord", enNewPassword);
                map.put("confirmPassword", enNewPassword);

                presenter.modifyChildAccountInfo(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show("密码修改失败,请重试");
            finish();
        }

    }

    @Override
    public void loginOutSuccess() {
        // Removes the stored token, user id and login info so the app no longer sees a signed-in
        // user.
        SPUtils.remove(this, "SPUTILS_TOKEN");
        SPUtils.remove(this, "SPUTILS_USER_ID");
        SPUtils.remove(this, "LOGIN_INFO");
        RxBus2.getInstance().post(new CloudEvent("logout"));

        RxBus2.getInstance().post(new Event(0));
        RxBus2.getInstance().post(new Event(1001));
        // CLEAR_TOP finishes every activity above an existing MainActivity in the task, including
        // this one; NEW_TASK is added on top of that flag.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除MainActivity之上的页面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Paired with hideProgress, which the presenter calls when a request returns or fails.
     */
    private void showLoading() {
        showLoadingLayer(true);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public ChangePasswordView createView() {
        return this;
    }
}
