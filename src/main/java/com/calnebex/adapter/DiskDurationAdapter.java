/*
 * Shows a list of duration numbers, each followed by a unit chosen once from the constructor's
 * mode. The single row whose position equals selectPosition is highlighted, and setSelectPosition
 * rebinds every row so the highlight moves.
 */
package com.calnebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;

public class DiskDurationAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private final int mode;
    /**
     * -1 means no duration is selected.
     */
    private int selectPosition = -1;

    public DiskDurationAdapter(int mode) {
        super(R.layout.item_product_duration_info);
        this.mode = mode;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer value) {
        // Example: a value of 3 with mode 3 shows "3月". A mode outside 2–5 adds no unit, so the
        // number is shown on its own.
        baseViewHolder.setText(R.id.tv_duration_item, value + getStrDuration(mode));
        if (baseViewHolder.getBindingAdapterPosition() == selectPosition) {
            baseViewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_e5f_solid);
            baseViewHolder.setTextColor(R.id.tv_duration_item, getContext().getResources().getColor(R.color.colorAccent));
        } else {
            baseViewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_f5f5);
            baseViewHolder.setTextColor(R.id.tv_duration_item, getContext().getResources().getColor(R.color.color_33));
        }
    }

    private String getStrDuration(int mode) {
        String str = "";
        switch (mode) {
            case 2:
                str = "年";
                break;
            case 3:
                str = "月";
                break;
            case 4:
                str = "周";
                break;
            case 5:
                str = "日";
                break;
        }
        return str;
    }
}
