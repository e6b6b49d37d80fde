/*
 * Shows disk renewal price options as tiles, each with a description and a price followed by a
 * per-GB unit for its pricing mode. One tile at a time can be highlighted: setSelectPosition
 * stores a position, and convert compares each holder's binding position against it to choose
 * accent or grey styling.
 */
package com.calnebex.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.DiskProductBean;

@SuppressLint("ResourceAsColor")
public class DiskPricesAdapter extends BaseQuickAdapter<DiskProductBean.DataDiskProductInfoBean.PricesBean, BaseViewHolder> {
    /**
     * Starts at -1, which matches no adapter position, so no tile is highlighted until a position
     * is set.
     */
    private int selectPosition = -1;

    public DiskPricesAdapter() {
        super(R.layout.item_disk_renew_change);
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        // A full refresh is needed so the tile that was highlighted before is also rebound and
        // turns back to grey.
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, DiskProductBean.DataDiskProductInfoBean.PricesBean pricesBean) {
        baseViewHolder.setText(R.id.tv_duration_mode, pricesBean.getDesc());
        // For example, price 0.5 with mode 3 shows "￥0.5/G/月". A mode with no unit in getUnitPrice
        // shows the bare price.
        baseViewHolder.setText(R.id.tv_duration_content, "￥" + pricesBean.getPrice() + getUnitPrice(pricesBean.getPricingMode()));
        if (baseViewHolder.getBindingAdapterPosition() == selectPosition) {
            baseViewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_e5f_solid);
            baseViewHolder.setTextColor(R.id.tv_duration_mode, getContext().getResources().getColor(R.color.colorAccent));
            baseViewHolder.setTextColor(R.id.tv_duration_content, getContext().getResources().getColor(R.color.colorAccent));

        } else {
            baseViewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_f5f5);
            baseViewHolder.setTextColor(R.id.tv_duration_mode, getContext().getResources().getColor(R.color.color_66));
            baseViewHolder.setTextColor(R.id.tv_duration_content, getContext().getResources().getColor(R.color.color_33));
        }
    }

    /**
     * Codes 2 to 5 map to per-GB year, month, week and day units; every other code, including 1,
     * returns an empty suffix.
     */
    private String getUnitPrice(int pricingMode) {
        String string;
        switch (pricingMode) {
            case 2:
                string = "/G/年";
                break;
            case 3:
                string = "/G/月";
                break;
            case 4:
                string = "/G/周";
                break;
            case 5:
                string = "/G/日";
                break;
            default:
                string = "";
                break;
        }
        return string;
    }
}
