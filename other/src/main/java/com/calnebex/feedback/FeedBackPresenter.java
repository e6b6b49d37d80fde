/*
 * Submits feedback in network stages driven by getCurrentDate. It first fetches the server time,
 * then uploads the picked images and, if requested, a zipped log folder one after the other, and
 * finally posts the signed feedback form through mergeRequest. The picture upload fills fileUrlMap
 * and the log upload fills message; both fields are reset at the start of each submission and read
 * when the uploads complete. The image, log and feedback requests each carry a salted MD5 value,
 * and outcomes reach the view through showToast or FeedBackSuccess.
 */
package com.calnebex.feedback;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.FeedBean;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.PicUploadBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UploadBody;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.MD5Utils;
import com.calnebex.utils.UserInforUtils;
import com.rayvision.core.log.QJL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresenter extends BaseMvpPresenter<FeedBackModel, FeedBackView> {

    private static final String TAG = "FeedBackPresenter";
    /**
     * Image URLs returned by a successful picture upload; null when no images were uploaded in the
     * current submission.
     */
    private Map<String, String> fileUrlMap;
    /**
     * Message from a successful log upload, later sent as the log field; null when no log was
     * uploaded.
     */
    private String message;


    @Override
    protected void onViewDestroy() {
    }

    /**
     * 提交反馈
     *
     * @param date
     * @param fileMap
     * @param logDetailPath
     * @param contractWay
     * @param contractInfo
     * @param questionContent
     */
    public void mergeRequest(long date, Map<String, String> fileMap, String logDetailPath, int contractWay, String contractInfo, String questionContent) {
        // 1、封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("contactInfo", contractInfo);
        //联系方式,0-手机，1-邮箱
        params.put("contactType", contractWay);
        params.put("date", date);
        params.put("platform", 3);
        //手机操作系统：Android,iOS
        params.put("osStr", "Android");
        //App客户端版本
        params.put("clientVersion", MyApplication.apkVersion);
        //手机设备名称
        params.put("deviceName", Build.MODEL);
        params.put("questionContent", questionContent);
        // 2、生成sign
        StringBuilder signString = new StringBuilder();
        // The sign string starts with an ampersand, ends each key=value pair with one and then
        // takes the salt, e.g. &platform=3&osStr=Android&...&questionContent=hi& followed by the
        // salt; pairs follow HashMap iteration order, not insertion order.
        signString.append("&");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            signString.append(entry.getKey());
            signString.append("=");
            signString.append(entry.getValue());
            signString.append("&");
        }
        signString.append("YOUR_SIGN_SALT");
        QJL.d(TAG, "...." + params);


        String sign = MD5Utils.encrypByMD5(signString.toString());
        // Only the entries in params enter the sign; sign, userId, userName, log and
        // questionScreenshot are added afterwards and are not covered by it.
        HashMap<String, Object> requestkv = new HashMap<>();
        requestkv.putAll(params);
        requestkv.put("sign", sign);
        requestkv.put("userId", UserInforUtils.getUserId(MyApplication.getContext()));
        requestkv.put("userName", UserInforUtils.getUserName(MyApplication.getContext()));
        //如果日志上传结果不为空
        if (logDetailPath != null && !logDetailPath.isEmpty()) {
            requestkv.put("log", message);
        }
        //解析图片的地址
        if (fileMap != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                // 如果sb已经包含内容，添加一个逗号作为分隔符
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(entry.getValue()); // 添加value到sb中
            }
            QJL.d(TAG, "the valuesBuilder is" + sb);
            requestkv.put("questionScreenshot", sb.toString());

        }
        model.commitFeed(RetrofitHelper.convertMapToBody(requestkv))
                .compose(it -> it.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(result -> {
                    if (getView() != null) {
                        // Code 200 closes the page through FeedBackSuccess; any other code shows
                        // the server message, and a transport error shows the exception message.
                        if (result.getCode() == 200) {
                            getView().FeedBackSuccess("反馈成功");
                        } else {
                            getView().showToast(result.getMessage());
                        }
                    }
                }, throwable -> showMsg(throwable.getMessage()));
    }

    /**
     * Skips the toast when the view is already detached.
     */
    public void showMsg(String msg) {
        if (getView() != null) {
            getView().showToast(msg);
        }
    }

    /**
     * 获取时间戳
     *
     * @param data
     * @param checked
     * @param content
     * @param phone
     * @param type
     */
    public void getCurrentDate(List<FeedBean> data, boolean checked, String content, String phone, int type) {
        // Only subscribeOn is applied here, so this callback and the subscription to the uploads
        // run on an IO thread; the upload observables switch to the main thread themselves, and
        // the error paths below post to it with scheduleDirect.
        model.getCurrentDate()
                .compose(it -> it.subscribeOn(Schedulers.io()))
                .subscribe(responseBody -> {
                    if (responseBody != null) {
                        try {
                            // The server time arrives as a decimal number in UTF-8 text and
                            // becomes the date used both in the image sign and in the feedback
                            // form.
                            Long date = Long.parseLong(new String(responseBody.bytes(), "utf-8"));
                            QJL.d(TAG, "time " + date);
                            // Clearing the shared fields keeps results from an earlier submission
                            // out of this one.
                            fileUrlMap = null;
                            message = null;
                            //定义list集合
                            List<Observable<? extends Result>> observables = new ArrayList<>();
                            Observable<Result<PicUploadBean>> pic = uploadFeedPic(data, date);
                            if (pic != null) {
                                observables.add(pic);
                            }
                            // Either upload may be skipped; with both null the concatenated stream
                            // completes at once and the form is submitted with no images and no
                            // log.
                            Observable<Result<LogUploadBean>> log = uploadFeedLog(checked);
                            if (log != null) {
                                observables.add(log);
                            }
                            // concat subscribes to the uploads one after the other, images first,
                            // so both fields are set before completion triggers mergeRequest; an
                            // error ends the stream without completion, so no feedback is
                            // submitted.
                            Observable.concat(observables)
                                    .subscribe(result -> {
                                        if (result.getCode() == 200) {
                                            // The payload type tells the two results apart; any
                                            // successful result that is not a picture result is
                                            // treated as the log result.
                                            if (result.getData() instanceof PicUploadBean) {
                                                fileUrlMap = ((PicUploadBean) result.getData()).getFileUrlMap();
                                                QJL.i(TAG, "上传图片成功", fileUrlMap);
                                            } else {
                                                message = result.getMessage();
                                                QJL.i(TAG, "上传日志成功", message);
                                            }
                                        } else {
                                            if (getView() != null) {
                                                getView().showToast(result.getMessage());
                                            }
                                        }
                                    }, throwable -> showMsg(throwable.getMessage()), () -> {
                                        QJL.d(TAG, "结束");
                                        //上传结束后提交反馈
                                        mergeRequest(date, fileUrlMap, message, type, phone, content);
                                    });
                        } catch (IOException e) {
                            AndroidSchedulers.mainThread().scheduleDirect(() -> showMsg(e.getMessage()));
                        }
                    }
                }, throwable -> AndroidSchedulers.mainThread().scheduleDirect(() -> showMsg(throwable.getMessage())));
    }

    /**
     * 上传图片
     *
     * @param data
     * @param date
     * @return
     */
    public Observable<Result<PicUploadBean>> uploadFeedPic(List<FeedBean> data, long date) {
        // Returns null for a null or empty list; a list holding only non-image items, such as the
        // lone footer, still builds a request whose md5 and fileNames lists are empty.
        if (data != null && data.size() != 0) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            List<String> md5 = new ArrayList<>();
            List<String> fileNames = new ArrayList<>();
            for (FeedBean feedBean : data) {
                // Only type 0 items are uploaded, so the footer is skipped; each content URI is
                // resolved to a file path so that its MD5 and name can be read.
                if (feedBean.getItemType() == 0) {
                    //根据路径加载全路径 MD5加载
                    String filePath = FileUtil.getFilePathFromContentUri(feedBean.getPath(), MyApplication.getContext().getContentResolver());
                    File file = new File(filePath);
                    md5.add(MD5Utils.getFileMD5String(file).toLowerCase());
                    fileNames.add(file.getName());
                    QJL.d(TAG, "file path " + file.getPath());
                    builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

                }
            }
            UploadBody uploadBody = new UploadBody()
                    .setMd5(md5)
                    .setFileNames(fileNames)
                    .setUserId(UserInforUtils.getUserId(MyApplication.getContext()))
                    .setDate(date);
            // The sign covers the date, the names and the MD5s in list toString form, then the
            // salt with the user id appended, e.g. date=<server time>&fileNames=[a.jpg,
            // b.png]&md5=[x, y]& followed by the salt and the user id.
            String sign = MD5Utils.encrypByMD5("date=" + uploadBody.getDate()
                    + "&fileNames=" + uploadBody.getFileNames().toString()
                    + "&md5=" + uploadBody.getMd5().toString()
                    + "&YOUR_SIGN_SALT" + uploadBody.getUserId());
            uploadBody.setSign(sign);
            String bodyJson = new GsonBuilder().create().toJson(uploadBody);
            QJL.d(TAG, "the sign is" + sign + "and the part json=" + bodyJson);
            // The UploadBody JSON, sign included, travels as a form field named data alongside the
            // files parts.
            builder.addFormDataPart("data", bodyJson);
            return model.uploadFeedPic(builder.build().parts())
                    .compose(upstream ->
                            upstream.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                    );
        }
        return null;
    }


    /**
     * 上传日志
     *
     * @return
     */
    public Observable<Result<LogUploadBean>> uploadFeedLog(boolean checked) {
        // Returns null when the app's external log directory is unavailable or the log switch is
        // off.
        File file1 = MyApplication.getContext().getExternalFilesDir("log");
        if (file1 != null) {
            if (checked) {
                // Zips the whole log folder into the external cache directory and uploads that
                // archive.
                File file = FileUtil.ZipFolder(file1.getAbsolutePath(),
                        MyApplication.getContext().getExternalCacheDir().getPath());
                //md5加密+盐
                String md5 = MD5Utils.getFileMD5String(file).toLowerCase();
                // The md5 field sent is the MD5 of the lowercase file MD5 joined with the salt,
                // lowercased again.
                String md5Zip = MD5Utils.encrypByMD5(md5.concat("&YOUR_SIGN_SALT")).toLowerCase();
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePath = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                Map<String, RequestBody> body = new HashMap<>();
                putRequestBodyMap(body, "md5", md5Zip);
                putRequestBodyMap(body, "fileType", "1"); // 1 日志
                QJL.d(TAG, "file name =" + file.getName().substring(0, file.getName().lastIndexOf(".")));
                QJL.d(TAG, "md5 zip " + md5Zip);
                return model.uploadFeedLog(filePath, body)
                        .compose(upstream ->
                                upstream.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                        );
            }
        }
        return null;
    }

    /**
     * String values are wrapped as form-data bodies; a null value becomes an empty body instead of
     * being skipped.
     */
    public static void putRequestBodyMap(Map<String, RequestBody> map, String key, String value) {
        putRequestBodyMap(map, key, createPartFromString(value));
    }

    public static RequestBody createPartFromString(String descriptionString) {
        if (null == descriptionString) {
            descriptionString = "";
        }
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
        return body;
    }

    /**
     * Skips entries whose key is null or empty or whose body is null.
     */
    public static void putRequestBodyMap(Map<String, RequestBody> map, String key, RequestBody value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            map.put(key, value);
        }
    }
}
