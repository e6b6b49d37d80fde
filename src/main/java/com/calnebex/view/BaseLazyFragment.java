/*
 * Base for MVP fragments that run initData lazily: only after the host activity has finished
 * creating the fragment (isPrepared) and the fragment is visible to the user, and then only once
 * until its view is destroyed, when resetState re-arms it. Subclasses supply the root view, bind
 * widgets in initView after the loading dialog is built, and load in initData. It also owns a
 * loading dialog whose hide is delayed through a main-thread handler, and a 500 ms double-click
 * check.
 */
package com.calnebex.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylelio.baselibrary.utils.LoadingDialog;
import com.sylelio.melrarix.BaseMvpFragment;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.utils.LoadingUtils;
import com.rayvision.core.log.L;

public abstract class BaseLazyFragment<M extends Model, V extends IView, P extends BaseMvpPresenter<M, V>> extends BaseMvpFragment<M, V, P> implements DataView {

    public final String TAG = getClass().getSimpleName();
    //防点击事件
    private long lastTime;

    public Activity mActivity;
    //视图是否已准备好
    private boolean isPrepared;
    //加载条
    private LoadingDialog loadingLayer;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by showLoadingLayer(false); it checks for null and showing state because it runs
     * later, possibly after onDestroyView has cleared the dialog.
     */
    private final Runnable dismissLoadingRunnable = () -> {
        if (loadingLayer != null && loadingLayer.isShowing()) {
            loadingLayer.dismiss();
        }
    };

    private boolean isFirst = true;

    private View contextView;

    protected abstract View getLayoutView();

    protected abstract void initView(View mContextView);

    protected abstract void initData();


    //当该fragment被加载到activity后，最先获取到的回调
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other Context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    //当fragment被显示或隐藏时系统都会调用这个方法。
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflater and container are unused; the subclass builds the root view itself.
        return getLayoutView();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoadingView();
        initView(view);
    }

    //onActivityCreated方法是在当前的Fragment所在的Activity的onCreate结束后调用。
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replays a visible hint that arrived before onActivityCreated, when lazyLoad did nothing,
        // so the first load still happens once the fragment is prepared.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        L.i(TAG, "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Fragment被销毁后，恢复原来的状态
        resetState();
        if (loadingLayer.isShowing()) {
            loadingLayer.dismiss();
        }
        if (loadingLayer != null) {
            loadingLayer = null;
        }

    }

    //懒加载机制
    private void lazyLoad() {
        //fragment可见的情况下
        if (isFirst) {
            // isFirst is cleared before initData, so repeated visible hints or onStart replays
            // never load twice for the same view.
            if (isPrepared) {
                //只在首次显示页面时加载数据
                isFirst = false;
                initData();
            }
        }
    }



    //恢复初始状态
    private void resetState() {
        isFirst = true;
        isPrepared = false;
    }

    public void initLoadingView() {
        loadingLayer = LoadingUtils.getLoading(getContext());
    }

    public void showLoadingLayer(boolean flag) {

        if (loadingLayer != null) {
            if (flag) {
                // Cancels any pending delayed dismiss, so a show shortly after a hide keeps the
                // dialog up instead of closing it 300 ms later.
                handler.removeCallbacks(dismissLoadingRunnable);
                if (!loadingLayer.isShowing()) {
                    loadingLayer.show();
                }
            } else {
                //延迟关闭加载框
                //防崩溃
                handler.postDelayed(dismissLoadingRunnable, 300);

            }

        }
    }

    public boolean isDoubleClick() {
        boolean flag;
        //判断点击时间是否小于0.5秒
        long completeMillis = System.currentTimeMillis() - lastTime;
        // Example: clicks at 1000 and 1400 ms give 400, a double click; lastTime is updated on
        // every call, so the first call, with lastTime 0, returns false.
        if (completeMillis <= 500) {
            flag = true;
        } else {
            flag = false;
        }
        lastTime = System.currentTimeMillis();
        return flag;
    }

}
