/*
 * Implements each feedback call by building a RetrofitHelper around Api.OpenStackAPI() and
 * returning its observable unchanged. Thread switching and error handling are left to the caller.
 */
package com.calnebex.ui.feedback.log;

import com.calnebex.api.Api;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LogFeedModelImp implements LogFeedModel {
    @Override
    public Observable<ResponseBody> getCurrentDate() {
        // No helper is kept between calls; each method constructs its own.
        return new RetrofitHelper(Api.OpenStackAPI()).getCurrentDate();
    }

    @Override
    public Observable<Result<LogUploadBean>> uploadFeedLog(MultipartBody.Part file, Map<String, RequestBody> fileMap) {
        return new RetrofitHelper(Api.OpenStackAPI()).uploadFeedLog(file, fileMap);
    }

    @Override
    public Observable<Result> commitFeed(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).commitFeed(body);
    }
}
