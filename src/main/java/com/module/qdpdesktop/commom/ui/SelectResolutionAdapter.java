/*
 * RecyclerView adapter listing desktop resolutions as width*height rows, marking the first row as
 * recommended and highlighting one selected row. The selection lives in selectPosition. It is set
 * either from outside through setSelectPosition or by a row tap, and each change rebinds every row
 * so that only the selected one keeps the accent colours.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.qdpdesktop.nvstream.DesktopResolutionBean;
import com.calnebex.R;

import java.util.List;

public class SelectResolutionAdapter extends RecyclerView.Adapter<SelectResolutionAdapter.ViewHolder> {
    private final Context mContext;
    private final List<DesktopResolutionBean> localDataSet;
    private ViewHolderClick mClick;
    /**
     * -1 means no row is highlighted, and any value outside the list range has the same effect.
     */
    private int selectPosition = -1;

    /**
     * Rebinds all rows so the previous highlight is cleared.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }

    public SelectResolutionAdapter(Context context, List<DesktopResolutionBean> dataSet) {
        this.localDataSet = dataSet;
        this.mContext = context;
    }

    public void setItemClickListener(ViewHolderClick viewHolderClick){
        this.mClick=viewHolderClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_select_resolution, viewGroup, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        DesktopResolutionBean desktopResolutionBean = localDataSet.get(position);
        // Example: a bean of 1920 by 1080 at position 0 shows "1920*1080(推荐)".
        String content=desktopResolutionBean.getWidth()+"*"+ desktopResolutionBean.getHeight();
        if(position==0){
            content += "(推荐)";
        }
        // Both branches set colours because rows are recycled and would otherwise keep another
        // row's highlight.
        if(selectPosition == position) {
            viewHolder.getTextView().
                    setTextColor(mContext.getResources().getColor(com.module.qdpdesktop.R.color.colorAccent));
            viewHolder.getTextView().
                    setBackgroundColor(mContext.getResources().getColor(com.module.qdpdesktop.R.color.c_dcede6));
        } else {
            viewHolder.getTextView().
                    setTextColor(mContext.getResources().getColor(com.module.qdpdesktop.R.color.color_33));
            viewHolder.getTextView().
                    setBackgroundColor(mContext.getResources().getColor(com.module.qdpdesktop.R.color.color_f5));
        }
        viewHolder.getTextView().setText(content);
        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound to.
        viewHolder.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an item listener, a tap neither reports nor changes the selection. The
                // listener runs before the highlight moves.
                if(mClick!=null){
                    mClick.onClick(view,position);
                    selectPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return localDataSet != null ? localDataSet.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_resolution_msg);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    public interface ViewHolderClick{
       void onClick(View view,int position);
    }
}
