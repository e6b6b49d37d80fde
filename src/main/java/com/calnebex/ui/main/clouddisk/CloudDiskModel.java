/*
 * Declares the four network calls behind the data-disk screen. Each takes a prepared request body
 * and returns an RxJava Observable of the server's Result.
 */
package com.calnebex.ui.main.clouddisk;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface CloudDiskModel extends Model {
    Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody);
    Observable<Result<UserDiskBean>> getUserDisk(RequestBody requestBody);
    Observable<Result> diskUnbindDesktop(@Body RequestBody requestBody);
    Observable<Result> getSingleDesktopState(RequestBody requestBody);
}
