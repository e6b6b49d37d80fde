/*
 * Drives a feedback submission in three stages. getCurrentDate fetches the server time, builds the
 * optional image and log upload requests, runs them one after another with concat and records
 * their results in fileUrlMap and message. When that chain completes, mergeRequest signs the form
 * fields with an MD5 over the fields and a fixed suffix, adds the image URLs and log result, and
 * posts the feedback. The outcome reaches the view through FeedBackSuccess or showToast, and the
 * same server time feeds both the image upload signature and the final request.
 */
package com.calnebex.ui.feedback;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.utils.QJL;
import com.calnebex.MyApplication;
import com.calnebex.adapter.FeedBackAdapter;
import com.calnebex.bean.FeedBean;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.PicUploadBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UploadBody;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.MD5Utils;
import com.calnebex.utils.UserInforUtils;
import com.rayvision.core.log.L;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresenter extends BaseMvpPresenter<FeedBackModel, FeedBackView> {
    private static final String TAG = FeedBackPresenter.class.getSimpleName();

    /**
     * Filled by the upload stage and read by mergeRequest. getCurrentDate resets them at the start
     * of each submission.
     */
    private Map<String, String> fileUrlMap;
    /**
     * Message of the successful log upload; mergeRequest receives it both as its content argument
     * and as the log field value.
     */
    private String message;

    /**
     * Wraps a string as a form-data part and stores it; a null value is sent as an empty string
     * rather than skipped.
     */
    public static void putRequestBodyMap(Map<String, RequestBody> map, String key, String value) {
        RequestBody requestBody = createPartFromString(value);
        putRequestBodyMap(map, key, requestBody);
    }

    public static RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null) {
            descriptionString = "";
        }
        return RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
    }

    /**
     * Skips the entry without error when the key is null or empty or the body is null, so the
     * caller's map can lack a field.
     */
    public static void putRequestBodyMap(Map<String, RequestBody> map, String key, RequestBody requestBody) {
        if (!TextUtils.isEmpty(key) && requestBody != null) {
            map.put(key, requestBody);
        }
    }

    public void mergeRequest(long date, Map<String, String> fileurlMap, String content, int typeSelect, String contact, String etText) {
        // Only the fields in this map are covered by the signature; sign, userId, userName, log
        // and questionScreenshot are added after it is computed.
        Map<String, Object> mapPartWithSign = new HashMap<>();
        mapPartWithSign.put("contactInfo", contact);
        mapPartWithSign.put("contactType", typeSelect);
        mapPartWithSign.put("date", date);
        mapPartWithSign.put("platform", 3);
        mapPartWithSign.put("osStr", "Android");
        mapPartWithSign.put("clientVersion", MyApplication.apkVersion);
        mapPartWithSign.put("deviceName", Build.MODEL);
        mapPartWithSign.put("questionContent", etText);
        // The signature input is & and then key=value& for every entry in HashMap iteration order,
        // followed by the literal suffix. Example: a map holding only platform=3 gives
        // &platform=3& and then the suffix. Values are appended through String.valueOf, so a null
        // value appears as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("&");
        Set<Map.Entry<String, Object>> set = mapPartWithSign.entrySet();
        for (Map.Entry<String, Object> stringObjectEntry : set) {
            stringBuilder
                    .append(stringObjectEntry.getKey())
                    .append("=")
                    .append(stringObjectEntry.getValue())
                    .append("&");
        }
        stringBuilder.append("YOUR_SIGN_SALT");
        String sign = MD5Utils.encrypByMD5(stringBuilder.toString());
        Map<String, Object> mapPart = new HashMap<>(mapPartWithSign);
        mapPart.put("sign", sign);
        mapPart.put("userId", UserInforUtils.getUserId(MyApplication.getContext()));
        mapPart.put("userName", UserInforUtils.getUserName(MyApplication.getContext()));
        // The log field is sent only after a log upload has succeeded with a non-empty message.
        if (content != null && !content.isEmpty()) {
            mapPart.put("log", message);
        }
        // Image URLs are joined with commas in map iteration order, so values u1 and u2 give
        // u1,u2; an empty map sends an empty string, while a null map leaves the field out.
        if (fileurlMap != null) {
            StringBuilder builder =  new StringBuilder();
            for (Map.Entry<String, String> entry : fileurlMap.entrySet()) {
               if (builder.length() > 0)
                   builder.append(",");
               builder.append(entry.getValue());
            }
            QJL.d(TAG,"the valuesBuilder is" + builder);
            mapPart.put("questionScreenshot",builder.toString());
        }
        // The result arrives on the main thread: code 200 closes the screen through
        // FeedBackSuccess, any other code shows the server message, and a network error shows its
        // text.
        model.commitFeed(RetrofitHelper.convertMapToBody(mapPart))
                .compose(observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getCode() == 200) {
                            getView().FeedBackSuccess("反馈成功");
                        } else {
                            getView().showToast(result.getMessage());
                        }
                    }
                }, throwable -> showMsg(throwable.getMessage()));
    }

    /**
     * Drops the message when no view is attached, since network callbacks can outlive the screen.
     */
    public void showMsg(String msg) {
        if (getView() != null) {
            getView().showToast(msg);
        }
    }

    public void getCurrentDate(List<FeedBean> data, boolean uploadLog, String etText, String contact, int typeSelect) {
        // The time request is subscribed on an io thread with no observeOn, so the callbacks below
        // run off the main thread and post UI messages through scheduleDirect.
        model.getCurrentDate()
                .compose(observable -> observable.subscribeOn(Schedulers.io()))
                .subscribe(responseBody -> {
                    if (responseBody != null)
                        try {
                            // The response body is read as UTF-8 text holding a decimal long, and
                            // that value becomes the date for the image signature and the final
                            // request.
                            long time = Long.parseLong(new String(responseBody.bytes(), StandardCharsets.UTF_8));
                            QJL.d(TAG, "time " + time);
                            // Clears the results of any earlier submission on this presenter
                            // before the new uploads fill them.
                            fileUrlMap = null;
                            message = null;
                            List<Observable<? extends Result>> observableList = new ArrayList<>();
                            Observable<Result<PicUploadBean>> uploadBeanObservable = uploadFeedPic(data, time);
                            if (uploadBeanObservable != null)
                                observableList.add(uploadBeanObservable);
                            Observable<Result<LogUploadBean>> logUploadBeanObservable = uploadFeedLog(uploadLog);
                            if (logUploadBeanObservable !=null)
                                observableList.add(logUploadBeanObservable);
                            // concat runs the image upload first and the log upload second, each
                            // only after the previous one completes. A non-200 result shows its
                            // message but the chain carries on, while an error stops it and
                            // mergeRequest is never called. With no uploads, the empty concat
                            // completes at once and the feedback is posted without images or log.
                            Observable.<Result>concat(observableList)
                                    .subscribe(result -> {
                                        if (result.getCode() == 200) {
                                            // Results are told apart by payload type: a
                                            // PicUploadBean supplies the URL map, and anything
                                            // else counts as the log upload.
                                            if (result.getData() instanceof PicUploadBean) {
                                                fileUrlMap = ((PicUploadBean) result.getData()).getFileUrlMap();
                                                L.i(TAG, "上传图片成功", fileUrlMap);
                                            } else {
                                                message = result.getMessage();
                                                L.i(TAG, "上传日志成功", message);
                                            }
                                        } else if (getView() != null) {
                                            getView().showToast(result.getMessage());
                                        }
                                    }, throwable -> showMsg(throwable.getMessage()), () -> {
                                        QJL.d(TAG, "结束");
                                        mergeRequest(time, fileUrlMap, message, typeSelect, contact, etText);
                                    });
                        } catch (IOException e) {
                         AndroidSchedulers.mainThread().scheduleDirect(() -> showMsg(e.getMessage()));
                        }
                }, throwable -> AndroidSchedulers.mainThread().scheduleDirect(() -> showMsg(throwable.getMessage())));
    }

    public Observable<Result<PicUploadBean>> uploadFeedPic(List<FeedBean> data, long time) {
        // Returns null only for a null or empty list; a list holding just the footer still builds
        // a request with no file parts and only the data part.
        if (data == null || data.size() == 0) return null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<String> md5List = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();
        for (FeedBean fileBean : data) {
            // Only picked images are uploaded. Each content URI is resolved to a file path, hashed
            // and added as a files part, which keeps md5List and fileNames in the same order.
            if (fileBean.getItemType() == FeedBackAdapter.FEED_TYPE_NORMAL) {
                String path = FileUtil.getFilePathFromContentUri(fileBean.getPath(), MyApplication.getContext().getContentResolver());
                File file = new File(path);
                String md5 = MD5Utils.getFileMD5String(file).toLowerCase();
                md5List.add(md5);
                fileNames.add(file.getName());
                QJL.d(TAG, "file path " + file.getPath());
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("files", file.getName(), fileBody);
            }
        }
        UploadBody uploadBody = new UploadBody()
                .setMd5(md5List)
                .setFileNames(fileNames)
                .setUserId(UserInforUtils.getUserId(MyApplication.getContext()))
                .setDate(time);
        // The sign input uses the lists' toString form. Example: date T and one file a.jpg with
        // hash h give date=T&fileNames=[a.jpg]&md5=[h]& followed by the literal suffix and then
        // the user id with no separator.
        String stringSB = "date=" + uploadBody.getDate() +
                "&fileNames=" + uploadBody.getFileNames().toString() +
                "&md5=" + uploadBody.getMd5().toString() +
                "&YOUR_SIGN_SALT" + uploadBody.getUserId();
        String sign = MD5Utils.encrypByMD5(stringSB);
        uploadBody.setSign(sign);
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(uploadBody);
        QJL.d(TAG, "the sign is" + sign + "and the part json=" + json);
        // The signed metadata travels as JSON in a data part next to the files.
        builder.addFormDataPart("data", json);
        return model.uploadFeedPic(builder.build().parts())
                .compose(observable -> observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    public Observable<Result<LogUploadBean>> uploadFeedLog(boolean uploadLog) {
        // Returns null, so no log upload runs, when uploadLog is false or the external log
        // directory is unavailable.
        File file = MyApplication.getContext().getExternalFilesDir("log");
        if (file !=null && uploadLog) {
            // The log directory is zipped into the external cache directory, and the zip file is
            // what gets sent.
            file = FileUtil.ZipFolder(file.getAbsolutePath(), MyApplication.getContext().getExternalCacheDir().getPath());
            // The md5 field is a double hash: the zip's lowercase MD5 with the literal suffix
            // appended, hashed with MD5 again and lowercased.
            String fileMD5 = MD5Utils.getFileMD5String(file)
                    .toLowerCase()
                    .concat("&YOUR_SIGN_SALT");
            String md5Encryp = MD5Utils.encrypByMD5(fileMD5).toLowerCase();
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            Map<String, RequestBody> mapFileData = new HashMap<>();
            putRequestBodyMap(mapFileData, "md5", md5Encryp);
            putRequestBodyMap(mapFileData, "fileType", String.valueOf(1));
            QJL.d(TAG, "file name =" + file.getName().substring(0, file.getName().lastIndexOf(".")));
            QJL.d(TAG, "md5 zip " + md5Encryp);
            return model.uploadFeedLog(part, mapFileData)
                    .compose(observable -> observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()));
        }
        return null;
    }

    @Override
    protected void onViewDestroy() {
    }
}
