/*
 * Acts as the launch screen. It records a platform code, ends the process if the app signature
 * check fails, and after an 800 ms delay opens either SplashActivity on first run or MainActivity.
 * The MVP create methods return null and the view callbacks are empty, because this screen has no
 * model, view or presenter of its own; its routing all runs from onCreate.
 */
package com.calnebex.ui.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJUtils;
import com.calnebex.AppSecurityUtils;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.databinding.ActivityWelcomeBinding;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.SPUtils;
import com.calnebex.view.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared platformName before any other screen opens: "7" on a tablet, "4"
        // otherwise.
        if (QJUtils.isPad()) {
            MyApplication.platformName = "7";
        } else {
            MyApplication.platformName = "4";
        }
        // On a failed check the activity finishes and System.exit ends the process; the return
        // keeps the rest of onCreate from running.
        if (!AppSecurityUtils.checkAppSignature(this)) {
            finish();
            System.exit(0);
            return;
        }
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        StatusBarCompat.changeToLightStatusBar(this);
        // The Handler is created on the main thread, so the routing runs there 800 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The "install" flag defaults to false, so a device with nothing stored goes to
                // SplashActivity.
                if (!SPUtils.getBoolean(WelcomeActivity.this, "install", false)) {
                    //首次启动
                    Intent it = new Intent(WelcomeActivity.this, SplashActivity.class);
                    startActivity(it);
                    finish();
                } else {
                    Intent it = new Intent(WelcomeActivity.this, MainActivity.class);
                    Intent intent = getIntent();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // A launch URI with the query page=orders passes "orders" to
                            // MainActivity as the "uri_jump" extra; a URI without page passes
                            // null.
                            String jump = data.getQueryParameter("page");
                            it.putExtra("uri_jump", jump);
                        }
                    }
                    startActivity(it);
                    // finishAffinity also closes the activities below this one in the task, so
                    // Back from MainActivity does not return here.
                    finishAffinity();
                }
            }
        }, 800);


    }

    @Override
    public View getLayoutId() {
        ActivityWelcomeBinding binding = ActivityWelcomeBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(Bundle savedInstanceState) {

    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return null;
    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable msg) {

    }
}
