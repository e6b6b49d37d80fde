/*
 * One row for the product list adapter: either a section header holding only a title, or a product
 * entry holding only a bean. itemType tells the adapter which kind it is. The other field stays
 * null, so readers check the type or null-check before use.
 */
package com.calnebex.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calnebex.bean.ProductTypeListBean;

public class ProductTypeMultiItem implements MultiItemEntity {

    private int itemType;
    private String title;

    private ProductTypeListBean.ProductsBean productSubVoBean;


    public ProductTypeMultiItem(int itemType, String title) {
        this.title = title;
        this.itemType = itemType;
    }

    public ProductTypeMultiItem(int itemType, ProductTypeListBean.ProductsBean productSubVoBean) {
        this.itemType = itemType;
        this.productSubVoBean = productSubVoBean;
    }

    public String getTitle() {
        return title;
    }

    public ProductTypeListBean.ProductsBean getProductSubVoBean() {
        return productSubVoBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }



}
