/*
 * Declares the four network calls of the feedback flow as RxJava Observables: a server time fetch,
 * image upload, log upload and the final submission.
 */
package com.calnebex.ui.feedback;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.PicUploadBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface FeedBackModel extends Model {
    Observable<ResponseBody> getCurrentDate();
    Observable<Result<PicUploadBean>> uploadFeedPic(List<MultipartBody.Part>file);
    Observable<Result<LogUploadBean>> uploadFeedLog(MultipartBody.Part file, Map<String, RequestBody>mapBodyBuilder);
    Observable<Result> commitFeed(RequestBody body);
}
