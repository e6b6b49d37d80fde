/*
 * Shows the desktop settings screen: two switches whose checked state is read from and saved
 * straight back to SPUtils preferences. The control switch is shown only when TVUtils reports a TV
 * device. initData loads nothing and no presenter is built, so all setup happens in initUI.
 */
package com.calnebex.devicemanage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.module.qdpdesktop.commom.utils.SPUtils;
import com.module.qdpdesktop.commom.utils.TVUtils;
import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivityDeviceSettingBinding;
import com.calnebex.view.BaseActivity;

public class DeviceSettingActivity extends BaseActivity {
    private ActivityDeviceSettingBinding binding;

    @Override
    public View getLayoutId() {
        binding = ActivityDeviceSettingBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        binding.getRoot().findViewById(R.id.device_setting_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = (TextView) binding.getRoot().findViewById(R.id.device_setting_head).findViewById(R.id.head_title);
        textView.setText(getResources().getString(R.string.device_desktop_setting));

        //全面屏
        boolean isFullScreen = SPUtils.getBoolean(this, "full_screen", false);
        // The checked state is set before the listener is attached, so restoring the saved value
        // does not write it back. "full_screen" defaults to false, and each toggle is saved at
        // once.
        binding.scFullScreen.setChecked(isFullScreen);
        binding.scFullScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.putBoolean(DeviceSettingActivity.this, "full_screen", isChecked);
            }
        });

        //控制开关TV端显示
        if (TVUtils.isRunOnTV(this)) {
            // On other devices this block is skipped: the row keeps its layout visibility, its
            // switch gets no listener, and "control_switch" is neither read nor written here. On a
            // TV it defaults to false.
            binding.rlControlSwitch.setVisibility(View.VISIBLE);
            binding.tvControlSwitch.setVisibility(View.VISIBLE);
            //控制开关
            boolean isControlSwitch = SPUtils.getBoolean(DeviceSettingActivity.this, "control_switch", false);
            binding.scControlSwitch.setChecked(isControlSwitch);
            binding.scControlSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SPUtils.putBoolean(DeviceSettingActivity.this, "control_switch", isChecked);
                }
            });
        }
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void showToast(String str) {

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

    /**
     * The presenter, view and model hooks return null; nothing in this screen calls them.
     */
    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public Model createModel() {
        return null;
    }
}
