/*
 * Lists regions with a selection icon, showing the selected image only on the row at
 * selectPosition. The position is read through getSelectPosition and changed through
 * setSelectPosition. setSelectPosition rebinds every row, so at most one row shows the selected
 * icon.
 */
package com.calnebex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProducetByTypeBean;

import java.util.List;

public class PackageSelectRegionAdapter extends BaseQuickAdapter<ProducetByTypeBean.RegionVoListBean, BaseViewHolder>  {
    /**
     * Stays -1 until a region is chosen, so getSelectPosition returns -1 when nothing is selected.
     */
    private int selectPosition = -1;

    public PackageSelectRegionAdapter(List<ProducetByTypeBean.RegionVoListBean> data) {
        super(R.layout.view_item_package_select_region, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProducetByTypeBean.RegionVoListBean regionVoListBean) {
        baseViewHolder.setText(R.id.tv_region_name,regionVoListBean.getName());
        ImageView imgSelect = baseViewHolder.getView(R.id.img_select_ali);
        int adapterPosition = baseViewHolder.getAdapterPosition();
        // Each bind sets one of the two images, so a recycled row never keeps the selected icon.
        if(adapterPosition == selectPosition) imgSelect.setImageResource(R.mipmap.pay_select);
        else imgSelect.setImageResource(R.mipmap.pay_unselect);
    }
}
