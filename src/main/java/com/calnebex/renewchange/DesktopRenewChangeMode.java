/*
 * Declares the model contract for four cloud desktop operations. Each takes a prepared request
 * body and returns an Observable of a server Result, typed by its payload where one is expected.
 */
package com.calnebex.renewchange;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.ChangRetailBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.TransferPricingBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DesktopRenewChangeMode extends Model {
    Observable<Result<TransferPricingBean>> transferPricingMode(RequestBody requestBody);  //云桌面转包年包月

    Observable<Result<TransferPricingBean>> selectRenewalFee(RequestBody requestBody);   //云桌面续费

    Observable<Result<ChangRetailBean>> changRetail(RequestBody requestBody);          //云桌面变配

    Observable<Result> changeTimeVirtual(RequestBody requestBody);         //云桌面改时
}
