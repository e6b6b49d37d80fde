/*
 * Declares the three network calls the log feedback presenter needs: posting the report body,
 * fetching a server value used as the report date, and uploading a log archive as multipart data.
 */
package com.calnebex.ui.feedback.log;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface LogFeedModel extends Model {
    /**提交反馈*/
    Observable<Result> commitFeed(RequestBody body);
    Observable<ResponseBody> getCurrentDate();
    Observable<Result<LogUploadBean>> uploadFeedLog(MultipartBody.Part file, Map<String, RequestBody> fileMap);
}
