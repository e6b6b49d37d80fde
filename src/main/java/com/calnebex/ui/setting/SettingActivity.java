/*
 * Main settings screen. A notification switch mirrors the system notification permission, and a
 * second switch is stored under SP_DYNAMIC_SWITCH, defaulting to true. Rows open the about page,
 * account security, connection settings, desktop settings, and two agreement documents shown in
 * WebViewActivity. initUI sets up the header; initData reads the current state and attaches every
 * listener. onResume re-reads the notification permission so the switch follows changes made in
 * system settings. There is no presenter: the MVP factories return null apart from
 * createLifecycle.
 */
package com.calnebex.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.utils.SPUtils;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.databinding.ActivitySettingBinding;
import com.calnebex.ui.notification.NotificationUtils;
import com.calnebex.ui.paymanage.WebViewActivity;
import com.calnebex.ui.setting.shutdown.DesktopSetActivity;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.view.BaseActivity;

public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding binding;

    @Override
    public View getLayoutId() {
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The dynamic switch defaults to true, so a fresh install shows it on.
        boolean dynamicSwitch = SPUtils.getBoolean(this, "SP_DYNAMIC_SWITCH", true);
        // The notification switch has no stored value; it always reflects whether the permission
        // is currently granted.
        boolean noticeEnable = NotificationUtils.INSTANCE.hasNotificationPermission();
        binding.noticeOpen.setChecked(noticeEnable);
        binding.dynamicOpen.setChecked(dynamicSwitch);


        // Turning on requests the permission only if it is missing. Turning off cannot revoke it
        // in-app, so it opens the system notification settings, and only while the permission is
        // granted. These checks matter because onResume's setChecked also fires this listener.
        // When the switch is merely synced to the real state, the guards find nothing to do.
        binding.noticeOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!NotificationUtils.INSTANCE.hasNotificationPermission()) {
                    NotificationUtils.INSTANCE.requestNotificationPermission(this, null, new PermissionsUtils.Result() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail(boolean isPermissionDenied) {
                            // A refused request flips the switch back. That re-enters the listener
                            // with isChecked false, and because the permission is still missing
                            // the else branch does nothing.
                            binding.noticeOpen.setChecked(false);
                        }
                    });
                }
            } else {
                if (NotificationUtils.INSTANCE.hasNotificationPermission()) {
                    NotificationUtils.INSTANCE.startNotificationSettings(this);
                }
            }

        });

        // Unlike the notification switch, this one only persists its state.
        binding.dynamicOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.putBoolean(this, "SP_DYNAMIC_SWITCH", isChecked);
        });

        binding.rlAboutUs.setOnClickListener(v -> {
            startActivity(new Intent(this, AboutUsActivity.class));
        });

        binding.rlAccountSecurity.setOnClickListener(v -> {
            startActivity(new Intent(this, AccountSecurityActivity.class));
        });

        binding.rlUserAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            // The document URL is the server base from Api.server() plus a fixed path, passed with
            // a page title as the extras data_url and data_title.
            intent.putExtra("data_url", Api.server() + "/doc/publicCloud/user-agreement-2.0.html");
            intent.putExtra("data_title", "示例云用户服务协议");
            startActivity(intent);
        });

        binding.rlPrivacyAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            // Same extras as the user agreement, pointing at the privacy policy page.
            intent.putExtra("data_url", Api.server() + "/doc/publicCloud/privacy-policy-phone.html");
            intent.putExtra("data_title", "隐私协议");
            startActivity(intent);
        });

        binding.rlConnectSet.setOnClickListener(v -> {
            startActivity(new Intent(this, ConnectSetActivity.class));

        });

        binding.rlDesktopSet.setOnClickListener(v -> {
            startActivity(new Intent(this, DesktopSetActivity.class));

        });
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        View headView = binding.getRoot().findViewById(R.id.setting_head);
        View backBtn = headView.findViewById(R.id.img_head_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView title = headView.findViewById(R.id.head_title);
        title.setText("设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the switch after returning from system settings or the permission dialog; if
        // the value changes, the listener fires, and the permission guards there make it a no-op.
        boolean noticeEnable = NotificationUtils.INSTANCE.hasNotificationPermission();
        binding.noticeOpen.setChecked(noticeEnable);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // Returns this activity as its own lifecycle owner.
        return this;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showToast(String msg) {

    }
}
