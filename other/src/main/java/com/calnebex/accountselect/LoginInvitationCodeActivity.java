/*
 * Lets the user enter an invitation code and submits it through the presenter as a customer type
 * request, in two modes chosen by the LOGIN_COME_FROM extra. With 879 (the personal-center
 * invitation entry), the skip button is hidden and a code already saved is shown read-only. In
 * that mode, success or the back button just closes the screen. With any other value, back logs
 * the user out and returns to LoginActivity, while skip or a successful bind runs backActivity to
 * go to the origin screen, phone binding or the main screen. The from field, read once in
 * initData, is what onClick and setTypeSuccess branch on.
 */
package com.calnebex.accountselect;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.activitiespackage.ActivitiesPackageActivity;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.bean.CustomerTypeRequest;
import com.calnebex.databinding.ActivityLoginInvitationCodeBinding;
import com.calnebex.login.LoginActivity;
import com.calnebex.product.purchase.ProductPurchaseActivity;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.setting.changephone.ChangePhoneActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class LoginInvitationCodeActivity extends BaseActivity<AccountSelectModel, AccountSelectView,
        AccountSelectPresenter> implements View.OnClickListener, AccountSelectView {
    private ActivityLoginInvitationCodeBinding binding;
    /**
     * Origin code read in initData; it is 0 when the extra is missing, which selects the
     * login-flow behaviour.
     */
    private int from;

    @Override
    public View getLayoutId() {
        binding = ActivityLoginInvitationCodeBinding.inflate(LayoutInflater.from(this));
        binding.setView(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        from = getIntent().getIntExtra("LOGIN_COME_FROM", 0);//登陆页跳转时传递该值，0
        if (from == 879) {//个人中心邀请界面
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvJump.setVisibility(View.GONE);
            //判断Sp中是否存在邀请码
            String code = UserInforUtils.getInviteCode(this);
            // An empty or missing saved code keeps the input and the bind button. A saved code
            // hides both and shows the code instead, so it cannot be submitted again from here.
            if (TextUtils.isEmpty(code)) {//没有邀请码
                binding.tvTips.setText("邀请码填写后不可修改");
                binding.tvBind.setText("绑定");
            } else {//已有邀请码
                binding.tvBind.setVisibility(View.GONE);
                binding.tvTips.setText("您已填写邀请码");
                binding.llCode.setVisibility(View.GONE);
                binding.tvShowCode.setVisibility(View.VISIBLE);
                binding.tvShowCode.setText(code);
            }
        }
    }

    @Override
    public void initUI() {
        Utils.setTextBold(binding.tvTitle);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);//把状态栏字体颜色改成深色
        binding.tvBind.setActivated(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind://绑定邀请码
                goBindCode();
                break;
            case R.id.tv_jump:
                backActivity();
                break;

            case R.id.img_head_back:
                // Back depends on the mode: in the personal-center mode it only closes this
                // screen; otherwise it ends the session through goLogin.
                if (from == 879) {//个人中心邀请
                    finish();
                } else {
                    goLogin();
                }
                break;

        }
    }

    private void goBindCode() {
        if (presenter == null) return;
        // Trimmed before the empty check, so input made only of spaces is rejected with a toast.
        String code = binding.edCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Utils.ToastUtils("请先填写邀请码");
            return;
        }

        long id = SPUtils.getLong(this, "SPUTILS_USER_ID", 0);
        // Reuses the customer type saved earlier, e.g. 2 after EnterAccountActivity succeeded, and
        // defaults to 1 when none is stored; the request carries the code instead of enterprise
        // details.
        int typeId = SPUtils.getInt(this, "USER_CUSTOMER_TYPE", 1);
        CustomerTypeRequest typeRequest = new CustomerTypeRequest(id, typeId, code);
        showProgress();
        presenter.setCustomerType(typeRequest);
    }

    @Override
    public void setTypeSuccess() {
        Utils.ToastUtils("邀请码填写成功");
        //将邀请码保存在sp中
        SPUtils.putString(this, "INVITE_CODE", binding.edCode.getText().toString().trim());
        if (from != 879) {
            backActivity();
        } else {//个人中心填写邀请码之后
            finish();
        }
    }


    /**
     * 跳转登陆页之前，退出登陆
     */
    public void loginOut() {
        // The stored token, user id and login info are removed before the two bus events are
        // posted.
        SPUtils.remove(this, "SPUTILS_TOKEN");
        SPUtils.remove(this, "SPUTILS_USER_ID");
        SPUtils.remove(this, "LOGIN_INFO");
        //退出登陆，通知更新左侧侧滑页面
        RxBus2.getInstance().post(new CloudEvent("logout"));
        RxBus2.getInstance().post(new Event(0));
    }


    /**
     * 填写邀请码之前，可返回登陆页
     */
    private void goLogin() {
        loginOut();//退出登陆
        Intent intent = new Intent(this, LoginActivity.class);
        // goLogin does not call finish; with CLEAR_TOP, this screen is removed only if a
        // LoginActivity instance is already below it in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 跳转填写邀请码的页面
     */
    public static void goLoginInvitationCode(Context context, int loginComeFrom) {
        Intent intent = new Intent(context, LoginInvitationCodeActivity.class);
        intent.putExtra("LOGIN_COME_FROM", loginComeFrom);
        context.startActivity(intent);
    }

    /**
     * 填写完邀请码，跳转到来源页面或首页
     * 若未绑定手机号，跳转到绑定手机号页面
     */
    private void backActivity() {
        // Routes the same way as EnterAccountActivity.backActivity: origins 2 and 3 return to
        // their screens, other values go to MainActivity, and account type 3 with no stored phone
        // goes to phone binding first. It is reached from skip and from a successful bind outside
        // the personal-center mode.
        int mJumpCode = getIntent().getIntExtra("LOGIN_COME_FROM", 0);
        int account_type = SPUtils.getInt(this, "ACCOUNT_TYPE", 0);
        String account_phone = SPUtils.getString(this, "USER_PHONE", "");
        //账号类型为3且没有手机号时，先绑定手机号
        if (account_type == 3 && TextUtils.isEmpty(account_phone)) {
            Intent intent = new Intent(this, ChangePhoneActivity.class);
            intent.putExtra("FROM_PAGE", 1);
            intent.putExtra("LOGIN_COME_FROM", mJumpCode);//进入界面的code码，如果不为零，则需要从绑定手机号页面跳到该跳转的界面
            startActivity(intent);
        } else {
            Intent intent;
            if (mJumpCode == 2) {
                intent = new Intent(this, ActivitiesPackageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (mJumpCode == 3) {
                intent = new Intent(this, ProductPurchaseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            intent.putExtra("LOGIN_COME_FROM", 1);
            startActivity(intent);
            RxBus2.getInstance().post(new Event(200));
        }
        // Closes this screen on every branch.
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
    public void showToast(String msg) {
        Utils.ToastUtils(msg);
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
    public void showLoadFailMsg(Throwable throwable) {
        ErrorCodeUtils.getErrorCodeUtils(throwable);
    }

    @Override
    public AccountSelectView createView() {
        return this;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }
}
