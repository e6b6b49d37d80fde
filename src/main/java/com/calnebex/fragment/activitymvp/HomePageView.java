/*
 * Callbacks the home-page presenter calls on the main thread, each with the payload of a
 * successful (code 200) response.
 */
package com.calnebex.fragment.activitymvp;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.PlayMageBean;
import com.calnebex.bean.ProductTypeAreaBean;
import com.calnebex.bean.RealNameTokenBean;

import java.util.List;

public interface HomePageView extends IView {
    void getPlayMageList(List<PlayMageBean> data);

    void getProductTypeAreaList(ProductTypeAreaBean productTypeAreaList);

    void getRealNameToken(RealNameTokenBean realNameTokenBean);
}
