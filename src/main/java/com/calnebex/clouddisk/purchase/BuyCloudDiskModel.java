/*
 * Declares the four network calls the cloud-disk purchase flow needs: the region list, the
 * data-disk products, and the expansion and renewal prices for an existing disk. Each call takes a
 * prebuilt request body and returns an RxJava Observable of a Result wrapper.
 */
package com.calnebex.clouddisk.purchase;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.DiskProductBean;
import com.calnebex.bean.DiskRenExpanBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * BuyCloudDiskModelImp implements it, and BuyCloudDiskPresenter reaches it through its inherited
 * model field.
 */
public interface BuyCloudDiskModel extends Model {

    /**
     * 获取大区
     * @param requestBody
     * @return
     */
    Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody);

    /**
     * 获取数据盘云产品
     * @param requestBody
     * @return
     */
    Observable<Result<List<DiskProductBean>>> getDiskProduct(RequestBody requestBody);

    /**
     * 获取数据盘扩容价格
     * @param requestBody
     * @return
     */
    Observable<Result<DiskRenExpanBean>> getDiskExpan(RequestBody requestBody);

    /**
     * 获取数据盘续费价格
     * @param requestBody
     * @return
     */
    Observable<Result<DiskRenExpanBean>> getDiskRen(RequestBody requestBody);
}
