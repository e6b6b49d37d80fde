/*
 * Shows the details of one data disk passed in by intent, and routes the user's actions on it.
 * initUI reads the disk bean and region id, fills the labels and wires the click handlers.
 * Binding, renaming and contact each open another screen, renewal and expansion open a web page,
 * and unbinding and the desktop check go through the presenter. Presenter results come back
 * through the CloudDiskView callbacks, which update the shared diskBean or open dialogs. Renewal
 * and expansion both end in goDesktopRenewChange, which first requires real-name state 2.
 */
package com.calnebex.clouddisk;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.clouddisk.binding.DiskBindingActivity;
import com.calnebex.contactus.ContactUsActivity;
import com.calnebex.databinding.ActivityCloudDiskDetailsBinding;
import com.calnebex.devicemanage.devicechange.DeviceChangeActivity;
import com.calnebex.fragment.clouddisk.CloudDiskModel;
import com.calnebex.fragment.clouddisk.CloudDiskModelImp;
import com.calnebex.fragment.clouddisk.CloudDiskPresenterImp;
import com.calnebex.fragment.clouddisk.CloudDiskView;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.calnebex.webview.WebPayActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 数据盘详情页面
 */
public class CloudDiskDetailsActivity extends BaseActivity<CloudDiskModel, CloudDiskView, CloudDiskPresenterImp> implements CloudDiskView {

    /**
     * Intent extra key for the UserDiskBean.DiskBean parcelable; the same key is reused when the
     * disk is forwarded to DiskBindingActivity.
     */
    public final static String DISK_DETAIL = "DISK_DETAIL";

    /**
     * Intent extra key for the region id, read as a long.
     */
    public final static String REGION_ID = "REGION_ID";

    private ActivityCloudDiskDetailsBinding binding;

    private UserDiskBean.DiskBean diskBean;

    /**
     * Starts at -1, but initUI overwrites it with the extra, or with 0 when the extra is absent.
     */
    private long mRegionId = -1;

    @Override
    public View getLayoutId() {
        // binding is assigned only here, and initUI and every later method dereference it.
        binding = ActivityCloudDiskDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // The title and back button live inside the included header layout, so they are looked up
        // through it rather than through generated binding fields.
        TextView title = binding.getRoot().findViewById(R.id.cloud_disk_details_head).findViewById(R.id.head_title);
        title.setText("管理");
        binding.getRoot().findViewById(R.id.cloud_disk_details_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Precondition: the caller must supply DISK_DETAIL, because the following lines
        // dereference diskBean without a null check.
        diskBean = getIntent().getParcelableExtra(DISK_DETAIL);
        mRegionId = getIntent().getLongExtra(REGION_ID, 0);

        binding.tvCloudDiskName.setText(diskBean.getDiskName());
        binding.tvCloudDiskId.setText(String.valueOf(diskBean.getDiskId()));
        binding.tvCloudDiskSpecs.setText(getDiskSpecs(diskBean.getDiskSpecification()));
        double mUsableCapacity = diskBean.getUsableCapacity();
        int mDisKCapacity = diskBean.getTotalCapacity();
        String disk_capacity;
        // Underlying type 4 shows only the total, e.g. "100GB"; any other type shows used/total,
        // where used = total - usable, e.g. 100 - 37.5 = 62.5 before NumberUtils formatting,
        // giving roughly "62.5 GB/ 100GB".
        disk_capacity = diskBean.getUnderlyingType() == 4 ? mDisKCapacity + "GB" : NumberUtils.getPoint2Number(mDisKCapacity - mUsableCapacity) + " GB/ " + mDisKCapacity + "GB";
        binding.tvCloudDiskRam.setText(disk_capacity);
        // The expiry value is a millisecond timestamp, since the click handlers compare it with
        // System.currentTimeMillis().
        binding.tvCloudDiskTimeout.setText(TimerUtils.stampToHTime(diskBean.getExpireTime()));
        binding.tvRegionName.setText(diskBean.getRegionName());
        setBindState();

        //点击事件监听
        binding.rlDiskBinding.setOnClickListener(v -> {
            // Status 1 is the bound case, so the button asks to unbind; any other status goes to
            // the binding screen after the expiry check.
            if (diskBean.getStatus() == 1) {
                showUnbindDesktop(diskBean.getDiskName(), diskBean.getDiskId(), diskBean.getDesktopName());
            } else {
                // A difference of zero counts as expired, so a disk expiring at exactly this
                // millisecond is refused too.
                if (diskBean.getExpireTime() - System.currentTimeMillis() <= 0) {
                    ToastUtils.show("数据盘已到期，请先续费");
                    return;
                }
                Intent intent = new Intent(this, DiskBindingActivity.class);
                intent.putExtra(DISK_DETAIL, diskBean);
                startActivity(intent);
            }
        });

        // Account type 3 is refused renewal; others reach goDesktopRenewChange with code 4, which
        // selects the renewal page because it is not 3.
        binding.rlDiskRenew.setOnClickListener(v -> {
            if (UserInforUtils.getAccountType(this) == 3) {
                ToastUtils.show(getResources().getString(R.string.cloud_disk_sub_account_not_renew));
                return;
            }
            goDesktopRenewChange(4);
        });

        // Order matters: expiry is checked first, then a bound disk needs the desktop's state from
        // the presenter, whose answer arrives in getDesktopState before any expansion page opens.
        binding.rlDiskExpansion.setOnClickListener(v -> {
            if (diskBean.getExpireTime() - System.currentTimeMillis() <= 0) {
                ToastUtils.show("数据盘已到期，请先续费");
                return;
            }
            if (diskBean.getStatus() == 1) {
                if (presenter != null) {
                    showProgress();
                    // The reply comes back asynchronously through getDesktopState, which repeats
                    // the account-type check before calling goDesktopRenewChange(3).
                    presenter.getSingleDesktopState(diskBean.getDesktopId());
                }
            } else {
                if (UserInforUtils.getAccountType(this) == 3) {
                    ToastUtils.show(getResources().getString(R.string.cloud_disk_sub_account_not_expansion));
                    return;
                }
                goDesktopRenewChange(3);
            }
        });

        //修改名称
        binding.rlCloudDiskName.setOnClickListener(v -> goDeviceChangeActivity(diskBean.getDiskId(), diskBean.getDiskName()));

        binding.tvService.setOnClickListener(v -> startActivity(new Intent(this, ContactUsActivity.class)));

    }

    /**
     * Code 3 opens the hdd-change page and any other code opens hdd-renewal; if real-name state is
     * not 2, the real-name dialog is shown instead and no page opens.
     */
    private void goDesktopRenewChange(int type) {
        if (!checkRealName()) {
            getRealName();
        } else {
            // The token comes from shared preferences and defaults to an empty string when not
            // stored.
            String token = SPUtils.getString(this, "SPUTILS_TOKEN", "");
            String strWebHead = Api.IsWebHead();
            String strTypeUrl;
            if (type == 3) {
                strTypeUrl = strWebHead + Api.IsCalneBex() + "billing/app/hdd-change";
            } else {
                strTypeUrl = strWebHead + Api.IsCalneBex() + "billing/app/hdd-renewal";
            }
            String param = "?id=" + diskBean.getDiskId();
            String url = "";
            try {
                // URLEncoder encodes the whole query, so for id 42 "?id=42" becomes "%3Fid%3D42"
                // appended to the page path, and "&token=" plus the raw token is added after it
                // without encoding.
                url = strTypeUrl + URLEncoder.encode(param, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // The Java platform always supports UTF-8, so this branch exists only to satisfy
                // the checked exception.
                throw new RuntimeException(e);
            }
            WebPayActivity.goWebPayActivity(this, url + "&token=" + token);
        }
    }

    /**
     * Only real-name state 2 passes; any other value makes goDesktopRenewChange show getRealName
     * instead.
     */
    private boolean checkRealName() {
        return UserInforUtils.getRealState(this) == 2;
    }

    /**
     * Keeps the mount rows, button label and status text in step with diskBean.status; it runs
     * once from initUI and again after a successful unbind.
     */
    private void setBindState() {
        if (diskBean.getStatus() == 1) {
            binding.rlMountDesktopName.setVisibility(View.VISIBLE);
            binding.rlMountDesktopId.setVisibility(View.VISIBLE);
            binding.tvMountDesktopName.setText(diskBean.getDesktopName());
            binding.tvMountDesktopId.setText(String.valueOf(diskBean.getDesktopId()));
            binding.tvDiskBinding.setText("解绑云桌面");
        } else {
            binding.rlMountDesktopName.setVisibility(View.GONE);
            binding.rlMountDesktopId.setVisibility(View.GONE);
            binding.tvDiskBinding.setText("绑定云桌面");
        }
        getDiskStatus(binding.tvCloudDiskMounted, diskBean.getStatus());
    }

    /**
     * Status 1 gets the bound text in the dark color; every other value, including 2 set after
     * unbinding, gets the unbound text in grey.
     */
    private void getDiskStatus(TextView tvState, int status) {
        if (status == 1) {
            tvState.setText("已绑定");
            tvState.setTextColor(getResources().getColor(R.color.c_1c2028));
        } else {
            tvState.setText("未绑定");
            tvState.setTextColor(getResources().getColor(R.color.c_b4bccc));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1122 matches the request code used in goDeviceChangeActivity; a cancelled result, null
        // data or empty name leaves both label and bean unchanged.
        if (requestCode == 1122 && resultCode == RESULT_OK) {
            if (data != null) {
                String diskName = data.getStringExtra("Disk_Name");
                if (!TextUtils.isEmpty(diskName)) {
                    binding.tvCloudDiskName.setText(diskName);
                    // The bean is updated too, so later dialogs and the next rename screen see the
                    // new name.
                    diskBean.setDiskName(diskName);
                }
            }
        }
    }

    /**
     * Passes the disk id, a fixed change-type marker and the current name; the edited name returns
     * through onActivityResult.
     */
    private void goDeviceChangeActivity(long diskId, String diskName) {
        Intent changeIntent = new Intent(CloudDiskDetailsActivity.this, DeviceChangeActivity.class);
        changeIntent.putExtra("DISK_ID", diskId);
        changeIntent.putExtra("DEVICE_CHANGE_TYPE", "DISK_CHANGE_TYPE_NAME");
        changeIntent.putExtra("DISK_NAME", diskName);
        startActivityForResult(changeIntent, 1122);
    }

    /**
     * Confirming via fl_dialog_yes shows progress and asks the presenter to unbind diskId; success
     * returns through diskUnbindDesktop, and fl_dialog_no only dismisses.
     */
    public void showUnbindDesktop(String diskName, long diskId, String desktopName) {
        Layer twoDialog = AnyLayer.dialog(this)
                .contentView(R.layout.pop_two_line_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((alayer, v) -> {
                    if (presenter != null) {
                        showProgress();
                        presenter.diskUnbindDesktop(diskId);
                    }
                    // The dialog is dismissed even when presenter is null and no request is sent.
                    alayer.dismiss();
                }, R.id.fl_dialog_yes);
        twoDialog.show();
        TextView tvOneContent = (TextView) twoDialog.getView(R.id.tv_one_content);
        TextView tvTwoContent = (TextView) twoDialog.getView(R.id.tv_two_content);
        TextView tvTitle = (TextView) twoDialog.getView(R.id.tv_dialog_title);
        tvTitle.setText("提示");
        Utils.setTextBold(tvTitle);
        // The string resource is formatted with the disk name and desktop name, which are then
        // bolded inside it.
        String content = getResources().getString(R.string.cloud_disk_unbind_desktop, diskName, desktopName);
        SpannableString builder = new SpannableString(content);
        // Each span starts at the first occurrence of the name in the formatted text, so if the
        // same text appears earlier in the template, that earlier spot is bolded instead.
        builder.setSpan(new StyleSpan(Typeface.BOLD), content.indexOf(diskName), content.indexOf(diskName) + diskName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), content.indexOf(desktopName), content.indexOf(desktopName) + desktopName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOneContent.setText(builder);
        tvTwoContent.setText("解绑时请保证云桌面处于关机状态。");
        tvTwoContent.setTextColor(getResources().getColor(R.color.c_e54545));
    }

    /**
     * Shown during expansion when the bound desktop's state is not 4; confirming closes this
     * screen and posts event 1001 on RxBus2.
     */
    public void showDesktopStart(String diskName, String desktopName) {
        Layer twoDialog = AnyLayer.dialog(this)
                .contentView(R.layout.pop_two_line_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((alayer, v) -> {
                    // The activity is finished before the event is posted, so this screen does not
                    // handle the event itself.
                    finish();
                    RxBus2.getInstance().post(new Event(1001));
                    alayer.dismiss();
                }, R.id.fl_dialog_yes);
        twoDialog.show();
        TextView tvOneContent = (TextView) twoDialog.getView(R.id.tv_one_content);
        TextView tvTwoContent = (TextView) twoDialog.getView(R.id.tv_two_content);
        TextView tvTitle = (TextView) twoDialog.getView(R.id.tv_dialog_title);
        tvTitle.setText("绑定桌面未关机");
        tvOneContent.setText(getResources().getString(R.string.cloud_disk_desktop_open, diskName, desktopName));
        tvTwoContent.setText("扩容时若云桌面开机可能会造成数据盘内数据异常。");
        tvTwoContent.setTextColor(getResources().getColor(R.color.c_e54545));
    }

    /**
     * Returns the same hybrid-disk label for every specification value.
     */
    private String getDiskSpecs(int specs) {
        return "混合硬盘SSD+HDD";
    }

    @Override
    public CloudDiskModel createModel() {
        return new CloudDiskModelImp();
    }

    @Override
    public CloudDiskPresenterImp createPresenter() {
        return new CloudDiskPresenterImp();
    }

    /**
     * The activity itself serves as both lifecycle owner and view for the presenter created above.
     */
    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public CloudDiskView createView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showToast(String message) {
        Utils.ToastUtils(message);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    /**
     * Shows the throwable's message and also hides the loading layer, so a failed request does not
     * leave the progress overlay up.
     */
    @Override
    public void showLoadFailMsg(Throwable message) {
        Utils.ToastUtils(message.getMessage());
        showLoadingLayer(false);
    }

    /**
     * Explains that real-name verification is required; the dialog cannot be closed by tapping
     * outside or by back, so one of its buttons must be used.
     */
    @Override
    public void getRealName() {
        Layer realDialog = AnyLayer.dialog(this).contentView(R.layout.pop_real_name)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))//设置遮罩层背景色
                .cancelableOnTouchOutside(false)//设置点击外部是否关闭弹窗
                .cancelableOnClickKeyBack(false)//设置按返回键是否关闭弹窗
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((alayer, v) -> {
                    int type = UserInforUtils.getAccountType(this);
                    // Only non-type-3 accounts are sent to RealNameListActivity, and only while a
                    // presenter exists; otherwise the yes button just dismisses.
                    if (presenter != null && type != 3) {
                        startActivity(new Intent(this, RealNameListActivity.class));
                    }
                    alayer.dismiss();
                }, R.id.fl_dialog_yes);
        realDialog.show();
        TextView tvContent = realDialog.getView(R.id.tv_dialog_content);
        TextView tvYes = realDialog.getView(R.id.tv_dialog_yes);
        // For account type 3 the cancel button is hidden, leaving a yes button that only
        // dismisses, because the click handler skips navigation for that type.
        if (UserInforUtils.getAccountType(this) == 3) {
            tvContent.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout flNo = realDialog.getView(R.id.fl_dialog_no);
            flNo.setVisibility(View.GONE);
            tvYes.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            tvContent.setText(getResources().getString(R.string.real_name_dialog_msg));
            tvYes.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    @Override
    public void getUserDisk(Result<UserDiskBean> userDiskBeanResult) {

    }

    @Override
    public void setRegionData(List<RegionDataBean> data) {

    }

    /**
     * Called after a successful unbind: status 2 is not 1, so setBindState hides the mount rows
     * and switches the button back to binding.
     */
    @Override
    public void diskUnbindDesktop() {
        diskBean.setStatus(2);
        setBindState();
    }

    /**
     * The state arrives as a double; exactly 4 lets expansion continue after the same sub-account
     * check as the unbound path, and any other value shows showDesktopStart.
     */
    @Override
    public void getDesktopState(double data) {
        if (data == 4) {
            if (UserInforUtils.getAccountType(this) == 3) {
                ToastUtils.show(getResources().getString(R.string.cloud_disk_sub_account_not_expansion));
                return;
            }
            goDesktopRenewChange(3);
        } else {
            showDesktopStart(diskBean.getDiskName(), diskBean.getDesktopName());
        }
    }

    /**
     * Presenter callback that opens the desktop-not-shut-down dialog worded for unbinding.
     */
    @Override
    public void diskDesktopOpen() {
        showDesktopOpen();
    }

    /**
     * Confirming "去关机" closes this screen and posts event 1001, as showDesktopStart does; "我再想想"
     * only dismisses.
     */
    private void showDesktopOpen() {
        Layer realDialog = AnyLayer.dialog(this).contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))//设置遮罩层背景色
                .cancelableOnTouchOutside(false)//设置点击外部是否关闭弹窗
                .cancelableOnClickKeyBack(false)//设置按返回键是否关闭弹窗
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((alayer, v) -> {
                    finish();
                    RxBus2.getInstance().post(new Event(1001));
                    alayer.dismiss();
                }, R.id.fl_dialog_yes);
        realDialog.show();
        TextView tvContent = realDialog.getView(R.id.tv_dialog_content);
        TextView tvTitle = realDialog.getView(R.id.tv_dialog_title);
        TextView tvYes = realDialog.getView(R.id.tv_dialog_yes);
        TextView tvNo = realDialog.getView(R.id.tv_dialog_no);
        tvTitle.setText("云桌面未关机");
        tvContent.setText("为保证您的数据安全，解绑时请保证云桌面处于关机状态。");
        tvYes.setText("去关机");
        tvNo.setText("我再想想");
    }

}
