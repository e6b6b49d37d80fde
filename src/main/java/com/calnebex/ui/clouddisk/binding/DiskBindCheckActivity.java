/*
 * Shows a confirmation screen before a data disk is bound to a desktop machine, then sends the
 * bind request. initData reads the disk and desktop beans from the launching Intent and fills the
 * disk panel and the desktop panel; every setter and the click handler dereference both beans, so
 * both extras must be present. Tapping the next button shows the loading layer and asks the
 * presenter to bind. The presenter reports back through diskBindDesktop, which toasts the outcome
 * and returns to MainActivity. The other IView callbacks map progress to the loading layer and
 * messages to toasts.
 */
package com.calnebex.ui.clouddisk.binding;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.BindDesktopBean;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.databinding.ActivityDiskBindCheckBinding;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.view.BaseActivity;

import java.util.List;

/**
 * 数据盘绑定机器确认信息
 */
public class DiskBindCheckActivity extends BaseActivity<DiskBindModelImp, DiskBindView, DiskBindPresenter> implements DiskBindView {


    /**
     * Disk shown in the upper panel, whose id is sent in the bind request; read from the
     * "DISK_DETAIL" extra.
     */
    private UserDiskBean.DiskBean diskBean;
    /**
     * Target machine shown in the lower panel, whose id is sent in the bind request; read from the
     * DESKTOP_DETAIL extra.
     */
    private BindDesktopBean bindDesktop;

    /**
     * Set in getLayoutId; every other method reads it, so they all need the layout inflated first.
     */
    private ActivityDiskBindCheckBinding binding;
    /**
     * Intent extra key for the BindDesktopBean; the disk bean uses the literal key "DISK_DETAIL"
     * instead.
     */
    public static final String DESKTOP_DETAIL = "DESKTOP_DETAIL";

    @Override
    public View getLayoutId() {
        binding = ActivityDiskBindCheckBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        diskBean = getIntent().getParcelableExtra("DISK_DETAIL");
        bindDesktop = getIntent().getParcelableExtra(DESKTOP_DETAIL);

        setDiskDataView();
        setDesktopDataView();
        // Does nothing while presenter is null; the loading layer is hidden again by the
        // presenter's onNext or onError.
        binding.tvBindNext.setOnClickListener(v -> {
            if (presenter != null) {
                showProgress();
                //绑定数据盘
                presenter.diskBindDesktop(diskBean.getDiskId(), bindDesktop.getId());
                binding.tvBindNext.setText("绑定中...");
            }

        });

    }

    /**
     * Pricing mode 1 hides the expiry row and shows the power_on icon. Every other mode shows the
     * expiry date as yyyy-MM-dd, coloured by the time left: red at or past expiry, orange within
     * 12 hours, grey otherwise.
     */
    private void setDesktopDataView() {
        binding.tvDesktopName.setText(bindDesktop.getName());
        binding.tvDiskBindNum.setText(String.valueOf(bindDesktop.getMountedNumber()));
        getStrDuration(bindDesktop.getPricingMode(), binding.tvDiskPriceMode);

        if (bindDesktop.getPricingMode() == 1) {
            binding.tvDiskTimeout.setTextColor(getResources().getColor(R.color.c_5e6471));
            binding.itemComputerStatus.setImageResource(R.mipmap.power_on);
            binding.tvDiskTimeout.setVisibility(View.GONE);
            binding.tvDiskTimeoutTitle.setVisibility(View.GONE);
        } else {
            long expireTime = bindDesktop.getExpireTime();
            String time = TimerUtils.getDateTimeInDeviceLocale(bindDesktop.getExpireTime(), "yyyy-MM-dd");
            long usableTime = expireTime - System.currentTimeMillis();

            // Example: an expireTime 6 hours ahead gives usableTime 21,600,000 ms, which is above
            // 0 and at most 43,200,000, so the orange branch runs.
            if (usableTime <= 0) {
                binding.tvDiskTimeout.setTextColor(getResources().getColor(R.color.c_ff4f3f));
                binding.itemComputerStatus.setImageResource(R.mipmap.qj_desktop_will_expired);
            } else {
                // 12 * 60 * 60 * 1000L is 43,200,000 ms; the L suffix makes the product a long.
                if (usableTime <= 12 * 60 * 60 * 1000L) {
                    binding.tvDiskTimeout.setTextColor(getResources().getColor(R.color.c_ff7d00));
                    binding.itemComputerStatus.setImageResource(R.mipmap.qj_desktop_will_expired);
                } else {
                    binding.tvDiskTimeout.setTextColor(getResources().getColor(R.color.c_5e6471));
                    binding.itemComputerStatus.setImageResource(R.mipmap.power_on);
                }
            }

            binding.tvDiskTimeout.setVisibility(View.VISIBLE);
            binding.tvDiskTimeoutTitle.setVisibility(View.VISIBLE);
            binding.tvDiskTimeout.setText(time);
        }

    }

    /**
     * Maps a pricing-mode code to its label and to a matching stroke and text colour on the view's
     * background. Codes 7 and 8 share one style, and 2 to 5 share another. Any code not listed,
     * such as 6, leaves the label empty and the colours unchanged.
     */
    private void getStrDuration(int duration, TextView tvDiskPriceMode) {
        String durationUnit = "";
        // The cast needs a GradientDrawable background. mutate() gives this view its own drawable
        // state, so setStroke does not change other views that share the same resource.
        GradientDrawable backgroundDrawable = (GradientDrawable) tvDiskPriceMode.getBackground().mutate();
        switch (duration) {
            case 7:
            case 8:
                durationUnit = "包月计时";

                backgroundDrawable.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources()
                        .getColor(R.color.c_3ac0ff));
                tvDiskPriceMode.setTextColor(getResources()
                        .getColor(R.color.c_3ac0ff));
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                durationUnit = "包时";

                backgroundDrawable.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources()
                        .getColor(R.color.c_3e90f9));
                tvDiskPriceMode.setTextColor(getResources()
                        .getColor(R.color.c_3e90f9));
                break;
            case 1:
                durationUnit = "计时";

                backgroundDrawable.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources()
                        .getColor(R.color.c_09bd72));
                tvDiskPriceMode.setTextColor(getResources()
                        .getColor(R.color.c_09bd72));
                break;
            case 9:
                durationUnit = "时段套餐";

                backgroundDrawable.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources()
                        .getColor(R.color.c_3ac0ff));
                tvDiskPriceMode.setTextColor(getResources()
                        .getColor(R.color.c_3ac0ff));
                break;
            case 10:
                durationUnit = "闲时套餐";

                backgroundDrawable.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources()
                        .getColor(R.color.c_f8ab41));
                tvDiskPriceMode.setTextColor(getResources()
                        .getColor(R.color.c_f8ab41));
                break;
        }
        tvDiskPriceMode.setText(durationUnit);
    }

    private void setDiskDataView() {
        // INVISIBLE keeps the row's space. It is made visible only for underlying type 4 or for
        // high usage.
        binding.tvDiskDes.setVisibility(View.INVISIBLE);
        binding.tvDiskName.setText(diskBean.getDiskName());
        QJUtils.setTextBold(binding.tvDiskName);
        double usableCapacity = diskBean.getUsableCapacity();
        int totalCapacity = diskBean.getTotalCapacity();
        String diskCapacity;
        // Type 4 shows only the total capacity, plus a notice that read status is not shown. The
        // usage bar below is still computed from usableCapacity.
        if (diskBean.getUnderlyingType() == 4) {
            diskCapacity = "总容量：" + totalCapacity + " GB";
            binding.tvDiskDes.setVisibility(View.VISIBLE);
            binding.tvDiskDes.setText("该机房暂不展示数据盘读取状态");
        } else {
            diskCapacity = usableCapacity + " GB可用，共 " + totalCapacity + " GB";
        }
        binding.tvDiskRam.setText(diskCapacity);

        binding.ramProgress.setBgColor(getResources().getColor(R.color.c_e8eaf0));

        // Used fraction is 1 minus usable/total, after rounding by getPoint3Number. Example: 15 GB
        // free of 100 gives 0.15, so used is 0.85: orange bar and "即将不足". The division is done in
        // double, so a zero total throws no exception.
        float used = 1 - NumberUtils.getPoint3Number((float) (usableCapacity / totalCapacity));
        // At 0.8 or above the warning text is set, and it replaces the type-4 notice for such
        // disks. A value of 1 or more means the disk is full.
        if (used >= 0.8) {
            binding.ramProgress.setProgressColor(getResources().getColor(R.color.c_ff7d00));
            binding.tvDiskDes.setVisibility(View.VISIBLE);
            if (used >= 1) {
                binding.tvDiskDes.setText("数据盘空间已满");
            } else {
                binding.tvDiskDes.setText("数据盘空间即将不足");
            }
        } else {
            binding.ramProgress.setProgressColor(getResources().getColor(R.color.c_09bd72));
        }

        binding.ramProgress.setProgress(used);
        binding.tvRegionName.setText(diskBean.getRegionName());
        checkDiskDue(binding.tvDiskDue, binding.tvTimeReminder, diskBean.getExpireStatus(), diskBean.getExpireTime(), diskBean.getFreedTime());
        // mutate() again isolates this view's background before it gets the green stroke.
        GradientDrawable backgroundDrawable = (GradientDrawable) binding.llDiskBind.getBackground().mutate();
        backgroundDrawable.setStroke((int) getResources().getDimension(R.dimen.dp_1), getResources()
                .getColor(R.color.c_09bd72));
    }

    //校验云硬盘的到期时间显示
    private void checkDiskDue(TextView tvDiskDue, TextView tvTimeReminder, int expireStatus, long expireTime, long freedTime) {
        // Shows expiry with seconds. expireStatus 1 turns the date red and shows the release date
        // (freedTime). Any other status is judged by time left: 12 hours or less turns it orange
        // with a renew reminder, otherwise it is grey and the reminder is hidden.
        tvDiskDue.setText(TimerUtils.getDateTimeInDeviceLocale(expireTime, "yyyy/MM/dd HH:mm:ss"));
        if (expireStatus == 1) {  //已过期需要显示释放
            tvDiskDue.setTextColor(getResources().getColor(R.color.c_ff4f3f));
            tvTimeReminder.setVisibility(View.VISIBLE);
            tvTimeReminder.setBackgroundResource(R.drawable.bg_computer_expired_notice);
            tvTimeReminder.setText("将在" + TimerUtils.getDateTimeInDeviceLocale(freedTime, "yyyy-MM-dd") + "释放，到时" + "数据将会清空，请及时续费");
        } else {  //正常状态，看距离过期是否小于等于12小时，小于需要提示
            long timeInterval = expireTime - System.currentTimeMillis();
            // The check is <=, so an expiry already in the past with a status other than 1 also
            // gets the orange reminder.
            if (timeInterval <= 12 * 60 * 60 * 1000L) {
                tvDiskDue.setTextColor(getResources().getColor(R.color.c_ff7d00));
                tvTimeReminder.setVisibility(View.VISIBLE);
                tvTimeReminder.setBackgroundResource(R.drawable.bg_computer_will_expired_notice);
                tvTimeReminder.setText("数据盘即将到期，请及时续费");
            } else {
                tvDiskDue.setTextColor(getResources().getColor(R.color.c_5e6471));
                tvTimeReminder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The header is an included layout, so its title and back button are found through the
        // include's id first.
        TextView tvHead = (TextView) binding.getRoot().findViewById(R.id.bind_disk_check_head).findViewById(R.id.head_title);
        tvHead.setText("信息确认");
        // Back closes the screen without binding.
        binding.getRoot().findViewById(R.id.bind_disk_check_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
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
    public void getBindDesktops(List<BindDesktopBean> bindDesktopBeans) {

    }

    @Override
    public void showToast(String s) {
        Toaster.show(s);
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
    public void showLoadFailMsg(Throwable e) {
        // Does not hide progress; the presenter's onError hides it itself before calling
        // ErrorCodeUtils.
        ErrorCodeUtils.getErrorCodeUtils(e);
    }

    /**
     * Success and failure both toast and then leave for MainActivity, so a failed bind still
     * closes this screen.
     */
    @Override
    public void diskBindDesktop(boolean isSuccess, String message) {
        //绑定成功
        if (isSuccess) {
            ToastUtils.show("绑定成功");
        } else {
            ToastUtils.show(message);
        }

        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought forward
        // and the activities above it, this one included, are finished.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity itself is the lifecycle owner the presenter uses to auto-dispose requests
        // on ON_DESTROY.
        return this;
    }

    @Override
    public DiskBindView createView() {
        return this;
    }

}
