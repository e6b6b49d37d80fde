/*
 * Lists product packages as selectable rows, each with a type name, a configuration summary and a
 * selection tick. getProductOption builds the summary from JSON keys cpu, memory, gpuMode and ssd.
 * The selected position is read and written through the getter and setter, and setting it redraws
 * every row so only the matching row shows the selected icon.
 */
package com.calnebex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProducetByTypeBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagePackageAdapter extends BaseQuickAdapter<ProducetByTypeBean, BaseViewHolder> {
    private int selectPosition = -1;

    public ManagePackageAdapter(List<ProducetByTypeBean> list) {
        super(R.layout.item_view_manage_package, list);
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProducetByTypeBean productListBean) {
        baseViewHolder.setText(R.id.tv_package_name, productListBean.getProductTypeName());
        ImageView view = baseViewHolder.getView(R.id.img_select_ali);

        baseViewHolder.setText(R.id.tv_package_option,getProductOption(productListBean.getOption()));
        if (baseViewHolder.getAdapterPosition() == selectPosition)
            view.setImageResource(R.mipmap.pay_select);
        else
            view.setImageResource(R.mipmap.pay_unselect);
    }

    /**
     * 获取商品配置解析
     */
    public String getProductOption(String option) {
        // For example, {"cpu":4,"memory":8,"gpuMode":"X","ssd":100} builds "4核", then "4核8G | ",
        // then "CPU: 4核8G | ", then adds "显卡: X | ", and ends as "CPU: 4核8G | 显卡: X | 磁盘: 100G". A
        // null or empty option returns an empty string.
        int cpu, memory, ssd;
        String resultOption = "";
        String gpuMode;
        if (!TextUtils.isEmpty(option)) {
            // Keys are read in order. A missing or wrongly typed key throws, and the text built up
            // to that point is returned, so a missing "ssd" still keeps the CPU and GPU parts.
            try {
                JSONObject json = new JSONObject(option);
                cpu = json.getInt("cpu");
                if (cpu > 0) {
                    resultOption = resultOption + cpu + "核";
                }
                memory = json.getInt("memory");
                if (memory > 0) {
                    resultOption = resultOption + memory + "G | ";
                }

                // The "CPU: " prefix is added only when cpu or memory contributed text, so zero
                // values give no bare prefix.
                if (!TextUtils.isEmpty(resultOption)) {
                    resultOption = "CPU: " + resultOption;
                }

                gpuMode = json.getString("gpuMode");
                if (!TextUtils.isEmpty(gpuMode)) {
                    resultOption = resultOption + "显卡: " + gpuMode + " | ";
                }
                ssd = json.getInt("ssd");
                if (ssd > 0) {
                    resultOption = resultOption + "磁盘: " + ssd + "G";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return resultOption;
    }
}
