/*
 * Single-choice list of payment text items. The String array is copied into mDatas, and isClicks
 * holds one selected flag per item in the same order. Binding paints the selected item with the
 * pay_on background and accent colour and every other item with pay_off. A tap, or setClickItem,
 * clears every flag, sets one and redraws the whole list with notifyDataSetChanged.
 */
package com.calnebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PayListAdapter extends RecyclerView.Adapter<PayListAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener = null;
    private List<String> mDatas=new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private List<Boolean> isClicks;

    /**
     * datas must be non-null. Index 4 is preselected as the default, so a five-item array starts
     * with its last item highlighted; with fewer than five items nothing is selected.
     */
    public PayListAdapter(Context context, String[] datas) {
        mInflater = LayoutInflater.from(context);
        mDatas.clear();
        mDatas.addAll(Arrays.asList(datas));
        this.context = context;
        isClicks = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 4) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
    }
    /**
     * Replaces the items and resets every flag to false, so after an update no item is highlighted
     * until setClickItem or a tap.
     */
    public void update(String[] datas){
        mDatas.clear();
        isClicks.clear();
        mDatas.addAll(Arrays.asList(datas));
        for (int i=0;i<mDatas.size();i++){
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }
    /**
     * Selects item i alone. i must lie from 0 to isClicks.size() - 1, or List.set throws
     * IndexOutOfBoundsException.
     */
    public void setClickItem(int i){
        for (int j=0;j<isClicks.size();j++){
            isClicks.set(j,false);
        }
        isClicks.set(i,true);
        notifyDataSetChanged();
    }
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return Math.max(mDatas.size(), 0);
    }

    public interface OnItemClickListener {
        void onItemClick(TextView tvName, int pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.pay_item, viewGroup, false);
        PayListAdapter.ViewHolder holder = new PayListAdapter.ViewHolder(view);
        holder.tvName = (TextView) view.findViewById(R.id.text);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PayListAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.tvName.setText(mDatas.get(i));
        viewHolder.itemView.setTag(viewHolder.tvName);
        if (isClicks.get(i)) {
            viewHolder.tvName.setBackground(context.getResources().getDrawable(R.drawable.gradual_item_pay_on));
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            viewHolder.tvName.setBackground(context.getResources().getDrawable(R.drawable.gradual_item_pay_off));
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.back));
        }
        // The click handler is attached only when a listener was set before this bind. It captures
        // the bind position i, updates the flags the same way setClickItem does, then passes the
        // text view and position to the listener.
        if (mOnItemClickListener != null) {
            viewHolder.tvName.setOnClickListener(v -> {
                for(int j=0;j<isClicks.size();j++) {
                    isClicks.set(j,false);
                }
                isClicks.set(i,true);
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(viewHolder.tvName, i);
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
         TextView tvName;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
