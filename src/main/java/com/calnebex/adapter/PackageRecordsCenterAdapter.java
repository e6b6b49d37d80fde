/*
 * Shows region names as selectable chips. The chip at selectPosition is drawn in the accent color
 * on a filled background, and the rest in the default color on a plain one. setSelectPosition
 * records the chosen position and rebinds every chip so the old highlight clears.
 */
package com.calnebex.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProducetByTypeBean;

import java.util.List;

public class PackageRecordsCenterAdapter extends BaseQuickAdapter<ProducetByTypeBean.RegionVoListBean, BaseViewHolder> {
    /**
     * -1 means no chip is highlighted at first.
     */
    private int selectPosition = -1;

    public PackageRecordsCenterAdapter(List<ProducetByTypeBean.RegionVoListBean> data) {
        super(R.layout.item_package_records_center, data);
    }
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ProducetByTypeBean.RegionVoListBean regionVoListBean) {
        TextView tvRecordCenter = helper.getView(R.id.tv_records_center);
        tvRecordCenter.setText(regionVoListBean.getName());

        int adapterPosition = helper.getAdapterPosition();
        // Both branches reset the text color and background because chip views are recycled.
        if(selectPosition == adapterPosition){
            tvRecordCenter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            tvRecordCenter.setBackgroundResource(R.drawable.shape_rectangle_18_e5f_solid);
        }else {
            tvRecordCenter.setTextColor(getContext().getResources().getColor(R.color.color_33));
            tvRecordCenter.setBackgroundResource(R.drawable.shape_rectangle_18_f5f5);
        }
    }
}
