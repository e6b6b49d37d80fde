/*
 * Shows a settings screen with a back-arrow header and two switches whose states persist through
 * SPUtils under the keys "full_screen" and "control_switch". Each switch starts from its stored
 * value, or false when nothing is stored, and writes each toggle straight back, so no save step
 * exists. The control switch row and its label are made visible, seeded and wired only when
 * TVUtils.isRunOnTV reports a TV device. No presenter, model or view object is supplied.
 */
package com.calnebex.ui.devicemanage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.utils.SPUtils;
import com.module.qdpdesktop.commom.utils.TVUtils;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivityDeviceSettingBinding;
import com.calnebex.view.BaseActivity;

public class DeviceSettingActivity extends BaseActivity {
    private ActivityDeviceSettingBinding binding;
    @Override
    public View getLayoutId() {
        // initUI uses binding without a null check, so it relies on this method having run first.
        binding = ActivityDeviceSettingBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The header is an included layout, so the back arrow and title are found through it
        // rather than through the binding; the back arrow just closes the screen.
        binding.getRoot().findViewById(R.id.device_setting_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) binding.getRoot().findViewById(R.id.device_setting_head).findViewById(R.id.head_title)).setText(getResources().getString(R.string.device_desktop_setting));

        // Shared false default for both switches when their keys have never been stored.
        Boolean fullSwitchFlags = false;
        boolean full_flags = SPUtils.getBoolean(this, "full_screen", fullSwitchFlags);
        binding.scFullScreen.setChecked(full_flags);
        // The listener is attached after setChecked, so seeding the switch from storage does not
        // write the same value back.
        binding.scFullScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.putBoolean(DeviceSettingActivity.this, "full_screen", isChecked);
            }
        });

        if (TVUtils.isRunOnTV(this)) {
            binding.rlControlSwitch.setVisibility(View.VISIBLE);
            binding.tvControlSwitch.setVisibility(View.VISIBLE);
            boolean control_flags = SPUtils.getBoolean(this, "control_switch", fullSwitchFlags);
            binding.scControlSwitch.setChecked(control_flags);
            binding.scControlSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SPUtils.putBoolean(DeviceSettingActivity.this, "control_switch", isChecked);
                }
            });
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void showLoadFailMsg(Throwable t) {

    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity itself is returned as lifecycle owner even though no presenter is created.
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

}
