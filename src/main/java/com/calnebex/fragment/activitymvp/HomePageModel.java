/*
 * Model contract for the home page: three calls, each returning an RxJava Observable of a Result,
 * for banner items built from a request body, a region's product area, and a real-name token.
 */
package com.calnebex.fragment.activitymvp;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.PlayMageBean;
import com.calnebex.bean.ProductTypeAreaBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface HomePageModel extends Model {
    Observable<Result<List<PlayMageBean>>> getPlayMageList(RequestBody playMageReqBody);

    Observable<Result<ProductTypeAreaBean>> getProductTypeAreaList(long regionId);

    Observable<Result<RealNameTokenBean>> getRealNameToken();
}
