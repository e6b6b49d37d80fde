/*
 * Binds region entries to list rows showing the name, a highlight when the item id equals
 * selectId, and a latency icon chosen from the item's delay. setSelectId redraws every row, so
 * only the matching row stays highlighted.
 */
package com.calnebex.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.RegionDataBean;

import java.util.List;

@Deprecated
public class ServerRoomAdapter extends BaseQuickAdapter<RegionDataBean, BaseViewHolder> {
    /**
     * Starts at -1, so no row is highlighted unless an item's id is -1.
     */
    private long selectId = -1;

    public void setSelectId(long selectId) {
        this.selectId = selectId;
        // A full refresh is needed because both the old and the new selected rows change look.
        notifyDataSetChanged();
    }

    public ServerRoomAdapter(@Nullable List<RegionDataBean> data) {
        super(R.layout.item_package_records_center, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RegionDataBean item) {
        TextView textView = helper.getView(R.id.tv_records_center);
        textView.setText(item.getName());
        if (selectId == item.getId()) {
            textView.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            helper.setBackgroundResource(R.id.ll_records_bg, R.drawable.shape_rectangle_18_e5f_solid);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_33));
            helper.setBackgroundResource(R.id.ll_records_bg, R.drawable.shape_rectangle_18_f5f5);
        }
        helper.setImageResource(R.id.iv_records_network, getTimeDelayRes(item.getTimeDelay()));

    }

    //区域时延状态
    public int getTimeDelayRes(int timeDelay) {
        // Thresholds: 0 gives the initial icon, 1 to 51 good, 52 to 101 general, and anything
        // else, including negatives, bad. Example: 80 falls in the general band.
        if (timeDelay == 0) {
            return R.mipmap.qj_region_network_initial;
        } else if (timeDelay > 0 && timeDelay <= 51) {
            return R.mipmap.qj_region_network_good;
        } else if (timeDelay > 51 && timeDelay <= 101) {
            return R.mipmap.qj_region_network_general;
        } else {
            return R.mipmap.qj_region_network_bad;
        }
    }
}
