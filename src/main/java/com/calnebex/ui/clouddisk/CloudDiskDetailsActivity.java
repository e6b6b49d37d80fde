/*
 * Shows and manages one cloud data disk, which arrives in the launching Intent as a parcelable
 * UserDiskBean.DiskBean. The activity is its own CloudDiskView, so the CloudDiskPresenterImp
 * reports results back through the callbacks near the end. initUI fills the screen from the disk
 * and wires the bind or unbind, renew, expand, rename and help rows. Renew and expand pass a
 * real-name check and then open a billing web page. Expanding a bound disk first asks the
 * presenter for the desktop's state and carries on in getDesktopState. The diskBean field is the
 * shared state: rename results and unbind success write into it and redraw through setBindState.
 */
package com.calnebex.ui.clouddisk;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.databinding.ActivityCloudDiskDetailsBinding;
import com.calnebex.ui.clouddisk.binding.DiskBindingActivity;
import com.calnebex.ui.contactus.ContactUsActivity;
import com.calnebex.ui.devicemanage.devicechange.DeviceChangeActivity;
import com.calnebex.ui.main.clouddisk.CloudDiskModel;
import com.calnebex.ui.main.clouddisk.CloudDiskModelImp;
import com.calnebex.ui.main.clouddisk.CloudDiskPresenterImp;
import com.calnebex.ui.main.clouddisk.CloudDiskView;
import com.calnebex.ui.paymanage.WebPayActivity;
import com.calnebex.ui.realname.RealNameListActivity;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.RealNameUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class CloudDiskDetailsActivity extends BaseActivity<CloudDiskModel, CloudDiskView, CloudDiskPresenterImp> implements CloudDiskView {
    /**
     * View binding created in getLayoutId; initUI and the dialogs read views through it, so it
     * must exist before initUI runs.
     */
    private ActivityCloudDiskDetailsBinding binding;
    /**
     * Intent extra key that carries the parcelable disk, both into this screen and on to
     * DiskBindingActivity.
     */
    public static final String DISK_DETAIL = "DISK_DETAIL";
    public static final String REGION_ID = "REGION_ID";
    /**
     * The disk being managed, read once from the Intent in initUI; later steps change it in place
     * (name, status) so that dialogs and billing links use current values.
     */
    private UserDiskBean.DiskBean diskBean;
    private long mRegionId = -1;

    @Override
    public View getLayoutId() {
        // Inflates with this activity's own LayoutInflater and keeps the binding, so the returned
        // root and every later binding lookup refer to the same view tree.
        binding = ActivityCloudDiskDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        //头部
        TextView headTitle = binding.getRoot().findViewById(R.id.cloud_disk_details_head).findViewById(R.id.head_title);
        headTitle.setText("管理");
        // The header is an included layout, so its back button is found under the header view
        // rather than through the binding; the button only closes this screen.
        binding.getRoot().findViewById(R.id.cloud_disk_details_head).findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Every field and click handler below dereferences diskBean, so the caller must put a
        // DiskBean under DISK_DETAIL.
        diskBean = getIntent().getParcelableExtra(DISK_DETAIL);
        mRegionId = getIntent().getLongExtra(REGION_ID, 0);

        binding.tvCloudDiskName.setText(diskBean.getDiskName());
        binding.tvCloudDiskId.setText(String.valueOf(diskBean.getDiskId()));
        binding.tvCloudDiskSpecs.setText(getDiskSpecs(diskBean.getDiskSpecification()));
        final double usableCapacity = diskBean.getUsableCapacity();//磁盘可用容量
        final int totalCapacity = diskBean.getTotalCapacity();//磁盘总容量
        String diskCapacity;
        // Underlying type 4 shows only the total size; other types show used over total. For
        // example, total 100 and usable 37.5 give 62.5, formatted by NumberUtils.getPoint2Number,
        // followed by " GB/ 100GB".
        if (diskBean.getUnderlyingType() == 4) {
            diskCapacity = totalCapacity + "GB";
        } else {
            diskCapacity = NumberUtils.getPoint2Number(totalCapacity - usableCapacity) + " GB/ " + totalCapacity + "GB";
        }

        binding.tvCloudDiskRam.setText(diskCapacity);
        // Expiry is shown through TimerUtils; the click handlers compare the same value with
        // System.currentTimeMillis, so it is a millisecond epoch timestamp.
        binding.tvCloudDiskTimeout.setText(TimerUtils.stampToHTime(diskBean.getExpireTime()));
        binding.tvRegionName.setText(diskBean.getRegionName());
        // Sets the mount rows, the bind button label and the status text from diskBean's current
        // status.
        setBindState();

        //绑定
        binding.rlDiskBinding.setOnClickListener(view -> {
            // Status 1 means bound, so the row offers unbinding behind a confirmation dialog. Any
            // other status opens the binding screen, but only while the disk is unexpired.
            if (diskBean.getStatus() == 1) {//已绑定 - 解绑磁盘
                showUnbindDesktop(diskBean.getDiskName(), diskBean.getDiskId(), diskBean.getDesktopName());
            } else {//未绑定
                // Expired when the remaining time is zero or negative, so a disk whose expireTime
                // equals the current millisecond already counts as expired.
                if ((diskBean.getExpireTime() - System.currentTimeMillis()) <= 0) {
                    ToastUtils.show("数据盘已到期，请先续费");
                } else {
                    Intent intent = new Intent(this, DiskBindingActivity.class);
                    intent.putExtra(DISK_DETAIL, diskBean);
                    startActivity(intent);
                }
            }
        });

        //续费
        binding.rlDiskRenew.setOnClickListener(view -> {
            // Account type 3 is refused with a toast, matching the sub-account resource string;
            // every other type goes to the renewal page through the real-name gate.
            if (UserInforUtils.getAccountType(this) == 3) {
                ToastUtils.show(getResources().getString(R.string.cloud_disk_sub_account_not_renew));
            } else {
                goDesktopRenewChange(4);
            }
        });

        //扩容
        binding.rlDiskExpansion.setOnClickListener(view -> {
            // Expansion is checked in order: expiry first, then bind status. A bound disk needs
            // the desktop's state from the server before going on, and the result returns in
            // getDesktopState.
            if ((diskBean.getExpireTime() - System.currentTimeMillis()) <= 0) {
                ToastUtils.show("数据盘已到期，请先续费");
            } else {//未到期
                if (diskBean.getStatus() == 1) {
                    //获取绑定的云桌面状态
                    if (presenter != null) {
                        // The loading layer shown here is hidden by the presenter's callbacks
                        // (hideProgress or showLoadFailMsg), not by this handler.
                        showProgress();
                        presenter.getSingleDesktopState(diskBean.getDesktopId());
                    }
                } else {
                    if (UserInforUtils.getAccountType(this) == 3) {
                        ToastUtils.show(getResources().getString(R.string.cloud_disk_sub_account_not_expansion));
                    } else {
                        goDesktopRenewChange(3);
                    }
                }
            }
        });

        //修改名称
        binding.rlCloudDiskName.setOnClickListener(view -> {
            // Opens the rename screen for a result. onActivityResult picks up the new name under
            // request code 1122.
            goDeviceChangeActivity(diskBean.getDiskId(), diskBean.getDiskName());
        });

        //帮助与服务
        binding.tvService.setOnClickListener(view -> {
            startActivity(new Intent(CloudDiskDetailsActivity.this, ContactUsActivity.class));
        });
    }

    //type 3：购买扩容  4：续费
    private void goDesktopRenewChange(int type) {
        // Real-name verification is required before either billing page opens. An unverified user
        // gets the real-name dialog and nothing else. The state is fetched afresh.
        RealNameUtils.ensureRealName(this, realName -> {
            // A false result shows the real-name dialog and stops there; only a verified user
            // reaches the billing page.
            if (!realName) {
                getRealName();
            } else {
                openRenewChange(type);
            }
        });
    }

    /**
     * Builds the billing page address from the Api web host and path parts, picking the expansion
     * path for type 3 and the renewal path otherwise, then opens it in WebPayActivity.
     */
    private void openRenewChange(int type) {
        // The stored login token, or an empty string when none is saved, is appended to the
        // address.
        String token = SPUtils.getString(this, "SPUTILS_TOKEN", "");
        String isWebHead = Api.IsWebHead();
        String isAppend;
        if (type == 3) {
            isAppend = isWebHead + Api.IsCalneBex() + "billing/app/hdd-change";
        } else {
            isAppend = isWebHead + Api.IsCalneBex() + "billing/app/hdd-renewal";
        }
        // The whole "?id=<diskId>" string is escaped by URLEncoder, including the ? and =
        // characters, and then joined to the path.
        String append = "?id=" + diskBean.getDiskId();
        String encode = "";
        // The Charset overload of URLEncoder.encode is only called on API 33 and above. Older
        // releases use the charset-name form, which declares UnsupportedEncodingException even
        // though UTF-8 is always available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //最新的（Android 13)
            encode = URLEncoder.encode(append, StandardCharsets.UTF_8);
        } else {
            try {
                encode = URLEncoder.encode(append, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        isAppend += encode;
        // The token is joined with "&token=" and is not escaped, unlike the id part.
        WebPayActivity.goWebPayActivity(this, isAppend + "&token=" + token);
    }


    //状态 1：使用中  2：空闲
    private void setBindState() {
        // Status 1 shows the mounted desktop's name and id rows and the unbind label. Any other
        // status hides both rows and shows the bind label.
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
        // The status text is refreshed on every call, so a status change made after an unbind is
        // shown at once.
        getDiskStatus(binding.tvCloudDiskMounted, diskBean.getStatus());
    }

    //获取磁盘绑定的状态
    private void getDiskStatus(TextView textView, int status) {
        // Any status other than 1, the value 2 written after an unbind included, gets the unbound
        // text in the lighter colour.
        if (status==1) {
            textView.setText("已绑定");
            textView.setTextColor(getResources().getColor(R.color.c_1c2028));
        } else {
            textView.setText("未绑定");
            textView.setTextColor(getResources().getColor(R.color.c_b4bccc));
        }
    }

    //获取磁盘规格
    private String getDiskSpecs(int specs) {
        return "混合硬盘SSD+HDD";
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rename request (1122) with RESULT_OK and data is handled. An empty or missing
        // name leaves both the label and diskBean unchanged.
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK && data != null) {
            String name = data.getStringExtra("Disk_Name");
            if (!TextUtils.isEmpty(name)) {
                binding.tvCloudDiskName.setText(name);
                // Updating the bean as well as the label keeps later dialogs and the bound-state
                // checks using the new name.
                diskBean.setDiskName(name);
            }
        }
    }

    //修改磁盘名称
    private void goDeviceChangeActivity(long id, String name) {
        // DeviceChangeActivity is told through DEVICE_CHANGE_TYPE that it edits a disk name, and
        // gets the current id and name to start from.
        Intent intent = new Intent(this, DeviceChangeActivity.class);
        intent.putExtra("DISK_ID", id);
        intent.putExtra("DEVICE_CHANGE_TYPE", "DISK_CHANGE_TYPE_NAME");
        intent.putExtra("DISK_NAME", name);
        startActivityForResult(intent, 1122);
    }

    /**
     * Confirmation dialog for unbinding. The cancel button only dismisses it, while confirming
     * starts the server request, and success comes back through diskUnbindDesktop.
     */
    public void showUnbindDesktop(String diskName, long diskId, String desktopName) {
        Layer layer = AnyLayer.dialog(this)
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
                }).onClickToDismiss(new int[]{
                        R.id.fl_dialog_no,
                })
                .onClick((view2, v) -> {
                    if (presenter != null) {
                        // The loading layer is shown before the request, and the dialog is
                        // dismissed right after the call is made, not when the reply comes.
                        showProgress();
                        presenter.diskUnbindDesktop(diskId);
                    }
                    view2.dismiss();
                }, R.id.fl_dialog_yes);
        // The dialog's views are only looked up after show(), which is when layer.getView can
        // return them from the inflated content.
        layer.show();

        //第一段文字的内容
        TextView tv_one_content = layer.getView(R.id.tv_one_content);
        //第二段文字的内容
        TextView tv_two_content = layer.getView(R.id.tv_two_content);
        //标题
        TextView tv_dialog_title = layer.getView(R.id.tv_dialog_title);
        tv_dialog_title.setText("提示");
        QJUtils.setTextBold(tv_dialog_title);

        // The formatted message contains both names, and each is made bold from its first
        // occurrence found by indexOf through the end of that name.
        String string = getResources().getString(R.string.cloud_disk_unbind_desktop, diskName, desktopName);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                string.indexOf(diskName),
                string.indexOf(diskName) + diskName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                string.indexOf(desktopName),
                string.indexOf(desktopName) + desktopName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_one_content.setText(spannableString);

        tv_two_content.setText("解绑时请保证云桌面处于关机状态。");
        tv_two_content.setTextColor(getResources().getColor(R.color.c_e54545));

    }

    /**
     * 云桌面未关机时，显示弹框
     *
     * @param diskName
     * @param desktopName
     */
    public void showDesktopStart(String diskName, String desktopName) {
        // Warning shown when expansion finds the bound desktop not in state 4. Confirming closes
        // this screen and posts event 1001 on RxBus2 for any subscriber elsewhere, and cancel only
        // dismisses.
        Layer layer = AnyLayer.dialog(this)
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
                }).onClickToDismiss(new int[]{
                        R.id.fl_dialog_no,
                })
                .onClick((view2, v) -> {
                    finish();
                    RxBus2.getInstance().post(new Event(1001));
                    view2.dismiss();
                }, R.id.fl_dialog_yes);

        layer.show();
        //第一段文字的内容
        TextView tv_one_content = layer.getView(R.id.tv_one_content);
        //第二段文字的内容
        TextView tv_two_content = layer.getView(R.id.tv_two_content);
        //标题
        TextView tv_dialog_title = layer.getView(R.id.tv_dialog_title);
        tv_dialog_title.setText("绑定桌面未关机");
        String string = getResources().getString(R.string.cloud_disk_desktop_open, diskName, desktopName);
        tv_one_content.setText(string);
        tv_two_content.setText("扩容时若云桌面开机可能会造成数据盘内数据异常。");
        tv_two_content.setTextColor(getResources().getColor(R.color.c_e54545));
    }

    @Override
    public CloudDiskModel createModel() {
        // Supplies the model, presenter, view and lifecycle owner that BaseActivity uses to build
        // the MVP setup; view and lifecycle are this activity itself.
        return new CloudDiskModelImp();
    }

    @Override
    public CloudDiskPresenterImp createPresenter() {
        return new CloudDiskPresenterImp();
    }

    @Override
    public CloudDiskView createView() {
        return this;
    }


    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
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
     * A failed request shows the error message as a toast and hides the loading layer, so each
     * presenter failure also ends the progress shown before the request.
     */
    @Override
    public void showLoadFailMsg(Throwable e) {
        Toaster.show(e.getMessage());
        showLoadingLayer(false);
    }

    @Override
    public void getRealName() {
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_real_name)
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
                }).onClickToDismiss(new int[]{
                        R.id.fl_dialog_no,
                })
                .onClick((view2, v) -> {
                    int type = UserInforUtils.getAccountType(CloudDiskDetailsActivity.this);
                    if (presenter != null && type != 3) {
                        startActivity(new Intent(CloudDiskDetailsActivity.this, RealNameListActivity.class));
                    }
                    view2.dismiss();
                }, R.id.fl_dialog_yes);

        layer.show();
        //多行文字的内容
        TextView tv_dialog_content = layer.getView(R.id.tv_dialog_content);
        TextView tv_dialog_yes = layer.getView(R.id.tv_dialog_yes);
        int type = UserInforUtils.getAccountType(CloudDiskDetailsActivity.this);
        if (type == 3) {
            tv_dialog_content.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout fl_dialog_no = layer.getView(R.id.fl_dialog_no);
            fl_dialog_no.setVisibility(View.GONE);
            tv_dialog_yes.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            tv_dialog_content.setText(getResources().getString(R.string.real_name_dialog_msg));
            tv_dialog_yes.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    @Override
    public void getUserDisk(Result<UserDiskBean> result) {

    }

    @Override
    public void diskUnbindDesktop() {
        // Called after a successful unbind. Setting status 2 and redrawing hides the desktop rows
        // and switches the button back to binding without reloading the disk.
        diskBean.setStatus(2);
        setBindState();
    }

    //获取单个桌面状态，为4时可扩容，否则提示桌面未关机
    @Override
    public void getDesktopState(double state) {
        // The state arrives as a double and is compared with 4. Only state 4 goes on to expansion,
        // and then only for accounts other than type 3, through the same real-name gate as the
        // unbound path. Any other state shows the desktop warning dialog.
        if (state == 4) {
            if (UserInforUtils.getAccountType(this) == 3) {
                ToastUtils.show(getResources().getString(R.string.cloud_disk_sub_account_not_expansion));
            } else {
                goDesktopRenewChange(3);
            }
        } else {
            showDesktopStart(diskBean.getDiskName(), diskBean.getDesktopName());
        }
    }

    @Override
    public void diskDesktopOpen() {
        showDesktopOpen();
    }

    /**
     * Same layout and behaviour as the expansion warning: confirming closes this screen and posts
     * event 1001, and cancelling only dismisses. Title, message and both button labels are set
     * after show().
     */
    private void showDesktopOpen() {
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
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
                }).onClickToDismiss(new int[]{
                        R.id.fl_dialog_no,
                })
                .onClick((view2, v) -> {
                    finish();
                    RxBus2.getInstance().post(new Event(1001));
                    view2.dismiss();
                }, R.id.fl_dialog_yes);

        layer.show();
        //多行文字的内容
        TextView tv_dialog_content = layer.getView(R.id.tv_dialog_content);
        //标题
        TextView tv_dialog_title = layer.getView(R.id.tv_dialog_title);
        TextView tv_dialog_yes = layer.getView(R.id.tv_dialog_yes);
        TextView tv_dialog_no = layer.getView(R.id.tv_dialog_no);
        tv_dialog_title.setText("云桌面未关机");
        tv_dialog_content.setText("为保证您的数据安全，解绑时请保证云桌面处于关机状态。");
        tv_dialog_yes.setText("去关机");
        tv_dialog_no.setText("我再想想");
    }

    @Override
    public void setRegionData(List<RegionDataBean> regionData) {

    }
}
