/*
 * Declares the main screen's network calls as RxJava Observables of Result wrappers. Callers pass
 * request bodies they have already built, except for getServerStop, which takes none.
 */
package com.calnebex.main;

import com.melrarix.Model;
import com.calnebex.bean.NoticeServerBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface MainModel extends Model {
    Observable<Result<UpgradeBean>> getUpgradeInfo(RequestBody requestBody);

    Observable<Result> getConnectRecord(RequestBody requestBody);

    Observable<Result<NoticeServerBean>> getServerStop();


    Observable<Result<NoticeServerBean>> getNoticeServer(@Body RequestBody requestBody);

    void stopRequest();

}
