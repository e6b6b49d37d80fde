/*
 * Connection settings screen with three switches (camera, microphone and a control option), each
 * saved as a boolean preference that defaults to false. Camera and microphone store true only
 * after the matching permission request reports success. On failure the switch is turned back off
 * and the user is asked to grant the permission in system settings. The control switch stores its
 * state directly, and no presenter, view, model or lifecycle owner is created.
 */
package com.calnebex.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.module.qdpdesktop.commom.utils.DkPermissionsUtils;
import com.module.qdpdesktop.commom.utils.SPUtils;
import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.baselibrary.utils.QJToastUtils;
import com.calnebex.databinding.ActivityConnectSetBinding;
import com.calnebex.view.BaseActivity;

public class ConnectSetActivity extends BaseActivity {
    private ActivityConnectSetBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public View getLayoutId() {
        // Inflates the view binding here, so initUI can use binding only after getLayoutId has
        // run.
        binding = ActivityConnectSetBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // The back arrow and title sit in a header found by id, so they are looked up through
        // findViewById instead of the binding.
        binding.getRoot().findViewById(R.id.connect_set_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = binding.getRoot().findViewById(R.id.connect_set_head).findViewById(R.id.head_title);
        title.setText("连接设置");

        // Each switch starts from its stored preference, which is false when it was never saved.
        boolean cameraOpen = SPUtils.getBoolean(this,"open_video", false);
        boolean microOpen = SPUtils.getBoolean(this,"open_audio", false);
        boolean controlOpen = SPUtils.getBoolean(this, "control_switch", false);
        // Restoring the states before the listeners are attached keeps each opening of the screen
        // from re-running permission requests or rewriting preferences.
        binding.cameraOpen.setChecked(cameraOpen);
        binding.microOpen.setChecked(microOpen);
        binding.controlOpen.setChecked(controlOpen);

        binding.cameraOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the camera on stores nothing until the permission result arrives; true
                // is written only in success.
                if (isChecked) {
                    //1、获取相机权限
                    DkPermissionsUtils.cameraPermissions(ConnectSetActivity.this, new DkPermissionsUtils.Result() {
                        @Override
                        public void success() {
                            SPUtils.putBoolean(ConnectSetActivity.this, "open_video", true);
                        }

                        @Override
                        public void fail() {
                            // setChecked(false) fires this listener again with isChecked false,
                            // and its else branch also stores false, so the preference ends up
                            // false either way.
                            binding.cameraOpen.setChecked(false);
                            SPUtils.putBoolean(ConnectSetActivity.this, "open_video", false);
                            QJToastUtils.showToast("请前往系统设置界面授权相应权限");
                        }
                    });
                } else {
                    SPUtils.putBoolean(ConnectSetActivity.this, "open_video", false);
                }
            }

        });

        binding.microOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same flow as the camera switch, using the microphone permission and the
                // open_audio key.
                if (isChecked) {
                    //2、麦克风权限
                    DkPermissionsUtils.microPermissions(ConnectSetActivity.this, new DkPermissionsUtils.Result() {
                        @Override
                        public void success() {
                            SPUtils.putBoolean(ConnectSetActivity.this, "open_audio", true);
                        }

                        @Override
                        public void fail() {
                            binding.microOpen.setChecked(false);
                            SPUtils.putBoolean(ConnectSetActivity.this, "open_audio", false);
                            QJToastUtils.showToast("请前往系统设置界面授权相应权限");
                        }
                    });
                } else {
                    SPUtils.putBoolean(ConnectSetActivity.this, "open_audio", false);
                }
            }
        });

        binding.controlOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The control switch needs no permission, so its state is stored directly for both
                // on and off.
                SPUtils.putBoolean(ConnectSetActivity.this, "control_switch", isChecked);

            }
        });
    }

    /**
     * The factory methods below return null and the progress and toast hooks are empty, so this
     * screen's messages go through QJToastUtils instead.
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
    public LifecycleOwner createLifecycle() {
        return null;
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
