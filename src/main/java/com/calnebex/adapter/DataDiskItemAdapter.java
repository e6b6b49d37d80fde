/*
 * Renders cloud data disks in a list with more than one item type, inflating a layout chosen by
 * each DataDiskItem's type. Each row shows the disk's name, capacity, a usage bar, region, binding
 * state and expiry. convert reads one DiskBean and fills the shared views, then passes the binding
 * and expiry views to checkDiskBind and checkDiskDue. findView may return null when a layout lacks
 * a view, so each group is null-checked before use.
 */
package com.calnebex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylelio.baselibrary.ui.PCBProgress;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class DataDiskItemAdapter extends BaseMultiItemQuickAdapter<DataDiskItem, BaseViewHolder> implements LoadMoreModule {
    public DataDiskItemAdapter(List<DataDiskItem> data) {
        super(data);
        // 1: portrait layout, 2: landscape layout
        addItemType(1, R.layout.item_cloud_data_disk);
        addItemType(2, R.layout.item_cloud_data_disk_landscape);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataDiskItem dataDiskItem) {
        UserDiskBean.DiskBean dataDisk = dataDiskItem.getDataDisk();
        // The description is hidden (INVISIBLE) by default. Only underlying type 4 or a nearly
        // full disk make it visible again, so a recycled row does not keep an old warning.
        baseViewHolder.setVisible(R.id.tv_disk_des, false);
        TextView tv_disk_name = baseViewHolder.findView(R.id.tv_disk_name);
        tv_disk_name.setText(dataDisk.getDiskName());
        QJUtils.setTextBold(tv_disk_name);
        double usableCapacity = dataDisk.getUsableCapacity();
        int totalCapacity = dataDisk.getTotalCapacity();
        PCBProgress iv_drop_progress = baseViewHolder.findView(R.id.ram_progress);
        // The bar is reset to zero with animation off, so a recycled bar does not animate from the
        // previous disk's value.
        if (iv_drop_progress != null) {
            iv_drop_progress.setProgressAnimator(false);
            iv_drop_progress.setBgColor(getContext().getResources().getColor(R.color.c_e8eaf0));
            iv_drop_progress.setProgress(0);
        }
        String str_ram = "";
        // Underlying type 4 shows only the total capacity and a note that read state is not shown.
        // The bar stays at zero.
        if (dataDisk.getUnderlyingType() == 4) {
            str_ram = "总容量：" + totalCapacity + " GB";
            baseViewHolder.setVisible(R.id.tv_disk_des, true);
            baseViewHolder.setText(R.id.tv_disk_des, "该机房暂不展示数据盘读取状态");
        } else {
            str_ram = usableCapacity + " GB可用，共 " + totalCapacity + " GB";
            if (iv_drop_progress != null) {
                // usable / total is the free share, so 1 minus it is the used share. Example: 10
                // of 50 GB usable gives 0.2 if getPoint3Number keeps it, and a used share of 0.8.
                // That meets the 0.8 threshold, so the bar turns orange with the "即将不足" text. At 0
                // GB usable the used share is 1 and the "已满" text is shown.
                float point3Number = NumberUtils.getPoint3Number((float) (usableCapacity / totalCapacity));
                if ((1 - point3Number) >= 0.8f) {
                    iv_drop_progress.setProgressColor(getContext().getResources().getColor(R.color.c_ff7d00));
                    baseViewHolder.setVisible(R.id.tv_disk_des, true);
                    if ((1 - point3Number) >= 1) {
                        baseViewHolder.setText(R.id.tv_disk_des, "数据盘空间已满");
                    } else {
                        baseViewHolder.setText(R.id.tv_disk_des, "数据盘空间即将不足");
                    }
                } else {
                    iv_drop_progress.setProgressColor(getContext().getResources().getColor(R.color.c_09bd72));
                }
                // Animation is switched back on only after the colour is set, so the bar animates
                // from zero up to the used share.
                iv_drop_progress.setProgressAnimator(true);
                iv_drop_progress.setProgress(1 - point3Number);
            }
        }
        baseViewHolder.setText(R.id.tv_disk_ram, str_ram);
        baseViewHolder.setText(R.id.tv_region_name, dataDisk.getRegionName());
        TextView tv_disk_bind = baseViewHolder.findView(R.id.tv_disk_bind);
        View view_bind = baseViewHolder.findView(R.id.view_bind);
        TextView tv_desktop_name = baseViewHolder.findView(R.id.tv_desktop_name);
        LinearLayout ll_disk_bind = baseViewHolder.findView(R.id.ll_disk_bind);
        // tv_disk_bind stands in for the whole binding group. checkDiskBind uses the other three
        // views without null checks, so any layout that has tv_disk_bind must also have them.
        if (tv_disk_bind != null) {
            checkDiskBind(ll_disk_bind, tv_disk_bind, view_bind, tv_desktop_name, dataDisk.getStatus(), dataDisk.getDesktopName());
        }
        TextView tv_disk_due = baseViewHolder.findView(R.id.tv_disk_due);
        TextView tv_time_reminder = baseViewHolder.findView(R.id.tv_time_reminder);
        // In the same way, tv_time_reminder must exist whenever tv_disk_due does.
        if (tv_disk_due != null) {
            checkDiskDue(tv_disk_due, tv_time_reminder, dataDisk.getExpireStatus(), dataDisk.getExpireTime(), dataDisk.getFreedTime());
        }
    }

    /**
     * Expire status 1 comes first: the date turns red and a notice gives the release date from
     * freedTime. Otherwise, 43,200,000 ms (12 hours) or less left turns the date orange with a
     * renewal warning; an expireTime already in the past also falls here. Any later expiry gives
     * grey text and hides the reminder.
     */
    private void checkDiskDue(TextView tv_disk_due, TextView tv_time_reminder, int status, long expireTime, long freedTime) {
        tv_disk_due.setText(TimerUtils.getDateTimeInDeviceLocale(expireTime, "yyyy/MM/dd HH:mm:ss"));
        if (status == 1) {
            tv_disk_due.setTextColor(getContext().getResources().getColor(R.color.c_ff4f3f));
            tv_time_reminder.setVisibility(View.VISIBLE);
            tv_time_reminder.setBackgroundResource(R.drawable.bg_computer_expired_notice);
            tv_time_reminder.setText("将在" + TimerUtils.getDateTimeInDeviceLocale(freedTime, "yyyy-MM-dd") + "释放，到时数据将会清空，请及时续费");
        } else if ((expireTime - System.currentTimeMillis()) <= 43200000) {
            tv_disk_due.setTextColor(getContext().getResources().getColor(R.color.c_ff7d00));
            tv_time_reminder.setVisibility(View.VISIBLE);
            tv_time_reminder.setBackgroundResource(R.drawable.bg_computer_will_expired_notice);
            tv_time_reminder.setText("数据盘即将到期，请及时续费");
        } else {
            tv_disk_due.setTextColor(getContext().getResources().getColor(R.color.c_5e6471));
            tv_time_reminder.setVisibility(View.GONE);
        }
    }

    /**
     * Status 1 shows the bound tag, the separator and the desktop name. Any other status shows the
     * green unbound tag and hides both views, so a recycled row never keeps a stale desktop name.
     */
    private void checkDiskBind(LinearLayout ll_disk_bind, TextView tv_disk_bind, View view_bind, TextView tv_desktop_name, int status, String desktopName) {
        if (status == 1) {
            ll_disk_bind.setBackgroundResource(R.drawable.shape_cloud_disk_tag);
            tv_disk_bind.setTextColor(getContext().getResources().getColor(R.color.c_7c8392));
            tv_disk_bind.setText("已绑定");
            view_bind.setVisibility(View.VISIBLE);
            tv_desktop_name.setVisibility(View.VISIBLE);
            tv_desktop_name.setText(desktopName);
        } else {
            ll_disk_bind.setBackgroundResource(R.drawable.shape_stroke_green_solid_trans);
            tv_disk_bind.setTextColor(getContext().getResources().getColor(R.color.c_09bd72));
            tv_disk_bind.setText("未绑定");
            view_bind.setVisibility(View.GONE);
            tv_desktop_name.setVisibility(View.GONE);
        }
    }
}
