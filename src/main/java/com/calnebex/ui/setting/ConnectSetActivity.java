/*
 * Connection settings screen with three switches (camera, microphone and remote control), each
 * mirrored through SPUtils under the keys open_video, open_audio and control_switch. initUI reads
 * the stored values, which default to false, and sets the switches before attaching listeners, so
 * restoring the state triggers no permission request. Turning camera or microphone on asks for the
 * runtime permission through DkPermissionsUtils. It stores true only on success; on failure it
 * unchecks the switch and stores false. The MVP factory methods return null and the view callbacks
 * are empty, so the screen has no presenter.
 */
package com.calnebex.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.module.qdpdesktop.commom.utils.DkPermissionsUtils;
import com.calnebex.utils.SPUtils;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivityConnectSetBinding;
import com.calnebex.view.BaseActivity;

public class ConnectSetActivity extends BaseActivity {
    private ActivityConnectSetBinding binding;

    @Override
    public View getLayoutId() {
        binding = ActivityConnectSetBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The header is an included layout; its back button closes the screen and its title is set
        // in code.
        View headView = binding.getRoot().findViewById(R.id.connect_set_head);
        View backBtn = headView.findViewById(R.id.img_head_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView title = headView.findViewById(R.id.head_title);
        title.setText("连接设置");

        // With false defaults, a switch that was never set shows as off.
        boolean cameraSwitch = SPUtils.getBoolean(this, "open_video", false);
        boolean micSwitch = SPUtils.getBoolean(this, "open_audio", false);
        boolean controlSwitch = SPUtils.getBoolean(this, "control_switch", false);
        binding.cameraOpen.setChecked(cameraSwitch);
        binding.microOpen.setChecked(micSwitch);
        binding.controlOpen.setChecked(controlSwitch);

        // Attached after setChecked above, so loading the stored state does not fire this
        // listener.
        binding.cameraOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The stored value changes only when the permission result arrives; until then the
                // switch shows on while the preference keeps its previous value.
                DkPermissionsUtils.cameraPermissions(ConnectSetActivity.this, new DkPermissionsUtils.Result() {
                    @Override
                    public void success() {
                        SPUtils.putBoolean(ConnectSetActivity.this, "open_video", true);
                    }

                    @Override
                    public void fail() {
                        // setChecked(false) fires this listener again with isChecked false, which
                        // also writes false through the else branch.
                        binding.cameraOpen.setChecked(false);
                        SPUtils.putBoolean(ConnectSetActivity.this, "open_video", false);
                        Toaster.show("请前往系统设置界面授权相应权限");
                    }
                });
            } else {
                // Switching off needs no permission check and just stores false.
                SPUtils.putBoolean(ConnectSetActivity.this, "open_video", false);
            }

        });

        // Same flow as the camera switch, using the microphone permission and the open_audio key.
        binding.microOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                DkPermissionsUtils.microPermissions(ConnectSetActivity.this, new DkPermissionsUtils.Result() {
                    @Override
                    public void success() {
                        SPUtils.putBoolean(ConnectSetActivity.this, "open_audio", true);
                    }

                    @Override
                    public void fail() {
                        binding.microOpen.setChecked(false);
                        SPUtils.putBoolean(ConnectSetActivity.this, "open_audio", false);
                        Toaster.show("请前往系统设置界面授权相应权限");
                    }
                });
            } else {
                SPUtils.putBoolean(ConnectSetActivity.this, "open_audio", false);
            }

        });

        // The remote-control switch needs no permission and stores its state directly on every
        // change.
        binding.controlOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.putBoolean(ConnectSetActivity.this, "control_switch", isChecked);
            }
        });

    }

    @Override
    public LifecycleOwner createLifecycle() {
        // Returns null for the lifecycle owner, unlike SettingActivity, which returns itself.
        return null;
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
