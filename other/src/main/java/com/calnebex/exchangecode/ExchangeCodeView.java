/*
 * Callbacks the presenter uses to hand the region list and a successful exchange message to the
 * screen.
 */
package com.calnebex.exchangecode;

import com.melrarix.IView;
import com.calnebex.bean.RegionDataBean;

import java.util.List;

public interface ExchangeCodeView extends IView {
	void setRegionData(List<RegionDataBean> data);

	void cardExchangeSuccess(String msg);
}
