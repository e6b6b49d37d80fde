/*
 * Shows a welcome layout as a timed entry screen. It records a platform value from a tablet check
 * and makes the status bar transparent with light styling. After 800 ms it routes to
 * SplashActivity when the stored "install" flag is false or missing, and to MainActivity
 * otherwise. On the MainActivity route it forwards the "page" query parameter of the launching
 * URI. It uses no MVP parts: the factory methods return null and the UI callbacks are empty.
 */
package com.calnebex.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.databinding.ActivityWelcomeBinding;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class WelcomeActivity extends BaseActivity {

    @Override
    public View getLayoutId() {
        ActivityWelcomeBinding viewBinding = ActivityWelcomeBinding.inflate(LayoutInflater.from(this));
        return viewBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isPad(this)) {
            // The value is set again on every launch, so it always follows the current device's
            // tablet check and never an earlier run's.
            MyApplication.platformName = "7";
        } else {
            MyApplication.platformName = "4";
        }
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        StatusBarCompat.changeToLightStatusBar(this);
        // A Handler built here is bound to the main thread's looper, because onCreate runs there.
        // The runnable, and so both startActivity calls, also runs on the main thread about 800 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断是否是第一次开启应用
                boolean isFirstOpen = SPUtils.getBoolean(WelcomeActivity.this, "install", false);
                //如果是第一次启动，则先进入功能引导页
                if (!isFirstOpen) {
                    Intent intent = new Intent(WelcomeActivity.this, SplashActivity.class);
                    startActivity(intent);
                    finish();
                    // The return keeps the MainActivity route below from also starting after
                    // SplashActivity has been launched.
                    return;
                }
                //如果不是第一次启动app，则直接进入主页

                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);

                // For a launching URI whose query is page=home, the extra "uri_jump" is "home".
                // When the query has no page parameter, getQueryParameter returns null and the
                // extra is null.
                Intent intent1 = getIntent();
                if (intent1 != null) {
                    Uri data = intent1.getData();
                    if (data != null) {
                        String page = data.getQueryParameter("page");
                        intent.putExtra("uri_jump", page);
                    }
                }

                startActivity(intent);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so Back from MainActivity does not return to them.
                finishAffinity();

            }
        }, 800);
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        // This screen runs no presenter, view or model; all three factory methods return null.
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }



    @Override
    public void showToast(String info) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable t) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public LifecycleOwner createLifecycle() {
        return null;
    }
}
