/*
 * Runs one edit form in three modes chosen by the DEVICE_CHANGE_TYPE extra: desktop rename,
 * data-disk rename, or desktop password change for any other type string. initUI sets title, hint,
 * rule text, length filter and counter for the mode, and the submit button validates the input
 * with PhoneUtils before handing it to DeviceChangePresenterImp. On a code-200 reply the presenter
 * calls resetNameSuccess, updateDiskMsg or resetPasswordSuccess, which set RESULT_OK, with the new
 * name for renames, and finish. showToast and showLoadFailMsg re-enable the button so the user can
 * retry.
 */
package com.calnebex.ui.devicemanage.devicechange;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.calnebex.R;
import com.calnebex.bean.Result;
import com.calnebex.databinding.ActivityDeviceChangeBinding;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.view.BaseActivity;

public class DeviceChangeActivity extends BaseActivity<DeviceChangeModel, DeviceChangeView, DeviceChangePresenterImp> implements DeviceChangeView {
    /**
     * Intent extra keys; DEVICE_CHANGE_TYPE carries DEVICE_CHANGE_TYPE_NAME, DISK_CHANGE_TYPE_NAME
     * or, for the password form, any other string such as DEVICE_CHANGE_TYPE_PASS.
     */
    public static final String DEVICE_CHANGE_TYPE = "DEVICE_CHANGE_TYPE";

    public static final String DEVICE_CHANGE_TYPE_NAME = "DEVICE_CHANGE_TYPE_NAME";
    public static final String DEVICE_CHANGE_TYPE_PASS = "DEVICE_CHANGE_TYPE_PASS";

    public static final String DEVICE_VIRTUAL_ID = "DEVICE_VIRTUAL_ID";
    public static final String DEVICE_NAME = "DEVICE_NAME";

    public static final String DISK_CHANGE_TYPE_NAME = "DISK_CHANGE_TYPE_NAME";
    public static final String DISK_ID = "DISK_ID";
    public static final String DISK_NAME = "DISK_NAME";

    private ActivityDeviceChangeBinding binding;
    /**
     * Target ids read from extras in initUI; a missing extra yields 0, which is passed to the
     * presenter unchanged.
     */
    private long virtualId;
    private long diskId;
    private String formType;
    @Override
    public View getLayoutId() {
        binding = ActivityDeviceChangeBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        formType = getIntent().getStringExtra(DEVICE_CHANGE_TYPE);
        virtualId = getIntent().getLongExtra(DEVICE_VIRTUAL_ID, 0);
        diskId = getIntent().getLongExtra(DISK_ID, 0);

        binding.getRoot().findViewById(R.id.device_manage_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headName = binding.getRoot().findViewById(R.id.device_manage_head).findViewById(R.id.head_title);

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single input field serves every mode, so this text is treated as a name or a
                // password depending on formType.
                String name = binding.etDeviceChange.getText().toString();
                if (formType.equals(DEVICE_CHANGE_TYPE_NAME)) {
                    if (TextUtils.isEmpty(name)) {
                        Toaster.show("桌面名称不能为空");
                        return;
                    }
                    if (!PhoneUtils.checkDeviceName(name)) {
                        Toaster.show("支持中英文数字，长度不超过15个字符");
                        return;
                    }
                    // Disabling the button before the request stops double submission; showToast
                    // or showLoadFailMsg re-enable it, while success finishes the activity.
                    binding.tvRegister.setEnabled(false);
                    showProgress();
                    presenter.resetVirtualName(name, virtualId);
                } else if (formType.equals(DISK_CHANGE_TYPE_NAME)) {
                    if (TextUtils.isEmpty(name)) {
                        Toaster.show("数据盘名称不能为空");
                        return;
                    }
                    if (!PhoneUtils.checkDiskName(name)) {
                        Toaster.show("支持中英文数字，长度不超过10个字符");
                        return;
                    }
                    binding.tvRegister.setEnabled(false);
                    showProgress();
                    presenter.updateDiskMsg(name, diskId);
                } else {
                    if (TextUtils.isEmpty(name)) {
                        Toaster.show("桌面密码不能为空");
                        return;
                    }
                    if (!PhoneUtils.checkDevicePassword(name)) {
                        Toaster.show("密码由大小写字母、数字、特殊字符组成，8-18个字符");
                        return;
                    }
                    binding.tvRegister.setEnabled(false);
                    showProgress();
                    presenter.resetVirtualPassword(name, virtualId);
                }
            }
        });
        // Example in name mode: a prefilled name of 6 characters makes the counter read 6/15,
        // because addTextWeather registers the watcher before setText fires it.
        if (formType.equals(DEVICE_CHANGE_TYPE_NAME)) {
            headName.setText("修改桌面名称");
            binding.etDeviceChange.setHint("请输入新的桌面名称");
            addTextWeather(binding.etDeviceChange, 15);
            binding.imgDeleteInput.setVisibility(View.GONE);
            binding.tvInputNum.setVisibility(View.VISIBLE);
            binding.tvInputRule.setText("支持中英文数字，长度不超过15个字符");
            String deviceName = getIntent().getStringExtra(DEVICE_NAME);
            if (!TextUtils.isEmpty(deviceName)) {
                binding.etDeviceChange.setText(deviceName);
                binding.etDeviceChange.setSelection(deviceName.length());
            }
            // The filter caps typed input at the limit the rule text states, so typing cannot push
            // the counter past 15/15.
            binding.etDeviceChange.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else if (formType.equals(DISK_CHANGE_TYPE_NAME)) {
            headName.setText("修改数据盘名称");
            binding.etDeviceChange.setHint("请输入新的数据盘名称");
            addTextWeather(binding.etDeviceChange, 10);
            binding.imgDeleteInput.setVisibility(View.GONE);
            binding.tvInputNum.setVisibility(View.VISIBLE);
            binding.tvInputRule.setText("支持中英文数字，长度不超过10个字符");
            String diskName = getIntent().getStringExtra(DISK_NAME);
            if (!TextUtils.isEmpty(diskName)) {
                binding.etDeviceChange.setText(diskName);
                binding.etDeviceChange.setSelection(diskName.length());
            }
            binding.etDeviceChange.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            headName.setText("修改桌面密码");
            binding.etDeviceChange.setHint("请输入新的桌面密码");
            // Password mode shows the clear button instead of a counter and registers no text
            // watcher.
            binding.imgDeleteInput.setVisibility(View.VISIBLE);
            binding.tvInputNum.setVisibility(View.GONE);
            binding.tvInputRule.setText("8-18个字符,至少一个大写字母，一个小写字母，一个数字和一个特殊字符(如!@#等)");
            // 18 matches the upper bound in the rule text; the lower bound of 8 is left to
            // checkDevicePassword.
            binding.etDeviceChange.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }
        binding.imgDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etDeviceChange.setText("");
            }
        });
    }

    /**
     * Rewrites tvInputNum as current length over max after each change, e.g. typing a third
     * character with max 10 shows 3/10; the length is read from etDeviceChange itself, not from
     * the parameter.
     */
    private void addTextWeather(EditText et_phone_num, int max) {
        et_phone_num.addTextChangedListener(new TextWatcher() {
            final int number = max;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int subtract = binding.etDeviceChange.getText().toString().length();
                binding.tvInputNum.setText(subtract + "/" + (number));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    public DeviceChangeModel createModel() {
        return new DeviceChangeModelImp();
    }

    @Override
    public DeviceChangePresenterImp createPresenter() {
        return new DeviceChangePresenterImp();
    }

    @Override
    public DeviceChangeView createView() {
        return this;
    }

    @Override
    public void initData() {

    }

    /**
     * Reached when the presenter gets a non-200 reply and passes along the server's message.
     */
    @Override
    public void showToast(String info) {
        binding.tvRegister.setEnabled(true);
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
    public void showLoadFailMsg(Throwable t) {
        // The button is re-enabled first so a retry is possible, then error display is handed to
        // ErrorCodeUtils.
        binding.tvRegister.setEnabled(true);
        ErrorCodeUtils.getErrorCodeUtils(t);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    /**
     * Posts CloudEvent "1" on RxBus2 so other subscribers can react to the rename, then returns
     * the new name to the caller under "Device_Name".
     */
    @Override
    public void resetNameSuccess(Result result, String name) {
        RxBus2.getInstance().post(new CloudEvent("1"));
        Toaster.show("桌面重命名成功");
        Intent intent = new Intent();
        intent.putExtra("Device_Name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Password change sets RESULT_OK with no extras.
     */
    @Override
    public void resetPasswordSuccess(Result result) {
        Toaster.show("修改桌面密码成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns the new disk name under "Disk_Name"; unlike the desktop rename it posts no bus
     * event.
     */
    @Override
    public void updateDiskMsg(Result result, String diskName) {
        Toaster.show("数据盘重命名成功");
        Intent intent=new Intent();
        intent.putExtra("Disk_Name", diskName);
        setResult(RESULT_OK, intent );
        finish();
    }

}
