/*
 * Data source contract for the product screen: each method takes a prepared request body and
 * returns an Observable of the server's Result wrapper.
 */
package com.calnebex.product;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.ProductObjectBean;
import com.calnebex.bean.ProductTypeListBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ProductTypeListModel extends Model {


    public Observable<Result<ProductTypeListBean>> getProductTypeList(RequestBody body);

    public Observable<Result<ProductObjectBean>> findProductById(RequestBody body);

}
