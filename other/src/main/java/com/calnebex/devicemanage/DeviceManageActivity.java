/*
 * Shows the management screen for one cloud desktop. initData reads the desktop bean and product
 * config from the launching Intent, fills the rows, and decides which rows are visible from the
 * desktop's virtual type, protocol, status and times. It then wires the rows to onClick, which
 * routes each one to another screen, a toast, or the shutdown-time wheel picker. Renaming and
 * password changes go through DeviceChangeActivity under one request code, and onActivityResult
 * copies a returned name into both the label and the bean. Renewal and plan change pass a
 * real-name check first, then open a web payment page for primary accounts or show a toast for
 * sub-accounts.
 */
package com.calnebex.devicemanage;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.UserVirtualsBean;
import com.calnebex.bean.WheelDownTime;
import com.calnebex.clouddisk.disklist.CloudDiskListActivity;
import com.calnebex.contactus.ContactUsActivity;
import com.calnebex.databinding.ActivityDeviceManageBinding;
import com.calnebex.devicemanage.devicechange.DeviceChangeActivity;
import com.calnebex.managepackage.ManageUserPacxkageActivity;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.calnebex.webview.WebPayActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 云桌面管理界面
 */
public class DeviceManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding created in getLayoutId; initData, initUI and the click handlers all reach views
     * through it, so getLayoutId has to run before them.
     */
    private ActivityDeviceManageBinding binding;
    /**
     * Desktop passed in the Intent under "UserVirtualBean"; when it is null, initData skips all
     * row filling and visibility logic. onActivityResult updates its name, so a later rename
     * request carries the new value.
     */
    private UserVirtualsBean.ResultBean userVirtualBean;
    //关机策略时间
    private List<WheelDownTime> timeList = null;
    //选中的
    private WheelDownTime selectText = null;
    //桌面名称是否可修改
    private boolean isModifyName;

    /**
     * Request code shared by the name and password changes; onActivityResult reacts only to
     * results carrying this code.
     */
    private final int DeviceChangeRequestCode = 1010;
    //云桌面id
    private long virtualId;

    @Override
    public View getLayoutId() {
        binding = ActivityDeviceManageBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        userVirtualBean = intent.getParcelableExtra("UserVirtualBean");
        UserVirtualsBean.ProductConfig productConfig = getIntent().getParcelableExtra("ProductConfig");
        // Defaults to true, so callers that omit the extra allow renaming.
        isModifyName = getIntent().getBooleanExtra("modifyDesktopName", true);
        if (userVirtualBean != null) {
            //设备id
            virtualId = userVirtualBean.getVirtualId();

            // virtualId is also the id sent to DeviceChangeActivity and CloudDiskListActivity.
            binding.tvDesktopId.setText(String.valueOf(virtualId));
            //设备名称
            binding.tvDesktopName.setText(userVirtualBean.getVirtualName());

            //计时类型不显示套餐续费
            if (userVirtualBean.getVirtualType() == 1) {
                binding.rlPackageRenewal.setVisibility(View.GONE);
            } else {
                binding.rlPackageRenewal.setVisibility(View.VISIBLE);
            }

            //计费类型
            binding.tvChargeType.setText(getVirtualTypeName(userVirtualBean.getVirtualType()));
            //设备区域
            binding.tvRegionName.setText(userVirtualBean.getRegionName());

            //过期时间
            String effectEndTime = userVirtualBean.getEffectEndTime();
            String effectStartTime = userVirtualBean.getEffectStartTime();
            // The validity row and its divider appear only when both start and end strings are
            // non-empty, since setExpirationDate cuts both of them.
            if (!TextUtils.isEmpty(effectEndTime) && !TextUtils.isEmpty(effectStartTime)) {
                binding.rlExpirationDate.setVisibility(View.VISIBLE);
                binding.viewExpirationDate.setVisibility(View.VISIBLE);
                setExpirationDate(effectStartTime, effectEndTime);
            } else {
                binding.rlExpirationDate.setVisibility(View.GONE);
                binding.viewExpirationDate.setVisibility(View.GONE);
            }

            //桌面类型
            binding.tvDesktopType.setText(userVirtualBean.getProName());

            // CPU, SSD, GPU and memory labels are set only when a ProductConfig was passed; an
            // empty GPU name shows "--".
            if (productConfig != null) {
                //核数
                int cpu = productConfig.getCpu();
                binding.tvCpu.setText(cpu + "核");
                //磁盘存储
                int ssd = productConfig.getSsd();
                binding.tvSsd.setText(ssd + "G");
                //显卡
                String gpuName = productConfig.getGpuName();
                if (!TextUtils.isEmpty(gpuName)) {
                    binding.tvGpuName.setText(gpuName);
                } else {
                    binding.tvGpuName.setText("--");
                }
                //内存
                int memory = productConfig.getMemory();
                binding.tvMemory.setText(memory + "G");
            }

            // Remaining package time is read once here and shown only for virtual types 3 and 4,
            // the two codes getVirtualTypeName labels 时段套餐.
            long remainingTime = userVirtualBean.getRemainingTime();

            //套餐剩余时长
            if (userVirtualBean.getVirtualType() == 3 || userVirtualBean.getVirtualType() == 4) {
                binding.rlSurplusUseTime.setVisibility(View.VISIBLE);
                binding.viewSurplusUseTime.setVisibility(View.VISIBLE);
                binding.tvSurplusTime.setText(TimerUtils.generateTime(remainingTime, 0));
            } else {
                binding.rlSurplusUseTime.setVisibility(View.GONE);
                binding.viewSurplusUseTime.setVisibility(View.GONE);
            }

            binding.llSetUp.setVisibility(View.VISIBLE);
            //判断是否显示套餐变更
            if (userVirtualBean.getVirtualType() == 1) {
                binding.rlUpgradePackage.setVisibility(View.VISIBLE);
                binding.viewUpgradePackage.setVisibility(View.VISIBLE);
            } else {
                // For every type except 1, the end time string becomes a millisecond stamp and is
                // compared with now. Type 2 shows the change row only once expired. Types 3, 4 and
                // 5 show it when either the end time has passed or no remaining time is left; for
                // example, endTime 1000 ms ahead but remainingTime 0 still shows it. Any other
                // type hides it. A ParseException from dateToStamp is rethrown as a
                // RuntimeException.
                try {
                    long endTime = TimerUtils.dateToStamp(effectEndTime) - System.currentTimeMillis();
                    //包时服务已过期
                    if (userVirtualBean.getVirtualType() == 2 && endTime <= 0) {
                        binding.rlUpgradePackage.setVisibility(View.VISIBLE);
                        binding.viewUpgradePackage.setVisibility(View.VISIBLE);
                        //套餐已过期或时长已用完时显示
                    } else if (userVirtualBean.getVirtualType() == 3 || userVirtualBean.getVirtualType() == 4 || userVirtualBean.getVirtualType() == 5) {
                        if (endTime > 0 && userVirtualBean.getRemainingTime() > 0) {
                            binding.rlUpgradePackage.setVisibility(View.GONE);
                            binding.viewUpgradePackage.setVisibility(View.GONE);
                        } else {
                            binding.rlUpgradePackage.setVisibility(View.VISIBLE);
                            binding.viewUpgradePackage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.rlUpgradePackage.setVisibility(View.GONE);
                        binding.viewUpgradePackage.setVisibility(View.GONE);
                    }

                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }

            //隐藏桌面密码
            binding.tvDesktopPassword.setText("****************");
            //特定协议下或非开机状态时隐藏桌面密码
            if (userVirtualBean.getProtocl() == 1 || userVirtualBean.getProtocl() == 3
                    || userVirtualBean.getVirtualStatus() != 1) {
                // Reached for protocol 1 or 3, or for any status other than 1. The row's text is
                // only a fixed mask, not the password.
                binding.rlDesktopPassword.setVisibility(View.GONE);
            }
            //释放时间
            if (userVirtualBean.getVirtualType() == 1 && userVirtualBean.getVirtualStatus() == 4) {
                binding.rlReleaseTime.setVisibility(View.VISIBLE);
                long releaseTime = userVirtualBean.getReleaseTime();
                // A releaseTime of 0 is shown as "--"; any other value is formatted by
                // TimerUtils.stampToHTime.
                if (releaseTime != 0) {
                    binding.tvReleaseTime.setText(TimerUtils.stampToHTime(releaseTime));
                } else {
                    binding.tvReleaseTime.setText("--");
                }
            } else {
                binding.rlReleaseTime.setVisibility(View.VISIBLE);
                long releaseTime = userVirtualBean.getReleaseTime();
                if (releaseTime != 0) {
                    binding.tvReleaseTime.setText(TimerUtils.stampToHTime(releaseTime));
                } else {
                    binding.tvReleaseTime.setText("--");
                }
            }
            //提示
            if (userVirtualBean.getVirtualType() == 1) {
                // Both tip strings pass through setCustomerService, which turns their last four
                // characters into a link to ContactUsActivity.
                binding.tvTipsMsg.setText(setCustomerService(getString(R.string.desktop_timing_release_tips)));
            } else {
                binding.tvTipsMsg.setText(setCustomerService(getString(R.string.desktop_package_release_tips)));
            }

            // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the span
            // is only coloured.
            binding.tvTipsMsg.setMovementMethod(LinkMovementMethod.getInstance());

            if (userVirtualBean.getProtocl() != 3) {
                // The about-device section stays visible only for protocol 3.
                binding.llAboutDevice.setVisibility(View.GONE);
            }

            //绑定磁盘
            if (userVirtualBean.getMountedNumber() > 0) {//有挂载
                binding.rlBindDisk.setVisibility(View.VISIBLE);
            } else {
                binding.rlBindDisk.setVisibility(View.GONE);//无挂载隐藏掉
            }
        }

        //如果桌面逻辑上不允许修改名称
        if (!isModifyName) {
            // Hiding the edit icon is only visual; onClick also returns early for the name row
            // when isModifyName is false.
            binding.ivDesktopName.setVisibility(View.GONE);
        }
        // Every row shares this activity as its listener; onClick tells them apart by view id.
        binding.rlBindDisk.setOnClickListener(this);
        binding.rlDesktopName.setOnClickListener(this);
        binding.rlDesktopPassword.setOnClickListener(this);
        binding.rlPackageRenewal.setOnClickListener(this);
        binding.rlUpgradePackage.setOnClickListener(this);
        binding.llShutdownTips.setOnClickListener(this);
        binding.llShutdownSelect.setOnClickListener(this);
        binding.rlDeviceSetting.setOnClickListener(this);
    }

    /**
     * Builds "start - end" from the date parts. Each string is cut before its first space and its
     * dashes become dots, so a value shaped like yyyy-MM-dd HH:mm:ss yields yyyy.MM.dd. Each
     * string needs a space, because indexOf returns -1 otherwise and substring(0, -1) throws. The
     * indexes come from the parameters, while the substrings are taken from the bean's getters,
     * which initData passes in as the same values.
     */
    private void setExpirationDate(String effectStartTime, String effectEndTime) {
        int effectEndTimeIndex = effectEndTime.indexOf(" ");
        int effectStartTimeIndex = effectStartTime.indexOf(" ");
        String expirationDate = userVirtualBean.getEffectStartTime().substring(0, effectStartTimeIndex).replace("-", ".") + " - " +
                userVirtualBean.getEffectEndTime().substring(0, effectEndTimeIndex).replace("-", ".");
        if (!TextUtils.isEmpty(expirationDate)) {
            binding.tvExpirationDate.setText(expirationDate);
        }
    }

    /**
     * 释放资源提示
     */
    private SpannableString setCustomerService(String str) {
        // The link covers the last four characters of str. A string shorter than four gives a
        // negative start, and setSpan throws IndexOutOfBoundsException.
        SpannableString span = new SpannableString(str);
        span.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(DeviceManageActivity.this, ContactUsActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(getResources().getColor(R.color.c_09bd72));
                    }
                },
                str.length() - 4,
                str.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


    @Override
    public void initUI() {
        // The back arrow and title live in the included header layout and are looked up through
        // its id rather than through the binding.
        binding.getRoot().findViewById(R.id.device_manage_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = (TextView) binding.getRoot().findViewById(R.id.device_manage_head).findViewById(R.id.head_title);
        textView.setText("管理");

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the transition applies to this close: no enter animation
        // for the screen below, and register_close for this one.
        overridePendingTransition(0, R.anim.register_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shutdown_select:
                //关机自选时间
                showTimeSelect();
                break;
            case R.id.ll_shutdown_tips:
                //关机提示
                Utils.ToastUtils("策略生效后，该云桌面将在断开连接并达到设定时间后自动关机");
                break;
            case R.id.rl_bind_disk:
                //绑定磁盘
                Intent intent = new Intent(this, CloudDiskListActivity.class);
                intent.putExtra("DESKTOP_ID", virtualId);
                startActivity(intent);
                break;
            case R.id.rl_desktop_name:
                //修改名称
                if (!isModifyName) {
                    return;
                }
                // Sends the current name along with the desktop id and change type; a changed name
                // comes back through onActivityResult.
                goDeviceChangeActivity("DEVICE_CHANGE_TYPE_NAME", userVirtualBean.getVirtualName());
                break;
            case R.id.rl_desktop_password:
                //修改密码
                goDeviceChangeActivity("DEVICE_CHANGE_TYPE_PASS");
                break;
            case R.id.rl_device_setting:
                //设备设置
                startActivity(new Intent(this, DeviceSettingActivity.class));
                break;
            case R.id.rl_package_renewal:
                //计费开关 0不支持续费
                if (userVirtualBean.getSupportFee() == 0) {
                    Utils.ToastUtils("该产品暂不支持续费");
                    return;
                }
                //套餐续费
                goDesktopRenewChangeActivity(4, userVirtualBean.getPricingMode());
                break;
            case R.id.rl_upgrade_package:
                //套餐变更
                goDesktopRenewChangeActivity(3, userVirtualBean.getPricingMode());
                break;
        }

    }

    /**
     * Builds the choice list on first open, then shows a bottom wheel dialog. wheelLayout is
     * captured in bindData and read in onClickListener, so bindData must have run before a confirm
     * click. The chosen entry is kept in selectText for the life of this activity and becomes the
     * wheel's default the next time the picker opens.
     */
    private void showTimeSelect() {
        if (timeList == null) {
            initTime();
        }

        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {
            @Override
            public Context getActivity() {
                return DeviceManageActivity.this;
            }

            WheelView wheelLayout;

            @Override
            public void bindData(Layer layer) {
                Utils.setTextBold(layer.getView(R.id.tv_picker_title));
                //确定按钮
                TextView tvDefine = layer.getView(R.id.tv_bottom_define);
                tvDefine.setActivated(true);

                wheelLayout = layer.getView(R.id.wheel_view);
                wheelLayout.setData(timeList);

                // Each entry is labelled by TimerUtils.minutesTime applied to its time value.
                wheelLayout.setFormatter(new WheelFormatter() {
                    @Override
                    public String formatItem(Object item) {
                        WheelDownTime time = (WheelDownTime) item;
                        String minutesTime = TimerUtils.minutesTime(time.getTime());
                        return minutesTime;
                    }
                });
                //设置已经选中时间
                if (selectText != null) {
                    wheelLayout.setDefaultValue(selectText);
                }
            }

            @Override
            public void onClickListener(View view) {
                // All three ids passed to ShowDialog (background, cancel icon, confirm) reach
                // here. Only confirm stores the selection, and every one of them closes the
                // dialog.
                if (view.getId() == R.id.tv_bottom_define) {
                    selectText = (WheelDownTime) wheelLayout.getCurrentItem();
                    binding.tvShutdownTime.setText(TimerUtils.minutesTime(selectText.getTime()));

                }
                PopuUtils.getInstance().hideDialogCustom();
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }

            @Override
            public int getLayoutId() {
                return R.layout.popup_bottom_close_wheel_picker;
            }
        }, R.id.rl_bg, R.id.iv_bottom_cancel, R.id.tv_bottom_define);
    }

    /**
     * Builds twelve choices in order: 5, then 10 to 50 in steps of 10, then 60 to 360 in steps of
     * 60.
     */
    private void initTime() {
        timeList = new ArrayList<>();
        WheelDownTime zero = new WheelDownTime(5);
        timeList.add(zero);
        for (int i = 1; i <= 5; i++) {
            WheelDownTime data = new WheelDownTime(i * 10);
            timeList.add(data);
        }
        for (int i = 1; i <= 6; i++) {
            WheelDownTime data = new WheelDownTime(i * 60);
            timeList.add(data);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DeviceChangeRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            String deviceName = data.getStringExtra("Device_Name");
            // A result without a non-empty Device_Name changes nothing on this screen.
            if (!TextUtils.isEmpty(deviceName)) {
                binding.tvDesktopName.setText(deviceName);
                // Keeping the bean in step means the next rename request passes the new name.
                userVirtualBean.setVirtualName(deviceName);
            }
        }
    }

    /**
     * Password variant: sends only the desktop id and change type, with no current value.
     */
    private void goDeviceChangeActivity(String type) {
        Intent intent = new Intent(this, DeviceChangeActivity.class);
        intent.putExtra("DEVICE_VIRTUAL_ID", virtualId);
        intent.putExtra("DEVICE_CHANGE_TYPE", type);
        startActivityForResult(intent, DeviceChangeRequestCode);
    }

    private void goDeviceChangeActivity(String type, String oldName) {
        Intent intent = new Intent(this, DeviceChangeActivity.class);
        intent.putExtra("DEVICE_VIRTUAL_ID", virtualId);
        intent.putExtra("DEVICE_CHANGE_TYPE", type);
        intent.putExtra("DEVICE_NAME", oldName);
        startActivityForResult(intent, DeviceChangeRequestCode);
    }


    private void goManageUserPackageActivity(int type){
        Intent intent = new Intent(this, ManageUserPacxkageActivity.class);
        intent.putExtra("MANAGE_PACKAGE_TYPE", type);
        intent.putExtra("PRODUCT_TYPE_ID", userVirtualBean.getProductTypeId());
        intent.putExtra("VIRTUAL_ID", userVirtualBean.getVirtualId());
        intent.putExtra("OSPLATFORM", userVirtualBean.getType());
        startActivity(intent);

    }
    /**
     * 跳转套餐变更-续费页面
     *
     * @param type 3、套餐变更；4、套餐续费
     */
    private void goDesktopRenewChangeActivity(int type, int pricingMode) {
        //--------------------------------------------------------------判断有无实名认证，如果有实名认证继续进行判断，实名认证未通过时后面的就不在继续--------------------------------------------------------------------------
        boolean checkRealName = checkRealName();
        // Real-name status 2 is the only one that passes. Any other status opens the verification
        // dialog and stops here, before the account type is looked up.
        if (!checkRealName) {
            getRealName();
            return;
        }

        // Account type 3 is handled as a sub-account: it never reaches the payment page and gets a
        // toast instead.
        if (UserInforUtils.getAccountType(this) != 3) {//不是子账号的时候
            // A plan change is refused while virtualStatus is 1; renewal has no status check.
            if (type == 3 && userVirtualBean.getVirtualStatus() == 1) {
                Utils.ToastUtils("该操作请在关机状态下操作!");
                return;
            }
            //计费开关 0不支持续费
            if (type == 4 && userVirtualBean.getSupportFee() == 0) {
                Utils.ToastUtils("该产品暂不支持续费");
                return;
            }

            //进WebPay支付界面
            String token = (String) SPUtils.getString(DeviceManageActivity.this, "SPUTILS_TOKEN", "");
            // The address is the web host prefix plus Api.IsCalneBex(), then the change or renewal
            // path chosen by type.
            String webHead = Api.IsWebHead();
            String url = "";
            if (type == 3) {//套餐变更
                url = webHead + Api.IsCalneBex() + "billing/app/change";
            } else { //套餐续费
                url = webHead + Api.IsCalneBex() + "billing/app/renewal";
            }
            // Only this query part is URL-encoded, with "?", "=" and "&" included. For example,
            // productId 7, id 42 and pricingMode 1 give
            // "%3FproductId%3D7%26id%3D42%26pricingMode%3D1", after which "&token=" and the raw
            // token follow.
            String replace = "?productId=" + userVirtualBean.getProductId() + "&id=" + userVirtualBean.getVirtualId()
                    + "&pricingMode=" + pricingMode;
            try {
                String encode = URLEncoder.encode(replace, "UTF-8");
                String linkUrl = url + encode;
                linkUrl = linkUrl + "&token=" + token;
                WebPayActivity.goWebPayActivity(this, linkUrl);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }

        } else {// 身份为子账号

            // For a sub-account, a type other than 3 or 4 shows nothing.
            if (type == 4) {// 身份为子账号并且申请套餐续费
                ToastUtils.show("子账号如需续费，请联系主账号操作");
            } else if (type == 3) {// 身份为子账号并且申请套餐变更
                ToastUtils.show("子账号如需变更计费方式，请联系主账号操作");
            }
        }
    }

    private boolean checkRealName() {
        int realState = UserInforUtils.getRealState(this);
        //实名认证状态 2已通过
        return realState == 2;
    }

    /**
     * 实名认证提示框
     */
    public void getRealName() {
        // Modal dialog: outside touches and the back key cannot close it, only its two buttons.
        // "No" just dismisses. "Yes" opens RealNameListActivity for non-sub-accounts when a
        // presenter exists, then dismisses in every case.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_real_name)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((dialogLayer, v) -> {
                    int accountType = UserInforUtils.getAccountType(this);
                    if (presenter != null && accountType != 3) {
                        Intent intent = new Intent(this, RealNameListActivity.class);
                        startActivity(intent);
                    }
                    dialogLayer.dismiss();
                }, R.id.fl_dialog_yes);

        layer.show();
        // Texts are filled after show(). Sub-accounts get the sub-account message, no "no" button
        // and a different yes label, so their only way out is the yes button, which simply closes
        // the dialog for them.
        TextView tv_dialog_content = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView tv_dialog_yes = (TextView) layer.getView(R.id.tv_dialog_yes);

        int accountType = UserInforUtils.getAccountType(this);
        if (accountType == 3) {
            tv_dialog_content.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout fl_dialog_no = (FrameLayout) layer.getView(R.id.fl_dialog_no);
            fl_dialog_no.setVisibility(View.GONE);
            tv_dialog_yes.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            tv_dialog_content.setText(getResources().getString(R.string.real_name_dialog_msg));
            tv_dialog_yes.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    /**
     * Unknown codes return an empty string, which initData shows as a blank charge type.
     */
    private String getVirtualTypeName(int virtualType) {
        String name = "";
        switch (virtualType) {
            case 1:
                name = "计时";
                break;
            case 2:
                name = "包时";
                break;
            case 3:
            case 4:
                name = "时段套餐";
                break;
            case 5:
                name = "闲时套餐";
                break;
        }
        return name;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    /**
     * The MVP hooks below do nothing or return null; messages on this screen go through
     * Utils.ToastUtils and ToastUtils.show instead of showToast.
     */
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
