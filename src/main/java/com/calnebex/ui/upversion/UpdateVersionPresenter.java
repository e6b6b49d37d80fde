/*
 * Checks the server for a newer app version, shows an upgrade prompt, downloads the APK with a
 * progress dialog and opens the system installer. getUpgradeInfo posts the current version, and a
 * 200 reply goes to setUpgrade, which compares versions and builds the prompt. Accepting the
 * prompt asks for storage permission, then startDownLoad and getDate fetch the file. Shared fields
 * carry data between the steps: isUpdate blocks repeat prompts, apkFileUrl and mNewVersionNo come
 * from the reply, and mNewApkFile with mIsStop let start() install a download that finished while
 * stopped. Permission or download failures show a toast through MyHandler and end the process
 * three seconds later.
 */
package com.calnebex.ui.upversion;

import android.Manifest;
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

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.ui.PCBProgress;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.FileUtil;
import com.calnebex.utils.PermissionsUtils;
import com.rayvision.core.log.L;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collections;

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
    public static final String TAG = "UpdateVersionPresenter";
    /**
     * This is true from the moment the prompt is built until the user presses the "not now"
     * button, and while it is true both getUpgradeInfo and setUpgrade return at once.
     */
    public boolean isUpdate = false;
    private Activity activity;
    private Layer layer;
    /**
     * This is set by stop() and cleared by start(). While it is set, a finished download is stored
     * but not installed.
     */
    private boolean mIsStop;
    private Layer loadLayer;
    private Callback.Cancelable cancelable;
    private File mNewApkFile;
    private String mNewVersionNo;
    private String apkFileUrl;
    /**
     * This becomes null in destroy(). Each sender checks for null, so messages are dropped after
     * teardown.
     */
    private MyHandler myHandler;
    private Disposable upgradeDisposable;
    /**
     * These are the message codes read by MyHandler.handleMessage. GET_RECORD_FAIL finishes the
     * activity and exits the process, and the others only show a toast.
     */
    private static final int GET_RECORD_FAIL = 1;
    private static final int LOADING_FAIL = 2;
    private static final int NEXT_ASK_AGAIN = 3;
    private static final int CANCAL_LOADING = 4;
    private static final int NETWORD_EXCEPTION = 5;
    private static final int DATE_EXCEPTION = 6;

    public UpdateVersionPresenter(Activity activity) {
        this.activity = activity;
        myHandler = new MyHandler(activity);
    }

    public void getUpgradeInfo(String currentVersion) {
        if (isUpdate) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // A JSONException from put is only logged, and the request is still sent with whatever
            // fields were added.
            object.put("clientType", 7);
            object.put("currentVersion", currentVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody request = RequestBody.create(QJUtils.getMediaType(), object.toString());
        new RetrofitHelper(Api.IsTest()).getUpgradeInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<UpgradeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept so that destroy() can cancel a request that is
                        // still pending.
                        upgradeDisposable = d;
                    }

                    @Override
                    public void onNext(Result<UpgradeBean> result) {
                        // Non-200 replies and network errors (onError is empty) are silently
                        // ignored, so no prompt appears.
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

    private void setUpgrade(UpgradeBean msg) {
        L.i(TAG, "===== setUpgrade =======");
        // This repeats the isUpdate guard because a reply can arrive after a prompt from an
        // earlier reply was already built.
        if (isUpdate) {
            return;
        }
        mNewVersionNo = msg.getVersionNo();
        // If the prompt is already on screen, the new version number is still stored but no second
        // dialog is built.
        if (layer != null && layer.isShow()) {
            return;
        }
        String versionName = QJUtils.getLocalVersionName(activity);
        // The prompt appears only when the server version is strictly newer than the installed
        // version name; an equal or older version does nothing.
        if (QJUtils.compareAppVersion(mNewVersionNo, versionName) > 0) {
            isUpdate = true;
            apkFileUrl = msg.getDownloadUrl();
            //发现新版本
            layer = AnyLayer.dialog(activity)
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
                    .onClick((layer1, view) -> {
                        //点击取消更新按钮。
                        isUpdate = false;
                        layer1.dismiss();
                    }, R.id.fl_dialog_no)
                    .onClickToDismiss()
                    .onClick((layer1, view) -> PermissionsUtils.requestPermissions(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE, new PermissionsUtils.Result() {
                        @Override
                        public void success() {
                            layer1.dismiss();
                            if (activity != null) {
                                startDownLoad();
                            }
                        }

                        @Override
                        public void fail(boolean never) {
                            L.i(TAG, "fail");
                            if (myHandler != null) {
                                myHandler.sendEmptyMessage(NEXT_ASK_AGAIN);
                                myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
                            }
                        }
                    }), R.id.fl_dialog_yes);
            layer.show();
            // Back-key dismissal is turned off after show(), so a user can only leave the prompt
            // through its buttons.
            layer.cancelableOnKeyBack(false);
            TextView tvDialogContent = (TextView) layer.getView(R.id.tv_dialog_content);
            TextView tvDialogTitle = (TextView) layer.getView(R.id.tv_dialog_title);
            TextView tv_dialog_sub_title = (TextView) layer.getView(R.id.tv_dialog_sub_title);
            TextView tvDialogNo = (TextView) layer.getView(R.id.tv_dialog_no);
            TextView tvDialogYes = (TextView) layer.getView(R.id.tv_dialog_yes);
            // An isUpdate value of 1 from the server hides the "not now" button, so the only way
            // out is to update.
            if (msg.getIsUpdate() == 1) {
                //强制更新
                layer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
            }
            tvDialogNo.setText("暂不");
            tvDialogYes.setText("立即体验");

            // The description is wrapped in a list so its string form gains brackets. Commas
            // become line breaks, the brackets are dropped, and all other whitespace is removed.
            // For example, the string "fix, faster" becomes "[fix, faster]", then "[fix\n
            // faster]", and is shown as "fix\nfaster".
            if (!TextUtils.isEmpty(msg.getDescription().toString())) {
                tvDialogContent.setText(Collections.singletonList(msg.getDescription()).toString().replace(",", "\n").replace("[", "").replace("]", "")
                        .replaceAll("[^\\S\\n]+", "").replace(" ", ""));
            }
            tvDialogTitle.setText("发现新版本");
            QJUtils.setTextBold(tvDialogTitle);
            tv_dialog_sub_title.setText(String.format("版本号 : V%s", mNewVersionNo));
        }
    }

    /**
     * A prompt that is showing is dismissed without animation and shown again; nothing happens if
     * no prompt is visible.
     */
    public void reloadDialog() {
        if (layer != null && layer.isShow()) {
            layer.dismiss(false);
            layer.show();
        }
    }

    private void startDownLoad() {
        // Returning while the progress dialog is visible keeps a second tap from starting a
        // parallel download.
        if (loadLayer != null && loadLayer.isShow()) {
            return;
        }
        //下载dialog
        loadLayer = AnyLayer.dialog(activity)
                .cancelableOnClickKeyBack(false)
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
        loadLayer.show();
        TextView mTvTitle = (TextView) loadLayer.getView(R.id.tv_dialog_title);
        mTvTitle.setText("发现新版本");
        QJUtils.setTextBold(mTvTitle);
        ((TextView) loadLayer.getView(R.id.tv_dialog_sub_title)).setText(String.format("版本号 : V%s", mNewVersionNo));
        getDate();
    }

    private void getDate() {
        // The request is built and started on the UI thread; xUtils then runs the transfer on the
        // executor set below, with up to two threads.
        activity.runOnUiThread(() -> {
            RequestParams requestParams = new RequestParams(apkFileUrl);
            requestParams.setAutoResume(true);//启用断点续传
            requestParams.setAutoRename(false);//根据文件dataType自动重命名
            // The file always goes to the same fixed path. With auto-resume on and auto-rename
            // off, a partial file there can be continued instead of being replaced by a new name.
            requestParams.setSaveFilePath(Environment.getExternalStorageDirectory() + "/calnebex/calnebex.apk");//文件保存路径
            requestParams.setExecutor(new PriorityExecutor(2, true));//自定义线程池
            requestParams.setCancelFast(true);//是否可以被立即停止
            // The returned handle is kept in cancelable; a cancellation arrives in onCancelled.
            cancelable = x.http().get(requestParams, new Callback.ProgressCallback<File>() {

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    //下载被取消
                    if (loadLayer != null && loadLayer.isShow()) {
                        loadLayer.dismiss();
                        loadLayer = null;
                    }
                    if (myHandler != null) {
                        myHandler.sendEmptyMessage(CANCAL_LOADING);
                        myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (loadLayer != null && loadLayer.isShow()) {
                        loadLayer.dismiss();
                        loadLayer = null;
                    }
                    if (myHandler != null) {
                        myHandler.sendEmptyMessage(LOADING_FAIL);
                        myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
                    }
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {
                }

                @Override
                public void onSuccess(File result) {
                    mNewApkFile = result;
                    // If stop() ran before the download ended, the file is only remembered, and
                    // start() installs it later.
                    if (!mIsStop) {
                        install(mNewApkFile);
                        activity.finish();
                    }
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // Progress is the fraction of bytes received; for example, 5 MB of 20 MB gives
                    // 0.25 for the bar and a label of the two converted sizes joined by "/".
                    if (isDownloading) {
                        float progress = (float) current / total;
                        Log.e("UpdateVersion", "===== onLoading  Progress = " + progress + "  =======");
                        if (loadLayer != null && loadLayer.isShow()) {
                            PCBProgress mProgressBar = (PCBProgress) loadLayer.getView(R.id.load_progress);
                            mProgressBar.setProgressAnimator(true);
                            mProgressBar.setProgress(progress);
                            TextView mProgress = (TextView) loadLayer.getView(R.id.tv_download_progress);
                            String convertFileSize = FileUtil.convertFileSize(total);
                            mProgress.setText(FileUtil.convertFileSize(current) + "/"
                                    + convertFileSize);
                        }
                    }
                }
            });

        });
    }

    private void install(File apkPath) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // setFlags replaces any existing flags, so NEW_TASK is added afterwards rather than
            // set.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(activity, "com.calnebex.fileprovider", apkPath);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = Uri.fromFile(apkPath);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    /**
     * Clears the stop flag. If a download finished while stopped, it installs that file now and
     * closes the activity without asking for permission again.
     */
    public void start() {
        mIsStop = false;
        // 如果之前下载好新版本安装包，继续上次安装（如果是已经下载好，不需要动态获取权限）
        if (mNewApkFile != null) {
            install(mNewApkFile);
            activity.finish();
        }
    }

    public void stop() {
        mIsStop = true;
    }

    /**
     * Cancels the version request, closes and detaches both dialogs, and removes pending handler
     * messages so a scheduled exit cannot fire. Because activity becomes null, the presenter must
     * not be used after this call.
     */
    public void destroy() {
        if (upgradeDisposable != null) {
            upgradeDisposable.dispose();
            upgradeDisposable = null;
        }
        if (layer != null) {
            layer.dismiss();
            layer.onDetach();
            layer = null;
        }
        if (loadLayer != null) {
            loadLayer.dismiss();
            loadLayer.onDetach();
            loadLayer = null;
        }
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        activity = null;
    }

    public void startUpgrade(String currentVersion) {
    }


    /**
     * It is static with a soft reference, so queued messages do not keep the activity strongly
     * reachable. The no-argument Handler constructor binds it to the looper of the thread that
     * builds the presenter.
     */
    private static class MyHandler extends Handler {
        private final SoftReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, messages are ignored, including the delayed
            // exit.
            Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case GET_RECORD_FAIL:
                        activity.finish();
                        // After the activity finishes, the whole process is ended.
                        System.exit(0);
                        break;
                    case LOADING_FAIL:
                        Toaster.show("应用下载失败");
                        break;
                    case NEXT_ASK_AGAIN:
                        Toaster.show("权限获取失败,即将退出应用");
                        break;
                    case NETWORD_EXCEPTION:
                        Toaster.show("网络异常,请重试");
                        break;
                    case DATE_EXCEPTION:
                        Toaster.show("数据异常,请重试");
                        break;
                    case CANCAL_LOADING:
                        Toaster.show("应用下载取消");
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }
}
