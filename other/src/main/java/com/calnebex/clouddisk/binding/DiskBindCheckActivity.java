/*
 * Shows a confirmation screen for attaching a cloud disk to a desktop, then sends the bind
 * request. initData reads both records from the launching intent and fills the disk card and the
 * desktop card before wiring the confirm button. The button goes through DiskBindPresenter, which
 * calls the model and reports back through diskBindDesktop on the main thread. That callback
 * toasts the outcome and returns to MainActivity. The inherited model, presenter and view come
 * from the create methods near the end.
 */
package com.calnebex.clouddisk.binding;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.BindDesktopBean;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.databinding.ActivityDiskBindCheckBinding;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.List;

public class DiskBindCheckActivity extends BaseActivity<DiskBindModelImp, DiskBindView, DiskBindPresenter> implements DiskBindView {

    /**
     * Intent extra key for the desktop record; the disk record is read with the literal key
     * DISK_DETAIL in initData.
     */
    public static final String DESKTOP_DETAIL = "DESKTOP_DETAIL";
    private UserDiskBean.DiskBean diskBean;
    private BindDesktopBean bindDesktop;
    private ActivityDiskBindCheckBinding binding;

    @Override
    public View getLayoutId() {
        // The binding is created here and kept in a field, so every later method relies on
        // getLayoutId having run first.
        binding = ActivityDiskBindCheckBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        diskBean = getIntent().getParcelableExtra("DISK_DETAIL");
        bindDesktop = getIntent().getParcelableExtra(DESKTOP_DETAIL);
        // Both setters read the parcelled records directly, so the intent must carry both extras
        // before any view setup runs.
        setDiskDataView();
        setDesktopDataView();

        binding.tvBindNext.setOnClickListener(view -> {
            // The presenter is inherited and checked for null. When present, the loading layer is
            // shown first and the button label changes to a busy text. The label is not reset
            // here, because the result callback leaves this screen.
            if (presenter != null) {
                showProgress();
                presenter.diskBindDesktop(diskBean.getDiskId(), bindDesktop.getId());
                binding.tvBindNext.setText("绑定中...");
            }
        });
    }

    private void setDesktopDataView() {
        binding.tvDesktopName.setText(bindDesktop.getName());
        binding.tvDiskBindNum.setText(String.valueOf(bindDesktop.getMountedNumber()));
        getStrDuration(bindDesktop.getPricingMode(), binding.tvDiskPriceMode);
        // Mode 1, which getStrDuration labels 计时, has no expiry row: the date and its title are
        // hidden and the normal power-on icon is shown.
        if (bindDesktop.getPricingMode() == 1 ) {
            binding.tvDiskTimeout.setTextColor(getResources().getColor(R.color.c_5e6471));
            binding.itemComputerStatus.setImageDrawable(getResources().getDrawable(R.mipmap.power_on));
            binding.tvDiskTimeout.setVisibility(View.GONE);
            binding.tvDiskTimeoutTitle.setVisibility(View.GONE);
        } else {
            long expireTime = bindDesktop.getExpireTime();
            String dateTimeStr = TimerUtils.getDateTimeInDeviceLocale(bindDesktop.getExpireTime(), "yyyy-MM-dd");
            // Milliseconds left until expiry; because expireTime is compared with
            // System.currentTimeMillis, it is read as epoch milliseconds.
            long aboutToDue = expireTime - System.currentTimeMillis();
            // Already past expiry: red text with the expiring icon.
            if ( aboutToDue <= 0) {
                binding.tvDiskTimeout.setTextColor(getResources().getColor(R.color.c_ff4f3f));
                binding.itemComputerStatus.setImageDrawable(getResources().getDrawable(R.mipmap.qj_desktop_will_expired));
            } else if ( aboutToDue <= 12 * 60 * 60 * 1000) {
                binding.tvDiskTimeout.setTextColor(getResources().getColor(R.color.c_ff7d00));
                binding.itemComputerStatus.setImageDrawable(getResources().getDrawable(R.mipmap.qj_desktop_will_expired));
            } else {
                binding.tvDiskTimeout.setTextColor(getResources().getColor(R.color.c_5e6471));
                binding.itemComputerStatus.setImageDrawable(getResources().getDrawable(R.mipmap.power_on));
            }
            binding.tvDiskTimeout.setVisibility(View.VISIBLE);
            binding.tvDiskTimeoutTitle.setVisibility(View.VISIBLE);
            binding.tvDiskTimeout.setText(dateTimeStr);
        }
    }

    /**
     * Sets the badge label, text color and border color for a pricing mode. The background must be
     * a GradientDrawable or the cast throws, and mutate() gives this view its own copy so the
     * stroke change does not alter other views sharing that drawable. Modes 7, 8 and 9 share one
     * blue, and modes 2 to 5 share another. Any other mode, such as 6, matches no case, so the
     * label becomes empty and the border and text color stay as they were.
     */
    private void getStrDuration(int pricingMode,TextView tv_disk_price_mode) {

        String strDuration = "";
        GradientDrawable computerPriceMode = (GradientDrawable) tv_disk_price_mode.getBackground().mutate();

        switch (pricingMode) {
            case 1:
                computerPriceMode.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.c_09bd72));
                tv_disk_price_mode.setTextColor(getResources().getColor(R.color.c_09bd72));
                strDuration = "计时";
                break;
            case 7:
            case 8:
                computerPriceMode.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.c_3ac0ff));
                tv_disk_price_mode.setTextColor(getResources().getColor(R.color.c_3ac0ff));
                strDuration = "包月计时";
                break;
            case 10: // 闲时套餐
                computerPriceMode.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.c_f8ab41));
                tv_disk_price_mode.setTextColor(getResources().getColor(R.color.c_f8ab41));
                strDuration = "闲时套餐";
                break;
            case 9: // 时段套餐
                computerPriceMode.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.c_3ac0ff));
                tv_disk_price_mode.setTextColor(getResources().getColor(R.color.c_3ac0ff));
                strDuration = "时段套餐";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                computerPriceMode.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.c_3e90f9));
                tv_disk_price_mode.setTextColor(getResources().getColor(R.color.c_3e90f9));
                strDuration = "包时";
                break;
        }
        tv_disk_price_mode.setText(strDuration);
    }

    /**
     * Fills the disk card with the name, capacity text, usage bar, region and expiry.
     */
    private void setDiskDataView() {
        // Reset to INVISIBLE (which keeps its space) so the notice appears only when a branch
        // below turns it on. If type 4 sets its notice and usage is also at least 0.8, the
        // capacity warning text replaces it.
        binding.tvDiskDes.setVisibility(View.INVISIBLE);
        binding.tvDiskName.setText(diskBean.getDiskName());
        Utils.setTextBold(binding.tvDiskName);

        double usableCapacity = diskBean.getUsableCapacity();
        int totalCapacity = diskBean.getTotalCapacity();
        String diskRam;

        // Underlying type 4 shows only the total, without the usable figure.
        if (diskBean.getUnderlyingType() == 4) {
            diskRam = "总容量：" + totalCapacity + " GB";
            binding.tvDiskDes.setVisibility(View.VISIBLE);
            binding.tvDiskDes.setText("该机房暂不展示数据盘读取状态");
        } else {
            diskRam = usableCapacity + " GB可用，共 " + totalCapacity + " GB";
        }
        binding.tvDiskRam.setText(diskRam);

        binding.ramProgress.setBgColor(getResources().getColor(R.color.c_e8eaf0));
        // The bar shows the used fraction, one minus the usable share. With 15 GB usable of 100,
        // the share is 0.15 and progress is about 0.85, at or above 0.8, so the bar turns orange
        // with the running-short text. With 0 usable, progress is 1 and the full text is shown.
        float bi = (float) (usableCapacity /totalCapacity);
        float progress = 1 - NumberUtils.getPoint3Number(bi);
        if ( progress >= .8) {
            binding.ramProgress.setProgressColor(getResources().getColor(R.color.c_ff7d00));
            binding.tvDiskDes.setVisibility(View.VISIBLE);
            if ( progress >= 1) {
                binding.tvDiskDes.setText("数据盘空间已满");
            } else {
                binding.tvDiskDes.setText("数据盘空间即将不足");
            }
        } else {
            binding.ramProgress.setProgressColor(getResources().getColor(R.color.c_09bd72));
        }
        binding.ramProgress.setProgress(progress);

        binding.tvRegionName.setText(diskBean.getRegionName());

        checkDiskDue(binding.tvDiskDue, binding.tvTimeReminder, diskBean.getExpireStatus(), diskBean.getExpireTime(), diskBean.getFreedTime());
        // The disk card border is set green unconditionally; mutate keeps the change local to this
        // view.
        GradientDrawable bgDisk = (GradientDrawable) binding.llDiskBind.getBackground().mutate();
        bgDisk.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.c_09bd72));
    }

    /**
     * Sets the expiry date and the reminder banner. Status 1 wins regardless of time: red date and
     * a banner giving the release date from freedTime. Otherwise the time left decides, and any
     * value at or under twelve hours, including one already past, gives the orange warning banner.
     * More time left gives grey text and hides the banner.
     */
    private void checkDiskDue(TextView tv_disk_due, TextView tv_time_reminder, int expireStatus, long expireTime, long freedTime) {
        String dateTimeStr = TimerUtils.getDateTimeInDeviceLocale(expireTime, "yyyy/MM/dd HH:mm:ss");
        tv_disk_due.setText(dateTimeStr);

        if (expireStatus == 1) { // 1,已到期
            tv_disk_due.setTextColor(getResources().getColor(R.color.c_ff4f3f));
            tv_time_reminder.setVisibility(View.VISIBLE);
            tv_time_reminder.setBackground(getResources().getDrawable(R.drawable.bg_computer_expired_notice));
            String dueTimeReminder = "将在"+ TimerUtils.getDateTimeInDeviceLocale(freedTime, "yyyy-MM-dd") + "释放，到时数据将会清空，请及时续费";
            tv_time_reminder.setText(dueTimeReminder);
        } else {
            long aboutToDue = expireTime - System.currentTimeMillis();
            if (aboutToDue <= 12 * 60 * 60 * 1000) {
                tv_disk_due.setTextColor(getResources().getColor(R.color.c_ff7d00));
                tv_time_reminder.setVisibility(View.VISIBLE);
                tv_time_reminder.setBackground(getResources().getDrawable(R.drawable.bg_computer_will_expired_notice));
                String dueTimeReminder = "数据盘即将到期，请及时续费";
                tv_time_reminder.setText(dueTimeReminder);
            } else {
                tv_disk_due.setTextColor(getResources().getColor(R.color.c_5e6471));
                tv_time_reminder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initUI() {
        // The header is an included layout found by id on the root; its back arrow only finishes
        // the activity.
        View headView = binding.getRoot().findViewById(R.id.bind_disk_check_head);
        TextView title = headView.findViewById(R.id.head_title);
        title.setText("信息确认");
        headView.findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public DiskBindModelImp createModel() {
        return new DiskBindModelImp();
    }

    @Override
    public DiskBindPresenter createPresenter() {
        return new DiskBindPresenter();
    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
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
        // Error handling is passed to ErrorCodeUtils with the throwable.
        ErrorCodeUtils.getErrorCodeUtils(t);
    }

    /**
     * This screen takes its desktop from the intent, so the list callback is left empty.
     */
    @Override
    public void getBindDesktops(List<BindDesktopBean> desktopList) {

    }

    /**
     * Called by the presenter on the main thread after the bind response. Success shows a fixed
     * toast and failure shows the server message; in both cases the app then goes to MainActivity.
     */
    @Override
    public void diskBindDesktop(boolean bindSuccess, String msg) {
        if ( bindSuccess ) {
            ToastUtils.show("绑定成功");
        } else {
            ToastUtils.show(msg);
        }
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in the
        // task, so the binding screens leave the back stack when MainActivity is already there.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity serves as both lifecycle owner and view for the MVP base.
        return this;
    }

    @Override
    public DiskBindView createView() {
        return this;
    }
}
