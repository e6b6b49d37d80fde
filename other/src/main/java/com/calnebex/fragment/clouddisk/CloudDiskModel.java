/*
 * Declares the Rx observables the cloud disk screen needs: the region list, a page of user disks,
 * unbinding a disk from a desktop, and one desktop's state, each built from a request body.
 */
package com.calnebex.fragment.clouddisk;

import com.melrarix.Model;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface CloudDiskModel extends Model{
    Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody body);

    Observable<Result<UserDiskBean>> getUserDisk(RequestBody body);

    Observable<Result> diskUnbindDesktop(@Body RequestBody body);

    Observable<Result> getSingleDesktopState(RequestBody body);
}
