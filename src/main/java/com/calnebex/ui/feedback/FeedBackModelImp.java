/*
 * Implements each feedback network call by building a new RetrofitHelper around Api.OpenStackAPI()
 * and passing the same arguments to its method of the same name. No helper instance is kept
 * between calls, and the presenter picks the threads by composing subscribeOn and observeOn.
 */
package com.calnebex.ui.feedback;

import com.calnebex.api.Api;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.PicUploadBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class FeedBackModelImp implements FeedBackModel {
    @Override
    public Observable<ResponseBody> getCurrentDate() {
        return new RetrofitHelper(Api.OpenStackAPI()).getCurrentDate();
    }

    @Override
    public Observable<Result<PicUploadBean>> uploadFeedPic(List<MultipartBody.Part> file) {
        return new RetrofitHelper(Api.OpenStackAPI()).uploadFeedPic(file);
    }

    @Override
    public Observable<Result<LogUploadBean>> uploadFeedLog(MultipartBody.Part file, Map<String, RequestBody> mapBodyBuilder) {
        return new RetrofitHelper(Api.OpenStackAPI()).uploadFeedLog(file,mapBodyBuilder);
    }

    @Override
    public Observable<Result> commitFeed(RequestBody body) {
        return  new RetrofitHelper(Api.OpenStackAPI()).commitFeed(body);
    }
}
