/*
 * Checks a server for a newer app version, asks the user to update, downloads the APK with a
 * progress dialog and hands the file to the system installer. getUpgradeInfo posts the current
 * version, and a reply with code 200 goes to setUpgrade, which compares versions and shows the
 * prompt. Its confirm button runs startUpgrade (a permission request), then startDownLoad and
 * getDate, which runs the xUtils download. Failures go through MyHandler, which shows a toast and,
 * three seconds later, finishes the activity and ends the process. stop and destroy tear down the
 * shared flag, dialogs, handler and request handles.
 */
package com.calnebex.upversion;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.baselibrary.ui.PCBProgress;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.utils.Utils;
import com.zhy.http.okhttp.utils.L;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class UpdateVersionPresenter {

    /**
     * Host activity used for the dialogs, the local version lookup, permission requests and
     * installs; destroy sets it to null.
     */
    Activity activity;
    /**
     * Update prompt dialog, kept so that a repeated setUpgrade call returns while it is showing,
     * and so that reloadDialog and destroy can reach it.
     */
    private Layer layer;
    /**
     * Set either by setUpgrade from the server reply or by startUpgradeWithUrl, and read by
     * getDate when the download starts.
     */
    private String apkFileUrl;
    /**
     * Handle of the running download, cancelled by stop.
     */
    private org.xutils.common.Callback.Cancelable cancelable;
    /**
     * Subscription of the version request, disposed by destroy.
     */
    private Disposable upgradeDisposable;
    /**
     * Message codes for MyHandler: GET_RECORD_FAIL finishes the activity and exits the process,
     * and each of the others only shows a toast.
     */
    private static final int GET_RECORD_FAIL = 1;
    private static final int LOADING_FAIL = 2;
    private static final int NEXT_ASK_AGAIN = 3;
    private static final int CANCAL_LOADING = 4;
    private static final int NETWORD_EXCEPTION = 5;
    private static final int DATE_EXCEPTION = 6;
    /**
     * Set to true once a newer version is found, and cleared by the prompt's cancel button or by
     * stop; while it is true, getUpgradeInfo and setUpgrade return at once, so only one prompt
     * flow runs.
     */
    public boolean isUpdate = false;


    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so the presenter
     * must be built on a thread that has one, such as the main thread.
     */
    public UpdateVersionPresenter(Activity activity) {
        this.activity = activity;
        myHandler = new MyHandler(activity);
    }

    /**
     * The request runs on an IO thread and its result is delivered on the main thread, so
     * setUpgrade can build the dialog directly; only a result code of 200 is acted on.
     */
    public void getUpgradeInfo(String version) {
        if (isUpdate)return;
        JSONObject object = new JSONObject();
        try {
            object.put("clientType", 7);
            object.put("currentVersion", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        retrofitHelper.getUpgradeInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<UpgradeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        upgradeDisposable = d;
                    }

                    @Override
                    public void onNext(Result<UpgradeBean> result) {
                        if (result.getCode() == 200) {
                            setUpgrade(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 应用更新
     */
    private void setUpgrade(UpgradeBean msg) {
        L.e("===== setUpgrade =======");
        if(isUpdate) return;
        String newVersionName = msg.getVersionNo();//需要升级到的版本号
        // A prompt already on screen is left as it is rather than being rebuilt.
        if (layer!=null&&layer.isShow()){
            return;
        }

        // A positive comparison result counts as the server version being newer; zero or a
        // negative result does nothing, and isUpdate stays false.
        if (0 < Utils.compareAppVersion(newVersionName, Utils.getLocalVersionName(activity))) {
            // Set before the dialog is built, so any further reply that arrives is ignored.
            isUpdate = true;
            apkFileUrl = msg.getDownloadUrl();
            layer = AnyLayer
                    .dialog(activity)
                    .cancelableOnTouchOutside(false)
                    .contentView(R.layout.pop_updata_version_unified)
                    .backgroundResource(R.drawable.bg_20)
                    .backgroundBlurScale(0.2f)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View content) {
                            return AnimatorHelper.createBottomAlphaInAnim(content);
                        }

                        @Override
                        public Animator createOutAnimator(View content) {
                            return AnimatorHelper.createBottomAlphaOutAnim(content);
                        }
                    })
                    .onClick((layer, v) -> {
                        // Clearing the flag lets a later getUpgradeInfo call show the prompt
                        // again.
                        isUpdate = false;
                        layer.dismiss();
                    }, R.id.fl_dialog_no)
                    .onClickToDismiss()
                    .onClick((layer, v) -> {
                        // Starts the permission and download path, then closes the prompt; the
                        // progress dialog it opens takes the prompt's place.
                        startUpgrade(newVersionName);
                        layer.dismiss();
                    }, R.id.fl_dialog_yes);
            layer.show();
            // Back-key cancelling is turned off after show, so the prompt closes only through its
            // buttons.
            layer.cancelableOnKeyBack(false);

            TextView tvContent = (TextView) layer.getView(R.id.tv_dialog_content);
            TextView tvTitle = (TextView) layer.getView(R.id.tv_dialog_title);
            TextView tvSubTitle = (TextView) layer.getView(R.id.tv_dialog_sub_title);
            TextView tvCancal = (TextView) layer.getView(R.id.tv_dialog_no);
            TextView tvConfirm = (TextView) layer.getView(R.id.tv_dialog_yes);

            // A value of 1 hides the cancel button, leaving only confirm.
            if(msg.getIsUpdate()==1) {//强制更新
                layer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
            }
            tvCancal.setText("暂不");
            tvConfirm.setText("立即体验");

            // The description is wrapped in a one-element list whose text has the form "[...]";
            // whitespace is removed, commas become line breaks and the brackets are stripped, so
            // "a, b" becomes "[a, b]", then "[a,b]", then "[a\nb]", and finally "a\nb".
            if (!TextUtils.isEmpty(msg.getDescription().toString())) {
                String futuresJson = Collections.singletonList(msg.getDescription()).toString()
                        .replaceAll("\\s*", "")
                        .replace(",", "\n")
                        .replace("[", "")
                        .replace("]", "")
                        .replace(" ", "");
                tvContent.setText(futuresJson);
            }
            tvTitle.setText("发现新版本");
            Utils.setTextBold(tvTitle);
            tvSubTitle.setText(String.format("版本号 : V%s", newVersionName));
        }
    }

    /**
     * Dismisses and shows the prompt again, but only while it is showing.
     */
    public void reloadDialog() {
        if (layer!=null&&layer.isShow()){
            layer.dismiss(false);
            layer.show();
        }
    }

    /**
     * Skips the version check and starts the download from a given URL, using the same permission
     * and download path.
     */
    public void startUpgradeWithUrl(String apkFileUrl,String newVersionName) {
        this.apkFileUrl = apkFileUrl;
        startUpgrade(newVersionName);
    }
    /**
     * On permission success the download starts only while the activity is still set; on failure a
     * toast is shown and, three seconds later, the app exits.
     */
    public void startUpgrade(String newVersionName) {
        PermissionsUtils.requestPermissions(activity, new PermissionsUtils.Result() {
            @Override
            public void success() {
                if (activity!=null)startDownLoad(newVersionName);
            }

            @Override
            public void fail() {
                if (myHandler!=null) {
                    myHandler.sendEmptyMessage(NEXT_ASK_AGAIN);
                    myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
                }
            }
        });
    }

    /**
     * Progress dialog; while it is showing, startDownLoad returns, and the error and cancel
     * callbacks set it to null so a later attempt builds a new one.
     */
    Layer loadLayer;

    /**
     * 下载应用
     */
    private void startDownLoad(String newVersionName) {
        if (loadLayer!=null&&loadLayer.isShow()){
            return;
        }
        loadLayer = AnyLayer
                .dialog(activity)
                .cancelableOnTouchOutside(false)
                .contentView(R.layout.pop_updata_loading)
                .backgroundResource(R.drawable.bg_20)
                .backgroundBlurScale(0.2f)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                });
        // Back-key cancelling is turned off before showing here, so the progress dialog cannot be
        // closed by the user.
        loadLayer.cancelableOnKeyBack(false);
        loadLayer.show();
        TextView tvTitle = (TextView) loadLayer.getView(R.id.tv_dialog_title);
        tvTitle.setText("发现新版本");
        Utils.setTextBold(tvTitle);
        TextView tvSubTitle = (TextView) loadLayer.getView(R.id.tv_dialog_sub_title);
        tvSubTitle.setText(String.format("版本号 : V%s", newVersionName));
        getDate();
    }

    /**
     * 获取数据
     */
    private void getDate() {
        activity.runOnUiThread(() -> {
            RequestParams params = new RequestParams(apkFileUrl);
            params.setAutoResume(true);//断点续传
            params.setAutoRename(false);//不根据响应头自动重命名
            params.setSaveFilePath(Environment.getExternalStorageDirectory() + "/calnebex/calnebex.apk");
            params.setExecutor(new PriorityExecutor(2, true));
            params.setCancelFast(true);
            // The handle is kept so that stop can cancel the transfer.
            cancelable = x.http().get(params, new Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {

                }

                // 开始下载
                @Override
                public void onStarted() {

                }

                // 下载中
                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    if(isDownloading) {
                        // This is float division, so 5242880 of 20971520 bytes gives 0.25; a zero
                        // total gives NaN or Infinity instead of throwing.
                        float progress1 = (float) current / total;
                        Log.e("UpdateVersion", "===== onLoading  Progress = " + progress1 + "  =======");
                            // Views are looked up on each callback, and updates are skipped once
                            // the progress dialog is gone.
                            if(loadLayer!=null&&loadLayer.isShow()) {
                                PCBProgress progress = (PCBProgress) loadLayer.getView(R.id.load_progress);
                                progress.setProgressAnimator(true);
                                progress.setProgress(progress1);
                                TextView tvProgress = (TextView) loadLayer.getView(R.id.tv_download_progress);
                                String total1 = FileUtil.convertFileSize(total );
                                String current1 = FileUtil.convertFileSize(current );
                                tvProgress.setText(current1+"/"+total1);
                            }
                    }
                }

                // 下载成功
                @Override
                public void onSuccess(File file) {
                    // The installer is launched first, and then the host activity is closed.
                    install(file);
                    activity.finish();
                }

                // 下载出现错误
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Clears the dialog, shows a failure toast and exits three seconds later.
                    if(loadLayer!=null&&loadLayer.isShow()) {
                        loadLayer.dismiss();
                        loadLayer=null;
                    }
                    // When the cancel comes from stop, myHandler is already null, so no toast or
                    // exit follows.
                    if (myHandler!=null){
                        myHandler.sendEmptyMessage(LOADING_FAIL);
                        myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
                    }
                }

                // 取消下载
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    if(loadLayer!=null&&loadLayer.isShow()) {
                        loadLayer.dismiss();
                        loadLayer=null;
                    }
                    if (myHandler!=null){
                        myHandler.sendEmptyMessage(CANCAL_LOADING);
                        myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
                    }
                }

                //下载结束，无论是成功失败取消都会走
                @Override
                public void onFinished() {
                }
            });
        });
    }

    /**
     * 安装 apk
     */
    final void install(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // setFlags replaces any flags already set, and the new-task flag is then added on top,
            // since startActivity is called from outside the normal task flow.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri content_url = FileProvider.getUriForFile(activity, "com.calnebex.fileprovider", file);
            intent.setDataAndType(content_url, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            activity.startActivity(i);
        }
    }

    MyHandler myHandler;
    /**
     * A static nested class holds no reference to the presenter; the activity is held through a
     * SoftReference, and once that is cleared, incoming messages are dropped.
     */
    static class MyHandler extends Handler {

        private final SoftReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case GET_RECORD_FAIL:
                        // Finishing the activity and then calling System.exit(0) ends the whole
                        // process.
                        activity.finish();
                        System.exit(0);
                        break;
                    case LOADING_FAIL:
                        Utils.ToastUtils("应用下载失败");
                        break;

                    case CANCAL_LOADING:
                        Utils.ToastUtils("应用下载取消");
                        break;
                    case NEXT_ASK_AGAIN://权限
                        Utils.ToastUtils("权限获取失败,即将退出应用");
                        break;
                    case NETWORD_EXCEPTION:
                        Utils.ToastUtils("网络异常,请重试");
                        break;
                    case DATE_EXCEPTION:
                        Utils.ToastUtils("数据异常,请重试");
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Removes pending messages, including a delayed exit, and drops the handler for good, so later
     * permission failures and download errors post nothing; it then cancels any download and
     * clears the flag.
     */
    public void stop() {
        if(myHandler!=null){
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (cancelable!=null){
            cancelable.cancel();
        }
        isUpdate = false;
    }
    /**
     * Disposes the version request, dismisses and detaches both dialogs and drops the activity; it
     * does not cancel the download or remove handler messages, which are left to stop.
     */
    public void destroy() {
        if (upgradeDisposable != null) {
            upgradeDisposable.dispose();
            upgradeDisposable = null;
        }
        if(layer!=null){
            layer.dismiss();
            layer.onDetach();
            layer=null;
        }
        if(loadLayer!=null){
            loadLayer.dismiss();
            loadLayer.onDetach();
            loadLayer=null;
        }
        activity = null;
    }
}
