/*
 * Shows one of several camera-setting lists in a RecyclerView and highlights the single chosen
 * row. The caller passes a type code with an untyped list, and that code decides how each item is
 * cast and printed: types 0 and 3 hold strings, type 1 holds Size values and type 2 holds Integer
 * frame rates. A tap records the row as selected, redraws every row, and then reports the row and
 * type to the registered ViewHolderClick. The selection is a single index shared by all rows, so
 * at most one row looks selected.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

import java.util.List;

public class CameraSelectAdapter extends RecyclerView.Adapter<CameraSelectAdapter.ViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until a row is tapped or setSelectPosition is
     * called.
     */
    private int selectPosition = -1;

    /**
     * -1 matches no branch in onBindViewHolder, so rows show only their highlight state and no
     * text until setCameraDataSet supplies a type.
     */
    private int selectType = -1;

    /**
     * Elements must match selectType (String for 0 or 3, Size for 1, Integer for 2), otherwise the
     * casts in onBindViewHolder throw ClassCastException.
     */
    private List dataSet;
    private Context mContext;

    /**
     * Only stores the type and list; no rows are redrawn until the adapter is next notified.
     */
    public void setCameraDataSet(int type, List dataSet) {
        this.selectType = type;
        this.dataSet = dataSet;
    }

    /**
     * Redraws every row so the old highlight clears and the new one appears, because no
     * single-item notify is used.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    private ViewHolderClick mClick;

    public void setClick(ViewHolderClick Click) {
        mClick = Click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept from the parent so onBindViewHolder can resolve colour resources; binding always
        // follows creation, so it is set before use.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qdp_item_camera_set, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (selectType == 0 || selectType == 3) {
            String msg = (String) dataSet.get(position);
            holder.getTextView().setText(msg);
        } else if (selectType == 1) {
            Size size = (Size) dataSet.get(position);
            // Row 0 of a size list always shows the fixed label instead of its dimensions,
            // whatever Size it holds.
            if (position == 0) {
                holder.getTextView().setText("自动(推荐)");
            } else {
                // A 1920 by 1080 Size prints as "1920*1080".
                holder.getTextView().setText(size.getWidth() + "*" + size.getHeight());
            }
        } else if (selectType == 2) {
            Integer fps = (Integer) dataSet.get(position);
            holder.getTextView().setText(fps + "FPS");
        }
        if (selectPosition == position) {
            // Only type 0 uses the camera icon; every other type uses the parameter icon, both in
            // the selected and unselected state.
            if (selectType == 0) {
                holder.getIvCamera().setImageResource(com.module.qdpdesktop.R.drawable.qj_camera_select_ed);
            } else {
                holder.getIvCamera().setImageResource(com.module.qdpdesktop.R.drawable.qj_camera_parameter_ed);
            }
            holder.getTextView().setTextColor(mContext.getResources().getColor(com.module.qdpdesktop.R.color.c_2ba56c));
            holder.getIvSelect().setVisibility(View.VISIBLE);
        } else {
            // Both branches set icon, colour and tick visibility, so a recycled holder never keeps
            // an earlier row's highlight.
            if (selectType == 0) {
                holder.getIvCamera().setImageResource(com.module.qdpdesktop.R.drawable.qj_camera_select);
            } else {
                holder.getIvCamera().setImageResource(com.module.qdpdesktop.R.drawable.qj_camera_parameter);
            }
            holder.getTextView().setTextColor(mContext.getResources().getColor(com.module.qdpdesktop.R.color.c_323634));
            // INVISIBLE rather than GONE keeps the tick's space, so text does not shift when the
            // selection moves.
            holder.getIvSelect().setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(view -> {
            // The selection is updated before the callback, so the listener receives the new
            // position, which equals the tapped position.
            setSelectPosition(position);
            if (mClick != null) {
                mClick.onClick(view, selectPosition, selectType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    public interface ViewHolderClick {
        void onClick(View view, int position, int selectType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ImageView iv_select;
        private final ImageView iv_camera;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_camera_msg);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            iv_camera = (ImageView) view.findViewById(R.id.iv_camera);
        }

        public TextView getTextView() {
            return textView;
        }

        public ImageView getIvSelect() {
            return iv_select;
        }

        public ImageView getIvCamera() {
            return iv_camera;
        }
    }
}
