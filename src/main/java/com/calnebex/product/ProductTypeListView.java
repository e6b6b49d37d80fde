/*
 * Callbacks the product presenter uses to return the type list, one product, or an error message.
 */
package com.calnebex.product;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.ProductObjectBean;
import com.calnebex.bean.ProductTypeListBean;

public interface ProductTypeListView extends IView {

    void getProductTypeList(ProductTypeListBean productTypeListBean);

    void findProductById(ProductObjectBean productObjectBean);

    void getProductError(String msg);
}
