/*
 * Lists snap-up entries, binding each SnapUpListBean's name and description. One of three icons is
 * picked by row position, so the icons repeat in a fixed cycle down the list; the caller supplies
 * the layout resource.
 */
package com.calnebex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProductTypeAreaBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DesktopSnapUpAdapter extends BaseQuickAdapter<ProductTypeAreaBean.SnapUpListBean, BaseViewHolder> {

    public DesktopSnapUpAdapter(int layoutResId, @Nullable List<ProductTypeAreaBean.SnapUpListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ProductTypeAreaBean.SnapUpListBean snapUpListBean) {
        baseViewHolder.setText(R.id.tv_snap_up_name,snapUpListBean.getName());
        baseViewHolder.setText(R.id.tv_snap_up_description,snapUpListBean.getVbDescription());
        // The icon depends on position, not on data: position 4 gives 4 % 3 = 1 and the
        // manufacture icon. If getAdapterPosition returns -1, then -1 % 3 is -1 in Java, no case
        // matches and the previous icon stays.
        switch (baseViewHolder.getAdapterPosition()%3){
            case 0:
                baseViewHolder.setImageDrawable(R.id.iv_snap_up,getContext().getDrawable(R.mipmap.qj_panic_desktop_game));
                break;
            case 1:
                baseViewHolder.setImageDrawable(R.id.iv_snap_up,getContext().getDrawable(R.mipmap.qj_panic_desktop_manufacture));
                break;
            case 2:
                baseViewHolder.setImageDrawable(R.id.iv_snap_up,getContext().getDrawable(R.mipmap.qj_panic_desktop_rendering_calculation));
                break;
        }
    }
}
