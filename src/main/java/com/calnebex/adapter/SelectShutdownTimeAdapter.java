/*
 * Lists shutdown durations in minutes and marks the one chosen row with a check image;
 * setSelectPosition records the index and rebinds every row.
 */
package com.calnebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.utils.TimerUtils;

import java.util.List;

public class SelectShutdownTimeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * -1 means no row is marked.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public SelectShutdownTimeAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer integer) {
        // getItemPosition looks up this value's index, so if the list holds the same minute value
        // twice, only the first copy can match.
        holder.setVisible(R.id.iv_time_select, getItemPosition(integer) == selectPosition);
        holder.setText(R.id.tv_time, TimerUtils.minutesTime(integer));
    }
}
