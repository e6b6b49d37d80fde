/*
 * Multi-type product list. Type 2 rows show a title string. Type 1 rows show a product card built
 * from the item's ProductsBean, with its name, an optional card mark, a horizontal list of user
 * labels and the product's hardware configuration.
 */
package com.calnebex.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProductTypeListBean;
import com.calnebex.product.ProductTypeMultiItem;

import java.util.Arrays;
import java.util.List;

public class ProductTypeAdapter extends BaseMultiItemQuickAdapter<ProductTypeMultiItem, BaseViewHolder> {
    // item type 1: product, 2: title
    public ProductTypeAdapter(List<ProductTypeMultiItem> list) {
        super(list);
        addItemType(1, R.layout.view_item_product_type);
        addItemType(2, R.layout.view_item_text_view_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypeMultiItem productTypeMultiItem) {
        // Rows of any other view type are left unbound.
        if (helper.getItemViewType() == 2) {
            helper.setText(R.id.tv_text_content,productTypeMultiItem.getTitle());
        }else if (helper.getItemViewType() == 1) {
            ProductTypeListBean.ProductsBean cardSubVoBean = productTypeMultiItem.getProductSubVoBean();
            if (cardSubVoBean != null) {
                helper.setText(R.id.tv_product_name,cardSubVoBean.getName());
                String cardMark = cardSubVoBean.getCardMark();
                // The mark view is hidden when the mark is null or empty, so a recycled row
                // doesn't keep an earlier mark.
                if (!TextUtils.isEmpty(cardMark)){
                    helper.setVisible(R.id.tv_card_mark,true);
                    helper.setText(R.id.tv_card_mark,cardMark);
                }else{
                    helper.setVisible(R.id.tv_card_mark,false);
                }
                String userLabel = cardSubVoBean.getUserLabel();
                // userLabel is a comma-separated string, so "a,b" gives the two labels a and b. A
                // new ProductUserLabelAdapter and a horizontal LinearLayoutManager are attached on
                // every bind, replacing whatever the recycled RecyclerView held. A null or empty
                // userLabel hides the list instead.
                if (!TextUtils.isEmpty(userLabel)){
                    List<String> stringList = Arrays.asList(userLabel.split(","));
                    helper.setGone(R.id.rec_mark,false);
                    RecyclerView recyclerView = helper.getView(R.id.rec_mark);
                    ProductUserLabelAdapter productUserLabelAdapter = new ProductUserLabelAdapter();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(productUserLabelAdapter);
                    productUserLabelAdapter.setList(stringList);
                }else{
                    helper.setGone(R.id.rec_mark,true);
                }

                ProductTypeListBean.ProductsBean.ProductConfigBean productConfigBean = cardSubVoBean.getProductConfig();
                // Configuration values get fixed unit suffixes: CPU in 核 (cores), memory and SSD
                // in G, and download bandwidth in Mbps. A missing GPU name is shown as --. With no
                // config object these views are not touched.
                if (productConfigBean != null) {
                    helper.setText(R.id.tv_cpu,productConfigBean.getCpu() + "核");
                    helper.setText(R.id.tv_memory,productConfigBean.getMemory() + "G");
                    helper.setText(R.id.tv_ssd,productConfigBean.getSsd() + "G");
                    helper.setText(R.id.tv_downBandWidth,productConfigBean.getDownBandwidth() + "Mbps");
                    String gpuName = productConfigBean.getGpuName();
                    if (!TextUtils.isEmpty(gpuName)){
                        helper.setText(R.id.tv_gpuName,gpuName);
                    }else{
                        helper.setText(R.id.tv_gpuName,"--");
                    }
                }
            }
        }
    }
}
