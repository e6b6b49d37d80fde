/*
 * Declares the three network calls the presenter chains, each as an RxJava Observable: the
 * server's current time as a raw body, a multipart log upload with form fields, and the final
 * feedback form post.
 */
package com.calnebex.feedback.log;

import com.melrarix.Model;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface LogFeedModel extends Model {

    Observable<Result> commitFeed(RequestBody build);

    Observable<ResponseBody> getCurrentDate();

    Observable<Result<LogUploadBean>> uploadFeedLog(MultipartBody.Part part, Map<String, RequestBody> map);
}
