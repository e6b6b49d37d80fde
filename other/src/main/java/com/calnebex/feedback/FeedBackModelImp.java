/*
 * Implements FeedBackModel by forwarding each call to a RetrofitHelper built over
 * Api.OpenStackAPI() and returning its observable unchanged. A new helper is created for every
 * call, and no scheduling is applied here; the presenter adds subscribeOn and observeOn itself.
 */
package com.calnebex.feedback;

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
        // The server time comes back as an unparsed body; FeedBackPresenter reads it as UTF-8 text
        // and parses it into a long.
        return new RetrofitHelper(Api.OpenStackAPI()).getCurrentDate();
    }

    /**
     * 上传图片
     *
     * @param strings
     * @return
     */
    @Override
    public Observable<Result<PicUploadBean>> uploadFeedPic(List<MultipartBody.Part> strings) {
        return new RetrofitHelper(Api.OpenStackAPI()).uploadFeedPic(strings);
    }

    /**
     * 上传日志
     *
     * @param part
     * @param body
     * @return
     */
    @Override
    public Observable<Result<LogUploadBean>> uploadFeedLog(MultipartBody.Part part, Map<String, RequestBody> body) {
        return new RetrofitHelper(Api.OpenStackAPI()).uploadFeedLog(part, body);
    }

    /**
     * 提交反馈意见
     *
     * @param requestBody
     * @return
     */
    @Override
    public Observable<Result> commitFeed(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).commitFeed(requestBody);
    }
}
