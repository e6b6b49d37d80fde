/*
 * Checks a server for a newer app version, offers it in a dialog, downloads the package, checks it
 * and opens the system installer. getUpgradeInfo sends the current version and passes a code-200
 * answer to setUpgrade, which shows the dialog only for a newer version the user has not ignored.
 * startUpgrade asks for storage permission, and getDate then downloads with progress reported
 * through UpdataVersionView. A refused permission or a failed or cancelled download shows a toast
 * through MyHandler and, three seconds later, finishes the activity and ends the process. stop
 * must be called before destroy.
 */
package com.calnebex.upversion;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Utils;
import com.sylelio.utils.QJUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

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

public class UpdataVersionPresenter {

    Activity activity;
    UpdataVersionView mView;

    private Layer layer;
    private Callback.Cancelable cancelable;
    private String apkFileUrl;
    /**
     * Set when the dialog opens and cleared by stop; while it is true, new checks and dialogs are
     * skipped.
     */
    public boolean isUpdate = false;

    /**
     * These are message codes for MyHandler: GET_RECORD_FAIL finishes the activity and exits the
     * process, and the others only show a toast.
     */
    private static final int GET_RECORD_FAIL = 1;
    private static final int LOADING_FAIL = 2;
    private static final int NEXT_ASK_AGAIN = 3;
    private static final int CANCAL_LOADING = 4;
    private static final int NETWORD_EXCEPTION = 5;
    private static final int DATE_EXCEPTION = 6;
    MyHandler myHandler;


    public UpdataVersionPresenter(Activity activity, UpdataVersionView mView) {
        this.activity = activity;
        this.mView = mView;
        myHandler = new MyHandler(activity);
    }

    public void getUpgradeInfo(String version) {
        if (isUpdate) {
            return;
        }
        JSONObject jsonObjectUpgrade = new JSONObject();
        try {
            jsonObjectUpgrade.put("clientType", 7);
            jsonObjectUpgrade.put("currentVersion", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), String.valueOf(jsonObjectUpgrade.toString()));
        RetrofitHelper helper = new RetrofitHelper(Api.IsTest());
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the dialog is built.
        helper.getUpgradeInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<UpgradeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result<UpgradeBean> upgradeBeanResult) {
                        // Other codes are dropped, and errors are ignored because onError is
                        // empty.
                        if (mView != null && upgradeBeanResult.getCode() == 200) {
                            setUpgrade(upgradeBeanResult.getData());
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

    private void setUpgrade(UpgradeBean upgradeBean) {
        if (mView == null) return;
        if (isUpdate) {
            return;
        }
        // The stored "upgrade" value is the version the user chose to ignore; if it equals the
        // server version, nothing is shown.
        String upgradeSp = SPUtils.getString(activity, "upgrade", "");
        if (upgradeSp.equals(upgradeBean.getVersionNo())) {
            return;
        }
        if (layer != null && layer.isShow()) {
            return;
        }
        String version = QJUtils.getLocalVersionName(activity);
        // Only a positive result from comparing the server version with the installed version name
        // opens the dialog.
        int i = QJUtils.compareAppVersion(upgradeBean.getVersionNo(), version);
        if (i > 0) {
            isUpdate = true;
            apkFileUrl = upgradeBean.getDownloadUrl();
            layer = AnyLayer.dialog(activity)
                    .cancelableOnTouchOutside(false)
                    .contentView(R.layout.pop_updata_version_unified)
                    .backgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_20))
                    .backgroundBlurScale(0.2f)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            return AnimatorHelper.createBottomAlphaInAnim(target);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createBottomAlphaOutAnim(target);
                        }
                    })
                    .onClick((layer1, v) -> {
                        // Ignoring records this version, so later checks stay silent until another
                        // version is offered.
                        SPUtils.putString(activity, "upgrade", upgradeBean.getVersionNo());
                        layer1.dismiss();
                    }, R.id.fl_dialog_no)
                    .onClickToDismiss()
                    .onClick((layer1, v) -> {
                        startUpgrade();
                        layer1.dismiss();
                    }, R.id.fl_dialog_yes);
            layer.show();
            // With cancelableOnTouchOutside(false) as well, the dialog can be left only through
            // its buttons.
            layer.cancelableOnKeyBack(false);

            TextView tv_dialog_content = (TextView) layer.getView(R.id.tv_dialog_content);
            TextView tv_dialog_title = (TextView) layer.getView(R.id.tv_dialog_title);
            TextView tv_dialog_no = (TextView) layer.getView(R.id.tv_dialog_no);
            TextView tv_dialog_yes = (TextView) layer.getView(R.id.tv_dialog_yes);

            // When getIsUpdate returns 1 the ignore button is hidden, so updating is the only
            // choice.
            if (upgradeBean.getIsUpdate() == 1) {
                layer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
            }
            tv_dialog_no.setText("忽略此版本");
            tv_dialog_yes.setText("立即更新");

            if (!TextUtils.isEmpty(upgradeBean.getDescription().toString())) {
                // This is the same cleanup as on the update screen: "Fix bugs, Faster load" is
                // shown as "Fixbugs\nFasterload".
                List<?> strings = Collections.singletonList(upgradeBean.getDescription());
                tv_dialog_content.setText(strings.toString().replace(",", "\n")
                        .replace("[", "")
                        .replace("]", "").replaceAll("[^\\S\\n]+", "").replace(" ", ""));
            }

            tv_dialog_title.setText(String.format("%s%s", upgradeBean.getVersionNo(), "新版本更新"));

        }
    }

    /**
     * Does nothing unless a dialog is showing; otherwise it closes it without the out animation
     * and shows it again.
     */
    public void reloadDialog() {
        if (layer != null && layer.isShow()) {
            layer.dismiss(false);
            layer.show();
        }
    }

    public void startUpgrade(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        startUpgrade();
    }

    /**
     * A grant shows the download panel and starts the download; a refusal queues a toast and an
     * exit three seconds later.
     */
    public void startUpgrade() {
        PermissionsUtils.requestPermissions(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionsUtils.Result() {
            @Override
            public void success() {
                if (mView == null) {
                    return;
                }
                mView.setllUpgradeVisibility(View.VISIBLE);
                getDate();
            }

            @Override
            public void fail(boolean never) {
                if (myHandler == null) {
                    return;
                }
                myHandler.sendEmptyMessage(NEXT_ASK_AGAIN);
                myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
            }
        });
    }

    private void getDate() {
        activity.runOnUiThread(() -> {
            RequestParams requestParams = new RequestParams(apkFileUrl);
            // Resuming lets a partial file at the fixed path below be continued, and with renaming
            // off the file stays at that path.
            requestParams.setAutoResume(true);
            requestParams.setAutoRename(false);
            requestParams.setSaveFilePath(Environment.getExternalStorageDirectory() + "/calnebex/calnebex.apk");
            requestParams.setExecutor(new PriorityExecutor(2, true));
            requestParams.setCancelFast(true);
            cancelable = x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    // A file that does not parse as this app's package, or whose signatures differ
                    // from the installed app's, is treated as a failed download.
                    if (!isSignedLikeThisApp(result)) {
                        if (mView != null) {
                            mView.setProgresssVisibility(View.GONE);
                        }
                        if (myHandler != null) {
                            myHandler.sendEmptyMessage(LOADING_FAIL);
                            myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
                        }
                        return;
                    }
                    install(result);
                    activity.finish();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (mView != null) {
                        mView.setProgresssVisibility(View.GONE);
                    }
                    if (myHandler != null) {
                        myHandler.sendEmptyMessage(LOADING_FAIL);
                        myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    // The exit is scheduled only while the handler exists, so a cancel caused by
                    // stop, which clears the handler first, neither shows a toast nor exits.
                    if (mView != null) {
                        mView.setllUpgradeVisibility(View.GONE);
                        mView.setProgresssVisibility(View.GONE);
                    }
                    if (myHandler != null) {
                        myHandler.sendEmptyMessage(CANCAL_LOADING);
                        myHandler.sendEmptyMessageDelayed(GET_RECORD_FAIL, 3000);
                    }
                }

                @Override
                public void onFinished() {
                    if (mView != null) {
                        mView.setProgresssVisibility(View.GONE);
                    }
                }

                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {
                    if (mView != null) {
                        mView.setProgresssVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    if (isDownloading) {
                        if (mView != null) {
                            // The product is computed as a long before the cast: 500,000 of
                            // 2,000,000 bytes gives 50,000,000 / 2,000,000 = 25.
                            mView.setProgresssNumber((int) ((current * 100) / total));
                        }
                    }
                }
            });
        });
    }

    /**
     * Returns true only when the package name matches and both signature arrays, turned into sets,
     * are equal, so their order does not matter.
     */
    private boolean isSignedLikeThisApp(File file) {
        if (activity == null || file == null) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !packageName.equals(archive.packageName) || archive.signatures == null
                || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    final void install(File file) {
        // From API 24 on, the file is passed as a FileProvider content URI with a read grant so
        // the installer can open it; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(activity, "com.calnebex.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            activity.startActivity(intent);
        }
    }

    /**
     * Clearing and dropping the handler before cancelling means no queued exit runs and the cancel
     * callback schedules none.
     */
    public void stop() {
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (cancelable != null) {
            cancelable.cancel();
        }
        isUpdate = false;
        mView.setllUpgradeVisibility(View.GONE);
    }

    /**
     * Later download callbacks see a null view and skip their view updates.
     */
    public void destroy() {
        if (layer != null) {
            layer.dismiss();
            layer.onDetach();
            layer = null;
        }
        mView = null;
        activity = null;
    }

    /**
     * Uses the looper of the thread that constructs the presenter.
     */
    static class MyHandler extends Handler {
        private final SoftReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the soft reference has been cleared, the message is dropped without any toast or
            // exit.
            Activity mActivity = this.mActivity.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case GET_RECORD_FAIL:
                        mActivity.finish();
                        // Together with finish, this ends the whole process and not just the
                        // screen.
                        System.exit(0);
                        break;
                    case LOADING_FAIL:
                        Utils.ToastUtils("应用下载失败");
                        break;
                    case NEXT_ASK_AGAIN:
                        Utils.ToastUtils("权限获取失败,即将退出应用");
                        break;
                    case CANCAL_LOADING:
                        Utils.ToastUtils("应用下载取消");
                        break;
                    case NETWORD_EXCEPTION:
                        Utils.ToastUtils("网络异常,请重试");
                        break;
                    case DATE_EXCEPTION:
                        Utils.ToastUtils("数据异常,请重试");
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }
}
