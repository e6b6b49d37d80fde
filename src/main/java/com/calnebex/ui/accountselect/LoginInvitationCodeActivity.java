/*
 * Lets a user enter an invitation code, either during sign-in or later from an origin marked 879,
 * which the launcher passes as the LOGIN_COME_FROM extra. initData uses that origin to choose the
 * layout: the 879 origin hides the skip link and shows either the bind form or the code already
 * saved. Binding sends the trimmed code, the stored user id and the customer type to the
 * presenter. On success the code is saved locally and the screen leaves. Back from any origin
 * other than 879 clears the login data and returns to LoginActivity.
 */
package com.calnebex.ui.accountselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.CustomerTypeRequest;
import com.calnebex.databinding.ActivityLoginInvitationCodeBinding;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.setting.changephone.ChangePhoneActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import qiu.niorgai.StatusBarCompat;

/**
 * 填写邀请码
 */
public class LoginInvitationCodeActivity extends BaseActivity<AccountSelectModel, AccountSelectView, AccountSelectPresenter> implements AccountSelectView, View.OnClickListener {

    /**
     * Created in getLayoutId; every other method reaches the views through it.
     */
    private ActivityLoginInvitationCodeBinding binding;
    /**
     * Origin read from the intent, 0 when the extra is absent; only 879 changes layout, back and
     * success behaviour.
     */
    private int from;

    /**
     * The value given here becomes LOGIN_COME_FROM, which both initData and backActivity read.
     */
    public static void goLoginInvitationCode(Context context, int from) {
        Intent intent = new Intent(context, LoginInvitationCodeActivity.class);
        intent.putExtra("LOGIN_COME_FROM", from);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        binding = ActivityLoginInvitationCodeBinding.inflate(LayoutInflater.from(this));
        binding.setView(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        from = getIntent().getIntExtra("LOGIN_COME_FROM", 0);
        // Other origins keep the default layout, including the skip link that leads to
        // backActivity.
        if (from == 879) {
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvJump.setVisibility(View.GONE);
            String inviteCode = UserInforUtils.getInviteCode(this);
            // A locally saved code means one was already bound, so the field and button are hidden
            // and the code is shown read-only.
            if (TextUtils.isEmpty(inviteCode)) {
                binding.tvTips.setText("邀请码填写后不可修改");
                binding.tvBind.setText("绑定");
            } else {
                binding.tvBind.setVisibility(View.GONE);
                binding.tvTips.setText("您已填写邀请码");
                binding.llCode.setVisibility(View.GONE);
                binding.tvShowCode.setVisibility(View.VISIBLE);
                binding.tvShowCode.setText(inviteCode);
            }
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        QJUtils.setTextBold(binding.tvTitle);
        StatusBarCompat.setStatusBarColor(LoginInvitationCodeActivity.this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(LoginInvitationCodeActivity.this);
        binding.tvBind.setActivated(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_back: {
                // Origin 879 only closes this screen; any other origin logs out first and then
                // opens login.
                if (from == 879) {
                    finish();
                } else {
                    goLogin();
                }
                break;
            }
            case R.id.tv_jump: {
                backActivity();
                break;
            }
            case R.id.tv_bind: {
                goBindCode();
                break;
            }
        }
    }

    private void goBindCode() {
        if (presenter != null) {
            // Trimming makes " AB12 " send "AB12", and input of only spaces counts as empty.
            String code = binding.edCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toaster.show("请先填写邀请码");
                return;
            }
            // If the stored values are missing, user id 0 and customer type 1 go into the request.
            long userId = SPUtils.getLong(this, "SPUTILS_USER_ID", 0L);
            int customerType = SPUtils.getInt(this, "USER_CUSTOMER_TYPE", 1);
            CustomerTypeRequest customerTypeRequest = new CustomerTypeRequest(userId, customerType, code);
            showProgress();
            // With no presenter the click does nothing, and no progress is shown.
            presenter.setCustomerType(customerTypeRequest);
        }
    }

    @Override
    public void setTypeSuccess() {
        Toaster.show("邀请码填写成功");
        // Saves what the field holds at this moment, so this branch of initData shows it next
        // time.
        SPUtils.putString(this, "INVITE_CODE", binding.edCode.getText().toString().trim());
        // Matches the back button: origin 879 just closes, while any other origin continues on to
        // the phone or main screen.
        if (from != 879) {
            backActivity();
        } else {
            finish();
        }
    }

    //传递登出消息
    public void loginOut() {
        // Clears the stored token, user id and login info before the two bus events are posted.
        SPUtils.remove(this, "SPUTILS_TOKEN");
        SPUtils.remove(this, "SPUTILS_USER_ID");
        SPUtils.remove(this, "LOGIN_INFO");
        RxBus2.getInstance().post(new CloudEvent("logout"));
        RxBus2.getInstance().post(new Event(0));
    }

    private void goLogin() {
        loginOut();
        Intent intent = new Intent(this, LoginActivity.class);
        // Together these flags reuse an existing LoginActivity in the task and clear the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void backActivity() {
        // Reads the extra again instead of the field; both hold the same value.
        int comeFrom = getIntent().getIntExtra("LOGIN_COME_FROM", 0);
        int accountType = SPUtils.getInt(this, "ACCOUNT_TYPE", 0);
        //根据账号有无手机号判断是否需要换绑
        String userPhone = SPUtils.getString(this, "USER_PHONE", "");
        // Account type 3 with no stored phone must first go to ChangePhoneActivity, which gets
        // FROM_PAGE 1 and the original origin.
        if (accountType == 3 && TextUtils.isEmpty(userPhone)) {
            Intent intent = new Intent(this, ChangePhoneActivity.class);
            intent.putExtra("FROM_PAGE", 1);
            intent.putExtra("LOGIN_COME_FROM", comeFrom);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The main screen always gets origin 1, whatever the origin of this screen was.
            intent.putExtra("LOGIN_COME_FROM", 1);
            startActivity(intent);
            RxBus2.getInstance().post(new Event(200));
        }
        // Runs on both branches, so this screen never stays under the next one.
        finish();
    }

    @Override
    public AccountSelectModel createModel() {
        return new AccountSelectModelImp();
    }

    @Override
    public AccountSelectPresenter createPresenter() {
        return new AccountSelectPresenter();
    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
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
    public void showLoadFailMsg(Throwable error) {
        // Failures go only to ErrorCodeUtils; this method neither shows a toast nor hides the
        // progress layer.
        ErrorCodeUtils.getErrorCodeUtils(error);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public AccountSelectView createView() {
        return this;
    }

}
