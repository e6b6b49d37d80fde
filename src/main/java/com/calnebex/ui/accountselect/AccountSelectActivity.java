/*
 * Lets a signed-in user pick a personal or an enterprise account type before continuing. Tapping a
 * card records the choice in selectType and enables the continue button. Continue then either
 * submits the personal type through the presenter or opens EnterAccountActivity to collect
 * enterprise details. The presenter's success callback stores the type locally and moves on to the
 * invitation-code screen. The back button clears the stored session and returns to login, and the
 * LOGIN_COME_FROM value received at launch is forwarded to whichever screen comes next.
 */
package com.calnebex.ui.accountselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.CustomerTypeRequest;
import com.calnebex.databinding.ActivityAccountSelectBinding;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.view.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class AccountSelectActivity extends BaseActivity<AccountSelectModel, AccountSelectView, AccountSelectPresenter> implements AccountSelectView, View.OnClickListener {


    private ActivityAccountSelectBinding binding;
    /**
     * -1 means no card has been chosen yet; 1 is the personal card and 2 the enterprise card, both
     * set in onClick.
     */
    private int selectType = -1;
    /**
     * Launch origin read in initData, defaulting to 0 when the extra is absent, and passed on
     * unchanged to the next screen.
     */
    private int from;

    /**
     * Static starter; callers pass the origin value that this screen later forwards.
     */
    public static void goAccountSelect(Context context, int from) {
        Intent intent = new Intent(context, AccountSelectActivity.class);
        intent.putExtra("LOGIN_COME_FROM", from);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        binding = ActivityAccountSelectBinding.inflate(LayoutInflater.from(this));
        binding.setView(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        from = getIntent().getIntExtra("LOGIN_COME_FROM", 0);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        QJUtils.setTextBold(binding.tvTitle);
        QJUtils.setTextBold(binding.tvPerson);
        QJUtils.setTextBold(binding.tvEnterprise);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);
    }

    /**
     * Resets both cards to the plain background with their check icons hidden, then highlights
     * only the given card and icon, so exactly one looks selected. The continue button is enabled
     * here and nothing in this class disables it again, which is why onClick still checks
     * selectType.
     */
    private void selectAccountType(RelativeLayout relativeLayout, ImageView imageView) {
        binding.rlSelectEnterprise.setBackgroundResource(R.drawable.shape_rectangle_12_fff);
        binding.rlSelectPerson.setBackgroundResource(R.drawable.shape_rectangle_12_fff);
        binding.ivSelectEnterprise.setVisibility(View.GONE);
        binding.ivSelectPerson.setVisibility(View.GONE);
        relativeLayout.setBackgroundResource(R.drawable.shape_ecfffa_gradient_ffffff_str);
        imageView.setVisibility(View.VISIBLE);
        binding.tvSelectPass.setEnabled(true);
        binding.tvSelectPass.setActivated(true);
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
    public void showToast(String string) {
        Toaster.show(string);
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
        // Error reporting is delegated to ErrorCodeUtils; the presenter hides the loading layer
        // itself after calling this.
        ErrorCodeUtils.getErrorCodeUtils(throwable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_back:
                goLogin();
                break;
            case R.id.tv_select_pass:
                // Continue does nothing until a card has been picked.
                if (selectType != -1) {
                    if (selectType == 1) {
                        if (presenter != null) {
                            // The stored user id falls back to 0 when absent, and the request is
                            // built with customer type 1 for the personal account.
                            long userId = SPUtils.getLong(this, "SPUTILS_USER_ID", 0L);
                            CustomerTypeRequest request = new CustomerTypeRequest(userId, 1);
                            // The loading layer is shown before the call; the presenter hides it
                            // in both its result path and its error path.
                            showProgress();
                            presenter.setCustomerType(request);
                        }
                    } else {
                        // The enterprise type is not sent from here; this screen finishes and
                        // EnterAccountActivity collects the details and submits them.
                        EnterAccountActivity.goEnterAccount(this, from);
                        finish();
                    }
                }
                break;
            case R.id.rl_select_person:
                // The person card sets 1 and the enterprise card sets 2; continue branches on this
                // value.
                selectAccountType(binding.rlSelectPerson, binding.ivSelectPerson);
                selectType = 1;
                break;
            case R.id.rl_select_enterprise:
                selectAccountType(binding.rlSelectEnterprise, binding.ivSelectEnterprise);
                selectType = 2;
                break;

            default:
                break;
        }
    }

    /**
     * Removes the stored token, user id and login info, then posts a logout CloudEvent and an
     * Event with code 0 on the shared bus for its subscribers.
     */
    public void loginOut() {
        SPUtils.remove(this, "SPUTILS_TOKEN");
        SPUtils.remove(this, "SPUTILS_USER_ID");
        SPUtils.remove(this, "LOGIN_INFO");
        RxBus2.getInstance().post(new CloudEvent("logout"));
        RxBus2.getInstance().post(new Event(0));
    }

    private void goLogin() {
        this.loginOut();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity on the back stack and drops
        // the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void setTypeSuccess() {
        // Records the personal type 1 before leaving, so later reads of USER_CUSTOMER_TYPE see it.
        SPUtils.putInt(this, "USER_CUSTOMER_TYPE", 1);
        LoginInvitationCodeActivity.goLoginInvitationCode(this, from);
        finish();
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
