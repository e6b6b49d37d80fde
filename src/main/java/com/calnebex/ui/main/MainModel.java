/*
 * Declares the data calls behind the main screen; each of the four request methods returns an
 * RxJava Observable of a Result, and three take a caller-built okhttp RequestBody.
 */
package com.calnebex.ui.main;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.NoticeServerBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface MainModel extends Model {
    Observable<Result<UpgradeBean>> getUpgradeInfo(RequestBody body);

    Observable<Result> getConnectRecord(RequestBody body);

    Observable<Result<NoticeServerBean>> getServerStop();

    Observable<Result<NoticeServerBean>> getNoticeServer(@Body RequestBody body);

    void stopRequest();
}
