/*
 * Binds each of the user's disks to a list row showing its name, total capacity, a pricing-mode
 * badge and its expiry time. convert turns the numeric pricing mode into a label through
 * getStrDuration. It then compares the expiry timestamp with the device clock and colours the
 * badge and expiry text in one of three states: expired, due within twelve hours, or further off.
 */
package com.calnebex.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.utils.TimerUtils;

public class DiskListAdapter extends BaseQuickAdapter<UserDiskBean.DiskBean, BaseViewHolder> {
    public DiskListAdapter() {
        super(R.layout.item_cloud_disk_list);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserDiskBean.DiskBean listBean) {
        baseViewHolder.setText(R.id.tv_disk_name, listBean.getDiskName());
        baseViewHolder.setText(R.id.tv_disk_ram, "总容量：" + listBean.getTotalCapacity() + " GB");
        String priceModel = getStrDuration(listBean.getPricingMode());
        TextView durationView = baseViewHolder.getView(R.id.tv_disk_price_mode);
        durationView.setText(priceModel);
        TextView textExpireTime = baseViewHolder.getView(R.id.tv_disk_timeout);

        // mutate() gives each view its own drawable state, so recolouring one row does not spread
        // through shared resource state to other rows. The casts require both backgrounds to be
        // shape (GradientDrawable) drawables, or they throw ClassCastException.
        GradientDrawable drawableBackground = (GradientDrawable) durationView.getBackground().mutate();
        GradientDrawable drawableExpire = (GradientDrawable) textExpireTime.getBackground().mutate();


        long expireTime=listBean.getExpireTime();
        String currentTimeInDeviceLocale= TimerUtils.getDateTimeInDeviceLocale(listBean.getExpireTime(), "yyyy年MM月dd日 HH:mm:ss");
        // disTime is the milliseconds left until expiry, measured against the device clock, so a
        // wrong device time shifts which state is chosen.
        long disTime=expireTime-System.currentTimeMillis();
        // Zero or negative means expired (red). Otherwise the limit 12*60*60*1000 = 43,200,000 ms
        // picks the orange "due soon" state. For example, expiry 5 hours away gives 18,000,000,
        // which falls in the orange state; 13 hours away falls to the grey default.
        if (disTime<=0){
            drawableBackground.setColor(getContext().getResources().getColor(R.color.c_ff4f3f));
            drawableExpire.setColor(getContext().getResources().getColor(R.color.c_ffedec));
            textExpireTime.setTextColor(getContext().getResources().getColor(R.color.c_ff4f3f));
            textExpireTime.setText(currentTimeInDeviceLocale+" "+"已到期");
        }else if (disTime<=12*60*60*1000){
            drawableBackground.setColor(getContext().getResources().getColor(R.color.c_ff7d00));
            drawableExpire.setColor(getContext().getResources().getColor(R.color.c_fff5ec));
            textExpireTime.setTextColor(getContext().getResources().getColor(R.color.c_ff7d00));
            textExpireTime.setText(currentTimeInDeviceLocale+" "+"即将到期");
        }else {
            drawableBackground.setColor(getContext().getResources().getColor(R.color.c_b5bbc1));
            drawableExpire.setColor(getContext().getResources().getColor(R.color.c_f3f4f6));
            textExpireTime.setTextColor(getContext().getResources().getColor(R.color.c_848685));
            textExpireTime.setText(currentTimeInDeviceLocale);
        }


    }

    /**
     * Maps codes 1 to 5 and 7 to fixed labels. Code 6 and any unlisted code give an empty string,
     * leaving the badge text blank while its colour is still set.
     */
    private String getStrDuration(int pricingMode) {
        String duration;
        switch (pricingMode) {
            case 1:
                duration = "计时";
                break;
            case 2:
                duration = "包年";
                break;
            case 3:
                duration = "包月";
                break;
            case 4:
                duration = "包周";
                break;
            case 5:
                duration = "包日";
                break;
            case 7:
                duration = "包月计时";
                break;
            default:
                duration = "";
        }
        return duration;
    }

}
