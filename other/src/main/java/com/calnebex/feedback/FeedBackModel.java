/*
 * Declares the four network calls of the feedback flow as RxJava observables: fetching the server
 * time as a raw body, uploading image parts, uploading a log file with extra form fields, and
 * posting the final feedback body. FeedBackModelImp implements it and FeedBackPresenter drives it.
 */
package com.calnebex.feedback;

import com.melrarix.Model;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.PicUploadBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface FeedBackModel  extends Model {

    /**
     * 获取服务器时间戳
     *
     * @return
     */
    public Observable<ResponseBody> getCurrentDate();

    /**
     * 上传图片
     *
     * @param strings
     * @return
     */
    Observable<Result<PicUploadBean>> uploadFeedPic(List<MultipartBody.Part> strings);

    /**
     * 上传日志
     *
     * @param part
     * @param body
     * @return
     */
    Observable<Result<LogUploadBean>> uploadFeedLog(MultipartBody.Part part, Map<String, RequestBody> body);

    /**
     * 提交反馈意见
     *
     * @param requestBody
     * @return
     */
    Observable<Result> commitFeed(RequestBody requestBody);
}
