/*
 * Single-choice list of regions. Each RegionDataBean's name is shown in a row, and isClicks keeps
 * one selected flag per row. A tap marks that row alone, repaints all rows, and reports the row's
 * layout, text view and position to the listener.
 */
package com.calnebex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;
import com.calnebex.bean.RegionDataBean;

import java.util.ArrayList;
import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener = null;
    private List<RegionDataBean> mDatas = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private List<Boolean> isClicks;

    /**
     * The passed list is assigned to mDatas rather than copied into the field's initial list, so
     * the caller's list backs the adapter. isClicks is sized to it once here and starts with
     * nothing selected.
     */
    public ServerAdapter(Context context, List<RegionDataBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas.clear();
        mDatas = datas;
        this.context = context;
        isClicks = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            isClicks.add(false);
        }
    }



    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return Math.max(mDatas.size(), 0);
    }

    public interface OnItemClickListener {
        void onItemClick(View linearLayout, TextView tv_item_server_name, int pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_serverlist_home, viewGroup, false);
        ServerAdapter.ViewHolder holder = new ServerAdapter.ViewHolder(view);
        holder.textView = (TextView) view.findViewById(R.id.tv_item_server_name);
        holder.linearLayout = (LinearLayout) view.findViewById(R.id.ll_item_server);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ServerAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.textView.setText(mDatas.get(i).getName());
        viewHolder.itemView.setTag(viewHolder.textView);
        viewHolder.linearLayout.setTag(viewHolder.linearLayout);
        // The selected row gets a #F5F5F5 background and every other row white. Both branches set
        // a colour, so a recycled row loses any stale highlight.
        if (isClicks.get(i)) {
            viewHolder.linearLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            viewHolder.linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Taps only work if the listener was set before rows are bound. The handler uses the bind
        // position i to clear all flags, select that row, redraw the list and then call the
        // listener.
        if (mOnItemClickListener != null) {
            viewHolder.linearLayout.setOnClickListener(v -> {
                for(int j=0;j<isClicks.size();j++) {
                    isClicks.set(j,false);
                }
                isClicks.set(i,true);
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(viewHolder.linearLayout, viewHolder.textView, i);
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView textView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
