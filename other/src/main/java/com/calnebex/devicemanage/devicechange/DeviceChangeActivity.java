/*
 * Screen that edits one of three values, a device name, a disk name or a device password, chosen
 * by the DEVICE_CHANGE_TYPE intent extra. initUI reads the extras and sets the hint, rule text,
 * length limit and counter for the chosen mode. It also wires the submit button to validate the
 * input and pass it to the presenter. The presenter calls back into this activity as its
 * DeviceChangeView. Error paths re-enable the submit button; success paths set RESULT_OK, return
 * the new name where there is one, and finish.
 */
package com.calnebex.devicemanage.devicechange;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.bean.Result;
import com.calnebex.databinding.ActivityDeviceChangeBinding;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.PhoneUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

public class DeviceChangeActivity extends BaseActivity<DeviceChangeModel, DeviceChangeView,
        DeviceChangePresenterImp> implements DeviceChangeView {
    /**
     * Values of the DEVICE_CHANGE_TYPE extra. Only the two name constants are ever compared, so
     * DEVICE_CHANGE_TYPE_PASS and any other value select password mode.
     */
    public static final String DEVICE_CHANGE_TYPE_NAME = "DEVICE_CHANGE_TYPE_NAME";
    public static final String DEVICE_CHANGE_TYPE_PASS = "DEVICE_CHANGE_TYPE_PASS";
    public static final String DISK_CHANGE_TYPE_NAME = "DISK_CHANGE_TYPE_NAME";

    /**
     * Intent extra keys a caller sets when launching this screen: prefill names, target ids and
     * the mode.
     */
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String DEVICE_VIRTUAL_ID = "DEVICE_VIRTUAL_ID";
    public static final String DISK_NAME = "DISK_NAME";
    public static final String DISK_ID = "DISK_ID";
    public static final String DEVICE_CHANGE_TYPE = "DEVICE_CHANGE_TYPE";

    /**
     * Mode taken from the launching intent; it must not be null, because initUI and the click
     * handler call equals on it.
     */
    private String formType;
    private ActivityDeviceChangeBinding binding;
    /**
     * Ids sent with each request; each defaults to 0 when the caller omits the matching extra.
     */
    private long virtualId;
    private long diskId;

    @Override
    public View getLayoutId() {
        binding = ActivityDeviceChangeBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        formType = getIntent().getStringExtra(DEVICE_CHANGE_TYPE);
        virtualId = getIntent().getLongExtra(DEVICE_VIRTUAL_ID, 0L);
        diskId = getIntent().getLongExtra(DISK_ID, 0L);

        // The back button and title are found inside the header view with findViewById. Back
        // finishes without calling setResult, so the caller sees a cancelled result.
        View head = binding.getRoot().findViewById(R.id.device_manage_head);
        View imgBack = head.findViewById(R.id.img_head_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView headTitle = head.findViewById(R.id.head_title);
        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch checks for empty input, then the PhoneUtils rule for its mode. Only
                // when both pass is the button disabled and progress shown, so one request stays
                // in flight until showToast, showLoadFailMsg or a finish ends it.
                String inputStr = binding.etDeviceChange.getText().toString();
                // The mode is compared with the two name constants; any other value falls through
                // to the password branch.
                if (formType.equals(DEVICE_CHANGE_TYPE_NAME)) {
                    //修改桌面名称
                    if (TextUtils.isEmpty(inputStr)) {
                        Utils.ToastUtils("桌面名称不能为空");
                    } else {
                        if (PhoneUtils.checkDeviceName(inputStr)) {
                            binding.tvRegister.setEnabled(false);
                            showProgress();
                            presenter.resetVirtualName(inputStr, virtualId);
                        } else {
                            Utils.ToastUtils("支持中英文数字，长度不超过15个字符");
                        }
                    }
                } else if (formType.equals(DISK_CHANGE_TYPE_NAME)) {
                    //修改数据盘名称
                    if (TextUtils.isEmpty(inputStr)) {
                        Utils.ToastUtils("数据盘名称不能为空");
                    } else {
                        if (PhoneUtils.checkDiskName(inputStr)) {
                            binding.tvRegister.setEnabled(false);
                            showProgress();
                            presenter.updateDiskMsg(inputStr, diskId);
                        } else {
                            Utils.ToastUtils("支持中英文数字，长度不超过10个字符");
                        }
                    }
                } else {
                    //修改桌面密码
                    if (TextUtils.isEmpty(inputStr)) {
                        Utils.ToastUtils("桌面密码不能为空");
                    } else {
                        if (PhoneUtils.checkDevicePassword(inputStr)) {
                            binding.tvRegister.setEnabled(false);
                            showProgress();
                            presenter.resetVirtualPassword(inputStr, virtualId);
                        } else {
                            Utils.ToastUtils("密码由大小写字母、数字、特殊字符组成，8-18个字符");
                        }

                    }
                }
            }
        });
        // Setup mirrors the click handler's branches. The counter watcher is attached before the
        // prefilled name is set, so the counter shows its length at once; a 6-character name shows
        // 6/15.
        if (formType.equals(DEVICE_CHANGE_TYPE_NAME)) {
            headTitle.setText("修改桌面名称");
            binding.etDeviceChange.setHint("请输入新的桌面名称");
            int length = 15;
            addTextWeather(binding.etDeviceChange, length);
            binding.imgDeleteInput.setVisibility(View.GONE);
            binding.tvInputNum.setVisibility(View.VISIBLE);
            binding.tvInputRule.setText("支持中英文数字，长度不超过" + length + "个字符");
            String deviceNmame = getIntent().getStringExtra(DEVICE_NAME);
            if (!TextUtils.isEmpty(deviceNmame)) {
                binding.etDeviceChange.setText(deviceNmame);
                binding.etDeviceChange.setSelection(deviceNmame.length());
            }
            // The LengthFilter is installed after the prefill and caps later typing at the same
            // limit the counter shows.
            binding.etDeviceChange.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        } else if (formType.equals(DISK_CHANGE_TYPE_NAME)) {
            headTitle.setText("修改数据盘名称");
            binding.etDeviceChange.setHint("请输入新的数据盘名称");
            int length = 10;
            addTextWeather(binding.etDeviceChange, length);
            binding.imgDeleteInput.setVisibility(View.GONE);
            binding.tvInputNum.setVisibility(View.VISIBLE);
            binding.tvInputRule.setText("支持中英文数字，长度不超过" + length + "个字符");
            String diskName = getIntent().getStringExtra(DISK_NAME);
            if (!TextUtils.isEmpty(diskName)) {
                binding.etDeviceChange.setText(diskName);
                binding.etDeviceChange.setSelection(diskName.length());
            }
            binding.etDeviceChange.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        } else {
            // Password mode gets no counter watcher. The counter is hidden, the clear button is
            // shown, and input is capped at 18 characters to match the 8-18 rule text.
            headTitle.setText("修改桌面密码");
            binding.etDeviceChange.setHint("请输入新的桌面密码");
            binding.imgDeleteInput.setVisibility(View.VISIBLE);
            binding.tvInputNum.setVisibility(View.GONE);
            binding.tvInputRule.setText("8-18个字符,至少一个大写字母，一个小写字母，一个数字和一个特殊字符" +
                    "(如!@#等)");
            binding.etDeviceChange.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }
        // The clear button empties the field in every mode, though only password mode makes it
        // visible.
        binding.imgDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etDeviceChange.setText("");
            }
        });
    }

    /**
     * Adds a watcher that rewrites the counter as current/limit on every edit; typing a third
     * character with limit 10 shows 3/10. The length is read from binding.etDeviceChange, not from
     * the passed field or s, so both must be the same view.
     */
    private void addTextWeather(EditText etDeviceChange, int length) {
        etDeviceChange.addTextChangedListener(new TextWatcher() {
            // Limit captured per watcher. Each call adds one more watcher, so a second call on the
            // same field would update the counter twice per edit.
            int number = length;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int i = binding.etDeviceChange.getText().toString().length();
                binding.tvInputNum.setText(i + "/" + number);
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
    public void showToast(String msg) {
        // Reached for a non-200 server reply; re-enabling the button lets the user correct the
        // input and submit again.
        binding.tvRegister.setEnabled(true);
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
        // Network or parsing failures also re-enable submit, then the throwable goes to
        // ErrorCodeUtils.
        binding.tvRegister.setEnabled(true);
        ErrorCodeUtils.getErrorCodeUtils(throwable);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity supplies itself as both lifecycle owner and view to the MVP base.
        return this;
    }

    @Override
    public DeviceChangeView createView() {
        return this;
    }


    @Override
    public void resetNameSuccess(Result result, String name) {
        // Only the device rename posts CloudEvent("1") on RxBus2. The new name comes back to the
        // caller under Device_Name in the RESULT_OK intent.
        RxBus2.getInstance().post(new CloudEvent("1"));
        Utils.ToastUtils("桌面重命名成功");
        Intent intent = new Intent();
        intent.putExtra("Device_Name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void resetPasswordSuccess(Result result) {
        Utils.ToastUtils("修改桌面密码成功");
        // A password change returns RESULT_OK with no data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateDiskMsg(Result result, String s) {
        Utils.ToastUtils("数据盘重命名成功");
        Intent intent = new Intent();
        // The disk rename returns the new name under Disk_Name and posts no bus event.
        intent.putExtra("Disk_Name", s);
        setResult(RESULT_OK, intent);
        finish();
    }
}
