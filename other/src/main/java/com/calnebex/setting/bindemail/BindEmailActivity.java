/*
 * Screen for binding an email when none is stored, or changing the stored one. The user types an
 * address and passes a captcha dialog, and only then does the presenter request a verification
 * code. A successful send starts a 60000 ms TimeCountUtils countdown that keeps the send button
 * disabled. Submitting the address and code calls modifyEmail when accountType is 3 and bindEmail
 * otherwise. The success callback saves the submitted address locally and closes the screen.
 * isGetCode tracks a code request or countdown in progress, and onStop resets it along with the
 * timer.
 */
package com.calnebex.setting.bindemail;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivityBindeEmailBinding;
import com.calnebex.interfaceimp.TimeCountInterface;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.TimeCountUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.utils.WCaptchaDialog;
import com.calnebex.view.BaseActivity;
import com.rayvision.core.log.QJL;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseActivity<Model, BindEmailView, BindEmailPresenter> implements BindEmailView {

    /**
     * Created anew on each successful code send and nulled in onStop, so null means no countdown
     * is held.
     */
    private TimeCountUtils timeCountUtils;
    private ActivityBindeEmailBinding binding;
    /**
     * Read once in initData; the value 3 sends both the code request and the submit to the
     * presenter's change-email calls.
     */
    private int accountType;
    /**
     * true：绑定邮箱，false：更改邮箱
     */
    private boolean isBind = false;
    private String submittedEmail;//提交绑定或修改时的邮箱
    /**
     * True from a passed captcha until the countdown ends or onStop runs; while true, closing the
     * captcha dialog leaves the send button alone.
     */
    private boolean isGetCode = false;

    @Override
    public View getLayoutId() {
        // Every other method reads binding, so this inflation must have happened before any of
        // them run.
        binding = ActivityBindeEmailBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        //是否绑定邮箱
        isBind = TextUtils.isEmpty(UserInforUtils.getUserEmail(this));
        accountType = UserInforUtils.getAccountType(this);
        // isBind, set just above from an empty stored email, picks the title and the submit label,
        // e.g. no stored email gives 绑定邮箱 and 绑定.
        if (isBind) {
            binding.tvEmailTitle.setText("绑定邮箱");
            binding.tvRegister.setText("绑定");
        } else {
            binding.tvEmailTitle.setText("更改邮箱");
            binding.tvRegister.setText("确定");
        }
    }

    @Override
    public void initUI() {
        //设置头部
        View view = binding.getRoot().findViewById(R.id.change_email_head);
        view.findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvSendEmailCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is tested first, so a short input such as "a@b" (3 chars) is rejected
                // without reaching checkEmailName.
                String trim = binding.etEmail.getText().toString();
                if (trim.length() >= 5 && PhoneUtils.checkEmailName(trim)) {
                    sendEmailCode(trim);
                } else {
                    Utils.ToastUtils("邮箱格式不正确，请重新输入");
                }
            }
        });
        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.etEmail.getText().toString();
                String trim = binding.edEmailCode.getText().toString();
                // Same address checks as the send button, plus a non-empty code; if presenter is
                // null the tap does nothing, with no progress and no toast.
                if (email.length() >= 5 && PhoneUtils.checkEmailName(email)) {
                    if (TextUtils.isEmpty(trim)) {
                        Utils.ToastUtils("验证码不能为空");
                        return;
                    }
                    if (presenter != null) {
                        showProgress();
                        // Captured before the request so saveEmail later writes exactly the
                        // address that was sent.
                        submittedEmail = email;
                        if (accountType == 3) {
                            presenter.modifyEmail(email, trim);
                        } else {
                            presenter.bindEmail(email, trim);
                        }
                    }
                } else {
                    Utils.ToastUtils("邮箱格式不正确，请重新输入");
                }
            }
        });
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both watchers call checkEmail, so editing either field re-evaluates the submit
                // button.
                binding.tvRegister.setEnabled(checkEmail());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.edEmailCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.tvRegister.setEnabled(checkEmail());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 验证邮箱
     */
    private boolean checkEmail() {
        String email = binding.etEmail.getText().toString();
        String trim = binding.edEmailCode.getText().toString();
        return email.length() >= 5 && trim.length() >= 6;
    }

    /**
     * 发送邮箱验证码
     *
     * @param trim 邮箱
     */
    private void sendEmailCode(String trim) {
        // The callback receives the captcha result as JSON, and a code is requested only after it
        // passes.
        WCaptchaDialog captchaDialog = new WCaptchaDialog(this,
                "https://www.cloud-vendor.example/hybrid-captcha", json -> {
            try {
                if (json.getInt("ret") == 0) {
                    //验证成功,发送验证码
                    if (presenter != null) {
                        // This map is used only by the SSO request; the accountType 3 path sends
                        // just the address and a flag.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("ticket", json.getString("ticket"));
                        hashMap.put("randstr", json.getString("randstr"));
                        hashMap.put("captchaAppId", json.getString("appid"));
                        hashMap.put("email", trim);
                        showProgress();
                        if (accountType == 3) {
                            // !isBind is true when an address is already stored, i.e. in change
                            // mode.
                            presenter.sendModifyCode(trim, !isBind);
                        } else {
                            presenter.sendEmailCode(hashMap);
                        }
                        // Set as soon as the request is issued, before any reply, so the dismiss
                        // listener below keeps the send button as it is.
                        isGetCode = true;
                    }
                }
            } catch (JSONException e) {
                // A missing JSON field leaves isGetCode false, so dismissing the dialog re-enables
                // the send button.
                e.printStackTrace();
            }
        });
        captchaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QJL.e(TAG, "TCaptchaDialog onDismiss");
                // Only a cancelled or failed captcha re-enables sending here.
                if (!isGetCode) {
                    binding.tvSendEmailCode.setEnabled(true);
                }
            }
        });
        captchaDialog.show();
    }

    @Override
    public void sendCodeSuccess() {
        Utils.ToastUtils("验证码已发送");
        binding.tvSendEmailCode.setEnabled(false);
        // 60000 ms total with 1000 ms ticks; the timer is handed the button it drives.
        timeCountUtils = new TimeCountUtils(60000L, 1000L, binding.tvSendEmailCode, false);
        timeCountUtils.start();
        timeCountUtils.setOnTimeCountClick(new TimeCountInterface() {
            @Override
            public void setTextDate(long text) {
                // Formats the value the timer passes in, e.g. 42 gives "剩余42s".
                binding.tvSendEmailCode.setText(String.format("%s%s%s", "剩余", text, "s"));
            }

            @Override
            public void showText() {
            }

            @Override
            public void hideText() {
                // Restores the label, colour and enabled state, and clears isGetCode so a new
                // captcha and request can start.
                binding.tvSendEmailCode.setText("获取验证码");
                binding.tvSendEmailCode.setTextColor(getResources().getColor(R.color.colorAccent));
                binding.tvSendEmailCode.setEnabled(true);
                isGetCode = false;
            }
        });

    }

    @Override
    public void bindEmailSuccess() {
        // Stores the email that was submitted, even if the field was edited meanwhile.
        saveEmail();
        UserInforUtils.getAccountType(this);
        // The presenter's bindEmail and modifyEmail both report success here, so isBind, not the
        // request made, picks the message.
        if (isBind) {
            Utils.ToastUtils("邮箱绑定成功");
        } else {
            Utils.ToastUtils("邮箱修改成功");
        }
        finish();
    }

    @Override
    public void modifyEmailSuccess() {
        // Saves and closes like bindEmailSuccess, but always shows the change message.
        saveEmail();
        Utils.ToastUtils("邮箱修改成功");
        finish();
    }

    private void saveEmail() {
        // Writes submittedEmail, which stays null if no submit happened on this screen.
        UserInforUtils.putUserEmail(this, submittedEmail);
    }

    @Override
    public Model createModel() {
        // An empty Model; the presenter builds its own request helpers.
        return new Model() {
        };
    }

    @Override
    public BindEmailView createView() {
        // The activity is its own view, so presenter callbacks land on the methods below.
        return this;
    }

    @Override
    public BindEmailPresenter createPresenter() {
        return new BindEmailPresenter();
    }

    @Override
    public void showToast(String message) {
        Utils.ToastUtils(message);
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
    public void showLoadFailMsg(Throwable errorMsg) {
        // Shows the throwable's message as-is, with no fixed fallback text.
        Utils.ToastUtils(errorMsg.getMessage());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the send button only if a code request or countdown was active.
        if (isGetCode) {
            isGetCode = false;
            binding.tvSendEmailCode.setText("获取验证码");
            binding.tvSendEmailCode.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.tvSendEmailCode.setEnabled(true);
        }
        if (timeCountUtils != null) {
            // Stops the ticks and runs the finish step directly, then drops the reference so the
            // next successful send builds a fresh timer.
            timeCountUtils.cancel();
            timeCountUtils.onFinish();
            timeCountUtils = null;
        }
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // Supplies this activity as the lifecycle owner.
        return this;
    }
}
