/*
 * Base for MVP fragment activities. onCreate sets orientation by device type, installs the
 * subclass's root view, styles the status bar, binds views and registers with AppManager. It then
 * prepares the loading dialog and calls initUI before initData. On API 27 and above, orientation
 * is requested again on resume and reset to sensor portrait on pause and destroy. showLoadingLayer
 * shows or hides the dialog after a 200 ms delay, and onDestroy dismisses it and unregisters the
 * activity.
 */
package com.calnebex.view;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.sylelio.melrarix.BaseMvpFmActivity;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.sylelio.baselibrary.utils.LoadingDialog;
import com.calnebex.myapplication.AppManager;
import com.calnebex.utils.LoadingUtils;
import com.calnebex.utils.Utils;
import com.tutu.game.viewjet.ViewJet;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseFmActivity<M extends Model, V extends IView, P extends BaseMvpPresenter> extends BaseMvpFmActivity<M, V, P> implements IView {
    /**
     * Created in onCreate before initUI. onDestroy nulls it, so delayed showLoadingLayer runs
     * after destruction do nothing.
     */
    private LoadingDialog loadingLayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPadView();
        setContentView(getLayoutId());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarCompat.changeToLightStatusBar(this);
        ViewJet.bind(this);
        AppManager.getInstance().addActivity(this);
        // The dialog exists before initUI, and initUI runs before initData, so UI setup cannot
        // rely on fields that initData creates.
        initLoadingView();
        initUI();
        initData();
    }

    /**
     * Tablets, as judged by Utils.isPad, are locked to landscape and phones to fixed portrait.
     */
    public void  checkPadView(){
        if (Utils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From API 27, phones get SENSOR_PORTRAIT, which also allows upside-down portrait, instead
        // of the fixed portrait set in onCreate.
        if (Build.VERSION.SDK_INT >= 27) {
            setRequestedOrientation(Utils.isPad(this) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= 27) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= 27) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        if (loadingLayer.isShowing()) {
            loadingLayer.dismiss();
        }
        if (loadingLayer != null) {
            loadingLayer = null;
        }
        AppManager.getInstance().removeActivity(this);
    }


    public void initLoadingView() {
        loadingLayer = LoadingUtils.getLoading(this);
    }

    public void showLoadingLayer(boolean isShow) {
        // Shows and hides are posted with the same delay on the same Looper, so a quick show then
        // hide still runs in that order.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (loadingLayer != null) {
                    if (isShow) {
                        loadingLayer.show();
                    } else if (loadingLayer.isShowing()) {
                        loadingLayer.dismiss();
                    }
                }
            }
        }, 200);
    }

    /**
     * Returns the root view itself, not a resource id; it goes straight to setContentView.
     */
    public abstract View getLayoutId();

    public abstract void initUI();

    public abstract void initData();
}
