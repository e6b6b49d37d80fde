/*
 * Lists saved key schemes by name in a RecyclerView, showing a tag on schemes flagged as default
 * and a background on the one selected row. The list reference is held as given, swapped by
 * setNewData and handed back by getList. A tap on a name reaches the ViewHolderClick listener
 * first and only then moves the selection and redraws every row. Selection is a single shared
 * index, starting at -1 so no row is highlighted.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.module.qdpdesktop.customkey.CustomSchemeBean;
import com.calnebex.R;

import java.util.List;

public class CustomizeButtonAdapter extends RecyclerView.Adapter<CustomizeButtonAdapter.ViewHolder> {

    /**
     * getList returns this same reference, so changes made through it show up at the next redraw.
     */
    private List<CustomSchemeBean> mList;
    private int selectPosition = -1;
    private final Context mContext;

    public CustomizeButtonAdapter(Context context, List<CustomSchemeBean> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    private ViewHolderClick mClick;

    public void setItemClickListener(ViewHolderClick listener) {
        mClick = listener;
    }

    public void setNewData(List<CustomSchemeBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<CustomSchemeBean> getList() {
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customize_button_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CustomSchemeBean customSchemeBean = mList.get(position);
        holder.getTextView().setText(customSchemeBean.getSchemeName());
        // Both branches set visibility, so a recycled row never keeps another scheme's default
        // tag.
        if (customSchemeBean.isDefault()) {
            holder.getDefTag().setVisibility(View.VISIBLE);
        } else {
            holder.getDefTag().setVisibility(View.GONE);
        }

        if (selectPosition == position) {
            holder.getTextView().setBackground(mContext.getDrawable(com.module.qdpdesktop.R.drawable.select_customize_button_bg));
        } else {
            // Clearing the background removes a highlight a recycled holder may carry from another
            // row.
            holder.getTextView().setBackground(null);
        }

        holder.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap neither reports nor changes the selection.
                if (mClick != null) {
                    // The listener runs before selectPosition changes, so during the callback the
                    // adapter still holds the previous selection.
                    mClick.onClick(v, position);
                    selectPosition = position;
                    // The whole list is redrawn so the previously selected row loses its
                    // background.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final TextView defTag;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_button_name);
            defTag = (TextView) view.findViewById(R.id.tv_default);
        }

        public TextView getTextView() {
            return textView;
        }

        public TextView getDefTag() {
            return defTag;
        }
    }

    public interface ViewHolderClick {
        void onClick(View view, int position);
    }
}
