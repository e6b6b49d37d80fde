/*
 * Drives the log feedback submission as a chain of three requests. getCurrentDate fetches a server
 * value and parses it as a long, uploadFeedLog zips the app's external "log" folder and uploads it
 * with a salted MD5, and mergeRequest signs and posts the report with that value as its date. The
 * upload's result message is stored in the message field and sent as the report's "log" entry.
 * Results and errors reach the view on the main thread through showMsg, and a successful post
 * calls LogFeedSuccess.
 */
package com.calnebex.ui.feedback.log;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.MyApplication;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.MD5Utils;
import com.calnebex.utils.UserInforUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LogFeedPresenter extends BaseMvpPresenter<LogFeedModel, LogFeedView> {
    private static final String TAG = LogFeedPresenter.class.getSimpleName();
    private Map<String, String> fileUrlMap;
    /**
     * Holds the message from the last successful log upload; mergeRequest reads it for the "log"
     * entry.
     */
    private String message;




    /**
     * Wraps the string as a form part before storing it, so a null value is stored as an empty
     * part rather than skipped.
     */
    public static void putRequestBodyMap(Map map, String k, String v) {
        putRequestBodyMap(map, k, createPartFromString(v));
    }

    public static RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null) {
            descriptionString = "";
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), descriptionString);
        return requestBody;
    }

    /**
     * Skips the entry when the key is null or empty or the body is null, so callers need no checks
     * of their own.
     */
    public static void putRequestBodyMap(Map map, String k, RequestBody requestBody) {
        if (!TextUtils.isEmpty(k) && null != requestBody) {
            map.put(k, requestBody);
        }
    }

    @Override
    protected void onViewDestroy() {
    }

    @SuppressLint("CheckResult")
    public void mergeRequest(long time, String fileUrl, String content, String phoneOrE_mail, int contactType) {
        HashMap map = new HashMap();
        map.put("contactInfo", phoneOrE_mail);
        map.put("contactType", contactType);
        map.put("date", time);
        map.put("platform", 3);
        map.put("osStr", "Android");
        map.put("clientVersion", MyApplication.apkVersion);
        map.put("deviceName", Build.MODEL);
        map.put("questionContent", content);
        // 签名串：&key=value&...&盐值
        StringBuilder sb = new StringBuilder("&");
        for (Map.Entry v : (Set<Map.Entry>) map.entrySet()) {
            sb.append((String) v.getKey()).append("=").append(v.getValue()).append("&");
        }
        sb.append("SIGN_SALT_PLACEHOLDER");
        String sign = MD5Utils.encrypByMD5(sb.toString());
        // Copying after signing keeps sign, userId, userName and log out of the signed string.
        HashMap requestBody = new HashMap(map);
        requestBody.put("sign", sign);
        requestBody.put("userId", UserInforUtils.getUserId(MyApplication.getContext()));
        requestBody.put("userName", UserInforUtils.getUserName(MyApplication.getContext()));
        // The "log" value comes from the message field, not from fileUrl; fileUrl only decides
        // whether the entry is added.
        if (fileUrl != null && !fileUrl.isEmpty()) {
            requestBody.put("log", message);
        }
        model.commitFeed(RetrofitHelper.convertMapToBody(requestBody)).compose(it -> it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(it -> {
            // On code 200 the toast also hides the loading layer before the view closes the
            // screen.
            if (it.getCode() == 200) {
                showMsg("反馈成功");
                if (getView() != null) {
                    getView().LogFeedSuccess();
                }
            } else {
                showMsg(it.getMessage());
            }
        }, it -> {
            showMsg(it.getMessage());
        });
    }

    public void showMsg(String msg) {
        // Output is dropped when there is no view, such as after the screen has closed.
        if (getView() != null) {
            getView().showToast(msg);
        }
    }

    @SuppressLint("CheckResult")
    public void getCurrentDate(String content, String phoneOrE_mail, int contactType) {
        model.getCurrentDate()
                .compose(it -> it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(it -> {
                    try {
                        if (it != null) {
                            // The whole response body, read as UTF-8 text, must be a plain
                            // integer; it becomes the "date" field of the report.
                            Long time = Long.parseLong(new String(it.bytes(), StandardCharsets.UTF_8));
                            Log.d(TAG, "time " + time);
                            // The upload starts only after the date arrives, and the report is
                            // posted only after the upload returns code 200.
                            uploadFeedLog().subscribe(uploadLogBeanResult -> {
                                if (uploadLogBeanResult != null && uploadLogBeanResult.getCode() == 200) {
                                    Log.d(TAG, "上传日志成功");
                                    message = uploadLogBeanResult.getMessage();
                                    mergeRequest(time, message, content, phoneOrE_mail, contactType);
                                } else if (uploadLogBeanResult != null) {
                                    showMsg(uploadLogBeanResult.getMessage());
                                }
                            }, throwable -> {
                                showMsg(throwable.getMessage());
                            });

                        }
                    } catch (IOException e) {
                        // A failure while reading the body is shown as a toast and ends the chain
                        // there.
                        showMsg(e.getMessage());
                    }
                }, it -> {
                    showMsg(it.getMessage());
                });
    }

    public Observable<Result<LogUploadBean>> uploadFeedLog() {
        File root = MyApplication.getContext().getExternalFilesDir("log");
        // getExternalFilesDir returns null when shared storage is unavailable; the error
        // observable routes that case to the caller's error handler.
        if (root == null) {
            return Observable.error(new IOException("外部存储不可用"));
        }
        File log = FileUtil.ZipFolder(root.getAbsolutePath(), MyApplication.getContext().getExternalCacheDir().getPath());
        // The form md5 takes the file's MD5 in lowercase, appends "&" and the salt, hashes that
        // again and lowercases the result.
        String md5 = MD5Utils.encrypByMD5(MD5Utils.getFileMD5String(log).toLowerCase().concat("&SIGN_SALT_PLACEHOLDER")).toLowerCase();
        RequestBody file = RequestBody.create(
                MediaType.parse("multipart/form-data"), log);
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("file", log.getName(), file);
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        putRequestBodyMap(requestBodyMap, "md5", md5);
        putRequestBodyMap(requestBodyMap, "fileType", "1");
        Log.d(TAG, "file path " + log.getAbsolutePath());
        Log.d(TAG, "file name =" + log.getName().substring(0, log.getName().lastIndexOf(".")));
        Log.d(TAG, "md5 zip " + md5);
        // The returned observable already subscribes on the io scheduler and delivers on the main
        // thread, so the caller only subscribes.
        return model.uploadFeedLog(file1, requestBodyMap).compose(it -> it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }
}
