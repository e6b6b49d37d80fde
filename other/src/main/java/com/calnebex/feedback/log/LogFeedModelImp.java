/*
 * Builds a new RetrofitHelper over Api.OpenStackAPI() for every call and delegates to it, keeping
 * no state between calls.
 */
package com.calnebex.feedback.log;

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
        // The raw body is returned unparsed; the presenter reads it as a decimal time value.
        return new RetrofitHelper(Api.OpenStackAPI()).getCurrentDate();
    }

    @Override
    public Observable<Result<LogUploadBean>> uploadFeedLog(MultipartBody.Part part, Map<String, RequestBody> map) {
        return new RetrofitHelper(Api.OpenStackAPI()).uploadFeedLog(part, map);
    }

    @Override
    public Observable<Result> commitFeed(RequestBody build) {
        return new RetrofitHelper(Api.OpenStackAPI()).commitFeed(build);
    }
}
