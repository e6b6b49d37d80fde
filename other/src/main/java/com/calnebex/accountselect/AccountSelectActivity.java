/*
 * Lets the user pick a personal or enterprise account type and sends them on to the next screen.
 * Tapping a card highlights it and records selectType. The pass button then takes one of two
 * paths. For a personal account it sends a customer-type request through the presenter, whose
 * success callback setTypeSuccess stores the type and opens the invitation-code screen. For an
 * enterprise account it opens the enterprise account screen directly. The back control clears the
 * stored session and returns to login, and the from value read from the launch intent is passed to
 * whichever screen comes next.
 */
package com.calnebex.accountselect;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.bean.CustomerTypeRequest;
import com.calnebex.databinding.ActivityAccountSelectBinding;
import com.calnebex.login.LoginActivity;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class AccountSelectActivity extends BaseActivity<AccountSelectModel, AccountSelectView, AccountSelectPresenter>
        implements AccountSelectView, View.OnClickListener {

    /**
     * Set in getLayoutId and null until then, so initUI, selectAccountType and onClick can reach
     * their views only after inflation.
     */
    private ActivityAccountSelectBinding binding;
    /**
     * Origin code taken from the launch intent; this screen only passes it on to the next one.
     */
    private int from;
    /**
     * -1 means nothing is chosen yet, 1 means personal and 2 means enterprise; the pass button
     * does nothing while this stays -1.
     */
    private int selectType = -1;

    @Override
    public View getLayoutId() {
        binding = ActivityAccountSelectBinding.inflate(LayoutInflater.from(this));
        // Gives the binding this activity as its view variable so the layout can reach it.
        binding.setView(this);
        return binding.getRoot();
    }

    /**
     * Starts this screen from any Context and stores from under the same extra key that initData
     * reads.
     */
    public static void goAccountSelect(Context activity, int from) {
        Intent intent = new Intent(activity, AccountSelectActivity.class);
        intent.putExtra("LOGIN_COME_FROM", from);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Falls back to 0 when the launcher left out the extra.
        from = getIntent().getIntExtra("LOGIN_COME_FROM", 0);
    }

    @Override
    public void initUI() {
        Utils.setTextBold(binding.tvTitle);
        Utils.setTextBold(binding.tvPerson);
        Utils.setTextBold(binding.tvEnterprise);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_d9f5f8));
        StatusBarCompat.changeToLightStatusBar(this);
    }

    /**
     * Resets both cards to the plain background and hides both check marks before highlighting rl
     * and showing iv, so only one card looks selected at a time; it also enables and activates the
     * pass button, and nothing here turns the button off again.
     */
    private void selectAccountType(RelativeLayout rl, ImageView iv) {
        binding.rlSelectEnterprise.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_12_fff));
        binding.rlSelectPerson.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_12_fff));
        binding.ivSelectEnterprise.setVisibility(View.GONE);
        binding.ivSelectPerson.setVisibility(View.GONE);
        rl.setBackground(getResources().getDrawable(R.drawable.shape_ecfffa_gradient_ffffff_str));
        iv.setVisibility(View.VISIBLE);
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
    public AccountSelectView createView() {
        return this;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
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
    public void showLoadFailMsg(Throwable e) {
        ErrorCodeUtils.getErrorCodeUtils(e);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_back:
                goLogin();
                break;
            case R.id.rl_select_enterprise:
                selectAccountType(binding.rlSelectEnterprise, binding.ivSelectEnterprise);
                // For example, tapping enterprise and then person leaves selectType at 1 with only
                // the person card marked.
                selectType = 2;
                break;
            case R.id.rl_select_person:
                selectAccountType(binding.rlSelectPerson, binding.ivSelectPerson);
                selectType = 1;
                break;
            case R.id.tv_select_pass:
                if (selectType != -1) {

                    if (selectType == 1) {
                        // With no presenter the tap is ignored and no progress is shown.
                        if (presenter != null) {
                            // Reads the stored user id, which is 0 if none was saved, and sends it
                            // with type 1.
                            long userId = SPUtils.getLong(this, "SPUTILS_USER_ID", 0L);

                            CustomerTypeRequest customerTypeRequest = new CustomerTypeRequest(userId, 1);
                            // Progress is shown before the call, and the presenter hides it on
                            // both its success and error paths.
                            showProgress();
                            presenter.setCustomerType(customerTypeRequest);
                        }
                    } else {
                        // The enterprise choice makes no request here; it forwards from and closes
                        // this screen.
                        EnterAccountActivity.goEnterAccount(this, from);
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * Removes the token, user id and login info entries, then posts a logout CloudEvent and an
     * Event carrying 0 on the shared bus for any subscribers.
     */
    public void loginOut() {
        SPUtils.remove(this, "SPUTILS_TOKEN");
        SPUtils.remove(this, "SPUTILS_USER_ID");
        SPUtils.remove(this, "LOGIN_INFO");
        RxBus2.getInstance().post(new CloudEvent("logout"));
        RxBus2.getInstance().post(new Event(0));
    }

    private void goLogin() {
        loginOut();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a LoginActivity already in the task and drops
        // the activities above it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void setTypeSuccess() {
        SPUtils.putInt(this, "USER_CUSTOMER_TYPE", 1);
        LoginInvitationCodeActivity.goLoginInvitationCode(this, from);
        finish();
    }
}
