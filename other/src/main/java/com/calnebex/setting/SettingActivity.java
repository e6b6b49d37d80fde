/*
 * Settings hub screen that sets up a back button and title, then opens another screen from each
 * row. About, account security, connection settings and desktop settings open directly. The user
 * agreement and privacy policy open in WebViewActivity, with a URL and a title passed as extras.
 * No presenter, view or model is created, and the activity returns itself as its lifecycle owner.
 */
package com.calnebex.setting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivitySettingBinding;
import com.calnebex.setting.shutdown.DesktopSetActivity;
import com.calnebex.view.BaseActivity;
import com.calnebex.webview.WebViewActivity;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;

    @Override
    public void initData() {
        // Click handlers are set on binding, which getLayoutId must have inflated before initData
        // runs, or binding is still null here.
        binding.rlAboutUs.setOnClickListener(v -> {
            Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
            startActivity(intent);
        });

        binding.rlAccountSecurity.setOnClickListener(v -> {
            Intent intent = new Intent(SettingActivity.this, AccountSecurityActivity.class);
            startActivity(intent);
        });

        // Both agreement rows open the same web screen and differ only in the data_url and
        // data_title extras it receives.
        binding.rlUserAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
            intent.putExtra("data_url", "https://oss.example/doc/publicCloud/user-agreement-2.0.html");
            intent.putExtra("data_title", "示例云用户服务协议");
            startActivity(intent);
        });

        binding.rlPrivacyAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
            intent.putExtra("data_url", "https://oss.example/doc/publicCloud/privacy-policy-phone.html");
            intent.putExtra("data_title", "隐私协议");
            startActivity(intent);
        });

        // Connection settings and desktop settings open their own screens with no extras.
        binding.rlConnectSet.setOnClickListener(v -> {
            Intent intent = new Intent(SettingActivity.this, ConnectSetActivity.class);
            startActivity(intent);
        });

        binding.rlDesktopSet.setOnClickListener(v -> {
            Intent intent = new Intent(SettingActivity.this, DesktopSetActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public View getLayoutId() {
        // Inflation happens here rather than in initUI, because both initData and initUI read
        // binding.
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        binding.getRoot().findViewById(R.id.setting_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = binding.getRoot().findViewById(R.id.setting_head).findViewById(R.id.head_title);
        title.setText("设置");

    }


    /**
     * Presenter, view and model stay null, so the empty progress and toast hooks below are never
     * driven by a presenter.
     */
    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    /**
     * Unlike the other factory methods, this one returns the activity itself as the lifecycle
     * owner.
     */
    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void showLoadFailMsg(Throwable t) {

    }
}
