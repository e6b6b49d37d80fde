/*
 * Lists recommended packages with each RecommendListBean's name and description. Rows alternate
 * between a left-style and a right-style background and image by parity, and each card's width is
 * forced to the value given at construction.
 */
package com.calnebex.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProductTypeAreaBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RecommendPackageAdapter extends BaseQuickAdapter<ProductTypeAreaBean.RecommendListBean,BaseViewHolder> {
    private int itemWidth;
    public RecommendPackageAdapter(int layoutResId,int width, @Nullable List<ProductTypeAreaBean.RecommendListBean> data) {
        super(layoutResId, data);
        itemWidth=width;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ProductTypeAreaBean.RecommendListBean recommendListBean) {
        baseViewHolder.setText(R.id.recommend_name,recommendListBean.getName());
        baseViewHolder.setText(R.id.recommend_description,recommendListBean.getVbDescription());
        // Even positions such as 0 and 2 get the left background and image, and odd positions such
        // as 1 and 3 get the right ones.
        if(baseViewHolder.getAdapterPosition()%2==0){
            baseViewHolder.setBackgroundResource(R.id.rl_recommend, R.drawable.shap_recommend_desktop_left);
            baseViewHolder.setImageResource(R.id.iv_recommend, R.mipmap.qj_recommend_desktop_left);
        }else {
            baseViewHolder.setBackgroundResource(R.id.rl_recommend, R.drawable.shap_recommend_desktop_right);
            baseViewHolder.setImageResource(R.id.iv_recommend, R.mipmap.qj_recommend_desktop_right);
        }
        // The constructor's width, in pixels as LayoutParams expects, overrides the layout's width
        // on every bind, while the height is kept.
        ViewGroup.LayoutParams layoutParams = baseViewHolder.getView(R.id.rl_recommend).getLayoutParams();
        layoutParams.width=itemWidth;
        baseViewHolder.getView(R.id.rl_recommend).setLayoutParams(layoutParams);
    }
}
