/*
 * Submits a log report in three chained steps. getCurrentDate fetches the server time as a text
 * body and parses it to a long; uploadFeedLog then zips the app's external "log" folder, signs the
 * zip's MD5 and posts it as multipart; on a 200 reply the reply message is kept in the message
 * field, and mergeRequest posts a signed form with contact, device and user data. A failure or
 * non-200 code at any step ends the chain with a toast via showMsg, and the final 200 calls
 * LogFeedSuccess. Network work subscribes on the io scheduler and delivers on the main thread.
 */
package com.calnebex.feedback.log;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.Result;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.MD5Utils;
import com.calnebex.utils.UserInforUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LogFeedPresenter extends BaseMvpPresenter<LogFeedModel, LogFeedView> {
    private static final String TAG = LogFeedPresenter.class.getSimpleName();
    private Map<String, String> fileUrlMap;
    /**
     * Set from the upload reply just before mergeRequest runs, which reads it back for the "log"
     * form field.
     */
    private String message;

    @Override
    protected void onViewDestroy() {

    }


    @SuppressLint("CheckResult")
    public void mergeRequest(long currentTime, String sign, String content,
                             String contactString, int contactType) {
        // Only these fields enter the signature; sign, userId, userName and log are added to a
        // copy afterwards and are not signed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("contactInfo", contactString);
        params.put("contactType", contactType);
        params.put("date", currentTime);
        params.put("platform", 3);
        params.put("osStr", "Android");
        params.put("clientVersion", MyApplication.apkVersion);
        params.put("deviceName", Build.MODEL);
        params.put("questionContent", content);

        // signing string: &key=value&...&salt
        StringBuilder sb = new StringBuilder();
        sb.append("&");
        // Pairs follow the map's iteration order, so with entries a=1 then b=2 the string is
        // "&a=1&b=2&" followed by the salt, which is then MD5-hashed.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append(entry.getKey()).append("=")
                    .append(entry.getValue())
                    .append("&");
        }
        sb.append("YOUR_SIGN_SALT");

        String newSign = MD5Utils.encrypByMD5(sb.toString());

        // A copy, so the signed fields in params stay as they were hashed.
        Map<String, Object> postParams = new HashMap<>(params);
        postParams.put("sign", newSign);
        postParams.put("userId", UserInforUtils.getUserId(MyApplication.getContext()));
        postParams.put("userName", UserInforUtils.getUserName(MyApplication.getContext()));
        //从返回的日志中获取
        if (sign != null && !sign.isEmpty()) {
            postParams.put("log", message);
        }
        model.commitFeed(RetrofitHelper.convertMapToBody(postParams))
                .compose(observable -> observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(result -> {
                    // Code 200 means the report was accepted; any other code shows the server's
                    // own message.
                    if (result.getCode() == 200) {
                        showMsg("反馈成功");
                        if (getView() != null) {
                            getView().LogFeedSuccess();
                        }
                    } else {
                        showMsg(result.getMessage());
                    }

                }, throwable -> showMsg(throwable.getMessage()));
    }

    public void showMsg(String message) {
        // A detached view drops the message rather than failing.
        if (getView() != null) {
            getView().showToast(message);
        }
    }

    @SuppressLint("CheckResult")
    public void getCurrentDate(String content, String contactString, int contactType) {
        model.getCurrentDate().compose(observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(responseBody -> {
                    if (responseBody != null) {
                        try {
                            // The whole body is read as UTF-8 and parsed as a decimal long, so a
                            // body of "12345" gives 12345.
                            Long currentTime = Long.parseLong(new String(responseBody.bytes(), "UTF-8"));
                            Log.d(TAG, "time " + currentTime);
                            // Called from this main-thread callback, so zipping and hashing inside
                            // uploadFeedLog run here; only its network request moves to the io
                            // scheduler.
                            uploadFeedLog()
                                    .subscribe(uploadBeanResult -> {
                                        //步骤一获取msg
                                        if (uploadBeanResult != null
                                                && uploadBeanResult.getCode() == 200) {
                                            Log.d(TAG, "上传日志成功");
                                            message = uploadBeanResult.getMessage();
                                            mergeRequest(currentTime, message, content,
                                                    contactString, contactType);
                                        } else {
                                            // Falls back to a fixed failure text when the reply or
                                            // its message is null.
                                            showMsg(uploadBeanResult != null
                                                    && uploadBeanResult.getMessage() != null
                                                    ? uploadBeanResult.getMessage() : "上传日志失败");
                                        }
                                    }, throwable -> showMsg(throwable.getMessage()));

                        } catch (IOException e) {
                            // Reached when reading the time body fails; the upload is never
                            // started.
                            showMsg(e.getMessage());
                        }
                    }
                }, throwable -> showMsg(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    public Observable<Result<LogUploadBean>> uploadFeedLog() {
        // Logs come from the app-specific external "log" directory. Null means external storage is
        // unavailable, and an error Observable is returned.
        File externalFilesDir = MyApplication.getContext().getExternalFilesDir("log");
        if (externalFilesDir == null) {
            return Observable.error(new IOException("external storage unavailable"));
        }
        File folder = externalFilesDir;
        // The zip is written into the external cache directory, separate from the log folder it
        // packs.
        String path = MyApplication.getContext().getExternalCacheDir().getPath();
        File addMD5ZipFilePath = FileUtil.ZipFolder(folder.getAbsolutePath(), path);
        // Lowercase hex MD5 of the zip, then MD5 of that string plus "&" and the salt, lowercased
        // again, is sent as the md5 field.
        String md5Str = MD5Utils.getFileMD5String(addMD5ZipFilePath).toLowerCase();
        String encrypByMD5 = MD5Utils.encrypByMD5(md5Str.concat("&YOUR_SIGN_SALT"));
        encrypByMD5 = encrypByMD5.toLowerCase();
        // The zip file itself is the part body, sent under the form name "file" with its own file
        // name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), addMD5ZipFilePath);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", addMD5ZipFilePath.getName(), requestFile);
        HashMap<String, RequestBody> params = new HashMap<>();
        putRequestBodyMap(params, "md5", encrypByMD5);
        putRequestBodyMap(params, "fileType", "1");
        Log.d(TAG, "file path " + addMD5ZipFilePath.getAbsolutePath());
        Log.d(TAG, "file name =" + addMD5ZipFilePath
                .getName().substring(0, addMD5ZipFilePath.getName().lastIndexOf(".")));
        Log.d(TAG, "md5 zip " + encrypByMD5);
        // Nothing is sent until the caller subscribes.
        return model.uploadFeedLog(body, params)
                .compose(observable ->
                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()));

    }

    /**
     * Wraps a string as a form-data body, where null becomes an empty string, then stores it
     * through the RequestBody overload.
     */
    public static void putRequestBodyMap(Map map, String key, String value) {
        putRequestBodyMap(map, key, createPartFromString(value));
    }

    @NonNull
    public static RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null)
            descriptionString = "";
        return RequestBody.create(
                MediaType.parse("multipart/form-data"), descriptionString);
    }

    public static void putRequestBodyMap(Map map, String key, RequestBody value) {
        // An empty key or null body is skipped, so the map only holds named parts that have
        // content.
        if (!TextUtils.isEmpty(key) && value != null)
            map.put(key, value);
    }

}
