/*
 * Lists the desktops a disk can be bound to and allows one of them to be selected by position.
 * convert shows each desktop's name, mounted count, a pricing mode tag and expiry state, plus an
 * overlay when the desktop has no free slots. It highlights the row whose adapter position equals
 * selectPosition. The selection exists only in this adapter: callers set it with
 * setSelectPosition, which rebinds every row, and read it back with getSelectPosition to pick the
 * chosen item.
 */
package com.calnebex.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.BindDesktopBean;
import com.calnebex.utils.TimerUtils;

public class DiskBindingAdapter extends BaseQuickAdapter<BindDesktopBean, BaseViewHolder> {

    /**
     * -1 means no row is selected.
     */
    private int selectPosition = -1;

    public DiskBindingAdapter() {
        super(R.layout.item_cloud_disk_binding);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full rebind is needed so that both the old and the new selected rows redraw their
        // highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BindDesktopBean desktopInfoBean) {
        baseViewHolder.setText(R.id.tv_desktop_name, desktopInfoBean.getName());
        baseViewHolder.setText(R.id.tv_disk_bind_num, String.valueOf(desktopInfoBean.getMountedNumber()));
        TextView tv_disk_price_mode = baseViewHolder.getView(R.id.tv_disk_price_mode);
        getStrDuration(desktopInfoBean.getPricingMode(), tv_disk_price_mode);

        TextView tv_disk_timeout = baseViewHolder.getView(R.id.tv_disk_timeout);
        ImageView iv_desktop_select = baseViewHolder.getView(R.id.iv_desktop_select);
        // The highlight follows a position, not a bean. If items are inserted or removed before
        // the selected row, the caller must update selectPosition.
        if (baseViewHolder.getBindingAdapterPosition() == selectPosition) {
            baseViewHolder.setBackgroundResource(R.id.rl_root, R.drawable.shape_ecfffa_gradient_ffffff_str);
            iv_desktop_select.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.setBackgroundResource(R.id.rl_root, R.drawable.shape_rectangle_12_fff);
            iv_desktop_select.setVisibility(View.GONE);
        }
        // Mode 1 hides the whole timeout block and shows the normal icons without checking
        // expireTime.
        if (desktopInfoBean.getPricingMode() == 1) {
            baseViewHolder.setVisible(R.id.ll_disk_timeout, false);
            baseViewHolder.setImageResource(R.id.iv_state_bg, R.mipmap.computer_normal);
            baseViewHolder.setImageResource(R.id.item_computer_status, R.mipmap.power_on);
            tv_disk_timeout.setVisibility(View.GONE);
        } else {
            baseViewHolder.setVisible(R.id.ll_disk_timeout, true);
            long expireTime = desktopInfoBean.getExpireTime();
            String date = TimerUtils.getDateTimeInDeviceLocale(desktopInfoBean.getExpireTime(), "yyyy-MM-dd");
            // more is the number of milliseconds left. Zero or less is expired (red, expired
            // icons). Up to 43,200,000 ms (12 hours) is near expiry (orange). Anything beyond that
            // is normal (grey). Example: an expiry 6 hours ahead gives 21,600,000 ms, which is in
            // the orange band.
            long more = expireTime - System.currentTimeMillis();
            if (more <= 0) {
                tv_disk_timeout.setTextColor(getContext().getResources().getColor(R.color.c_ff4f3f));
                baseViewHolder.setImageResource(R.id.iv_state_bg, R.mipmap.computer_expired);
                baseViewHolder.setImageResource(R.id.item_computer_status, R.mipmap.qj_desktop_will_expired);
            } else if (more <= 43200000) {
                tv_disk_timeout.setTextColor(getContext().getResources().getColor(R.color.c_ff7d00));
                baseViewHolder.setImageResource(R.id.iv_state_bg, R.mipmap.computer_will_expired);
                baseViewHolder.setImageResource(R.id.item_computer_status, R.mipmap.qj_desktop_will_expired);
            } else {
                tv_disk_timeout.setTextColor(getContext().getResources().getColor(R.color.c_5e6471));
                baseViewHolder.setImageResource(R.id.iv_state_bg, R.mipmap.computer_normal);
                baseViewHolder.setImageResource(R.id.item_computer_status, R.mipmap.power_on);
            }
            tv_disk_timeout.setVisibility(View.VISIBLE);
            tv_disk_timeout.setText(date);

        }
        // When the mounted count reaches or exceeds the total, the not-available overlay and its
        // background are shown. Otherwise both are set to GONE.
        if (desktopInfoBean.getMountedNumber() >= desktopInfoBean.getTotalNumber()) {
            baseViewHolder.setVisible(R.id.rl_not_available, true);
            baseViewHolder.setVisible(R.id.view_not_bg, true);
        } else {
            baseViewHolder.setGone(R.id.rl_not_available, true);
            baseViewHolder.setGone(R.id.view_not_bg, true);
        }
    }

    /**
     * Sets the tag text, and the colour of both its border and its text, from the pricing mode.
     * Mode 6 and any value not listed give empty text and leave the border and text colour as they
     * were.
     */
    private void getStrDuration(int mode, TextView tv_disk_price_mode) {
        String str_mode = "";
        // mutate gives this view its own drawable state, so changing the stroke does not recolour
        // other views that share the same background resource. The background must be a
        // GradientDrawable or the cast throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) tv_disk_price_mode.getBackground().mutate();
        switch (mode) {
            case 1:
                str_mode = "计时";
                gradientDrawable.setStroke((int) getContext().getResources().getDimension(R.dimen.dp_1), getContext().getResources().getColor(R.color.c_09bd72));
                tv_disk_price_mode.setTextColor(getContext().getResources().getColor(R.color.c_09bd72));
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                str_mode = "包时";
                gradientDrawable.setStroke((int) getContext().getResources().getDimension(R.dimen.dp_1), getContext().getResources().getColor(R.color.c_3e90f9));
                tv_disk_price_mode.setTextColor(getContext().getResources().getColor(R.color.c_3e90f9));
                break;
            case 7:
            case 8:
                str_mode = "包月计时";
                gradientDrawable.setStroke((int) getContext().getResources().getDimension(R.dimen.dp_1), getContext().getResources().getColor(R.color.c_3ac0ff));
                tv_disk_price_mode.setTextColor(getContext().getResources().getColor(R.color.c_3ac0ff));
                break;
            case 9:
                str_mode = "时段套餐";
                gradientDrawable.setStroke((int) getContext().getResources().getDimension(R.dimen.dp_1), getContext().getResources().getColor(R.color.c_3ac0ff));
                tv_disk_price_mode.setTextColor(getContext().getResources().getColor(R.color.c_3ac0ff));
                break;
            case 10:
                str_mode = "闲时套餐";
                gradientDrawable.setStroke((int) getContext().getResources().getDimension(R.dimen.dp_1), getContext().getResources().getColor(R.color.c_f8ab41));
                tv_disk_price_mode.setTextColor(getContext().getResources().getColor(R.color.c_f8ab41));
                break;
        }
        tv_disk_price_mode.setText(str_mode);
    }
}
