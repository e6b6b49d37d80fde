/*
 * Binds each string in its list to the tv_mark view of item_product_user_label, one label per row;
 * ProductTypeAdapter fills it with a product's comma-split user labels.
 */
package com.calnebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;

public class ProductUserLabelAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ProductUserLabelAdapter() {
        super(R.layout.item_product_user_label);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_mark,s);
    }
}
