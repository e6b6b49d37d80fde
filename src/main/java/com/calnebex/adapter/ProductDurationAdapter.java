/*
 * Lists a product's price options as selectable durations in hours. The row at selectPosition gets
 * accent text and a filled background. The constructor passes no data, so items are given to the
 * adapter after it is created. setSelectPosition stores the new selection and rebinds all rows.
 */
package com.calnebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProductObjectBean;

public class ProductDurationAdapter extends BaseQuickAdapter<ProductObjectBean.ProductPriceBean, BaseViewHolder> {

    /**
     * -1 leaves every row unhighlighted until a selection is made.
     */
    private int selectPosition = -1;

    public ProductDurationAdapter() {
        super(R.layout.item_product_duration_info);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProductObjectBean.ProductPriceBean productPriceBean) {
        int pricingMode = productPriceBean.getPricingMode();
        // Pricing modes 7 and 8 show fixed labels of 180 and 360 hours instead of the bean's
        // duration. Any other mode shows the duration followed by 小时; for example, duration 24
        // gives 24小时.
        if (pricingMode == 7){
            viewHolder.setText(R.id.tv_duration_item,"180小时");
        }else if (pricingMode == 8){
            viewHolder.setText(R.id.tv_duration_item,"360小时");
        }else {
            viewHolder.setText(R.id.tv_duration_item,productPriceBean.getDuration()+"小时");
        }

        // The position within this adapter is compared with selectPosition. Both branches set the
        // background and text color because row views are recycled.
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        if(selectPosition == bindingAdapterPosition){
            viewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_e5f_solid);
            viewHolder.setTextColor(R.id.tv_duration_item,getContext().getResources().getColor(R.color.colorAccent));
        }else {
            viewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_f5f5);
            viewHolder.setTextColor(R.id.tv_duration_item,getContext().getResources().getColor(R.color.color_33));
        }
    }
}
