/*
 * Lists hourly-billed products as selectable rows with name, price, a spec line read from the JSON
 * description, and a selection tick. When a discounted money value is present, it becomes the main
 * figure and the regular hourly price is shown struck through. Otherwise the hourly price is the
 * main figure and the struck-through view is hidden. setClicks records the chosen position and
 * redraws all rows, so only the matching row shows the selected icon.
 */
package com.calnebex.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.HourDataBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HourListAdapter extends BaseQuickAdapter<HourDataBean, BaseViewHolder> {
    /**
     * Starts at -1, which matches no position, so no row starts selected.
     */
    private int isClicks = -1;

    public HourListAdapter(List<HourDataBean> list) {
        super(R.layout.item_hourlist, list);
    }

    public void setClicks(int i) {
        this.isClicks = i;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HourDataBean hourDataBean) {
        baseViewHolder.setText(R.id.tv_hour_name, hourDataBean.getProductTypeName());

        TextView tvOLdMoney = baseViewHolder.getView(R.id.tv_original_money);
        // For example, money "0.8" with price 1.2 shows "0.8" as the main figure and "1.2元/小时"
        // struck through. The money value is shown without a unit.
        if (!TextUtils.isEmpty(hourDataBean.getMoney())) {
            baseViewHolder.setText(R.id.tv_hour_money, hourDataBean.getMoney());
            tvOLdMoney.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
            // strikethrough.
            tvOLdMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOLdMoney.setText(hourDataBean.getPrice() + "元/小时");
        } else {
            baseViewHolder.setText(R.id.tv_hour_money, hourDataBean.getPrice()  + "元/小时");
            tvOLdMoney.setVisibility(View.GONE);
        }

        // Expects JSON with cpu, memory and gpuMode, e.g. {"cpu":8,"memory":16,"gpuMode":"X"}
        // gives "8核 16G内存 X". If parsing fails or a key is missing, the description text is
        // cleared.
        try {
            JSONObject json = new JSONObject(hourDataBean.getDescription());
            int cpu = json.getInt("cpu");
            String gpuMode = json.getString("gpuMode");
            int memory = json.getInt("memory");
            baseViewHolder.setText(R.id.tv_hour_name_des, cpu + "核 " + memory + "G内存" + " " + gpuMode);
        } catch (JSONException e) {
            e.printStackTrace();
            baseViewHolder.setText(R.id.tv_hour_name_des, "");
        }

        ImageView view = baseViewHolder.getView(R.id.img_select_ali);
        // The tick compares the holder's current adapter position with the stored selection.
        if (baseViewHolder.getAdapterPosition() == isClicks)
            view.setImageResource(R.mipmap.pay_select);
        else
            view.setImageResource(R.mipmap.pay_unselect);
    }
}
