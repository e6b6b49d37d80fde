/*
 * Callbacks through which the presenter returns region data and the exchange result.
 */
package com.calnebex.ui.exchangecode;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.RegionDataBean;

import java.util.List;

public interface ExchangeCodeView extends IView {
    void setRegionData(List<RegionDataBean> regionData);

    void cardExchangeSuccess(String msg);
}
