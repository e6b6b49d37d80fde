/*
 * Base class for the MVP activities. `onCreate` runs its setup in a fixed order: it fixes the
 * orientation, sets the layout view, makes the status bar white with dark icons and creates the
 * loading dialog. Only then does it call the subclass's `initUI` and then `initData`. `onResume`
 * and `onPause` are also reported to the analytics agent. The loading dialog is shown at once,
 * while hiding it goes through a delayed task that a later show cancels. `isDoubleClick` throttles
 * taps by the time between calls.
 */
package com.calnebex.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.sylelio.baselibrary.utils.LoadingDialog
import com.sylelio.melrarix.BaseMvpActivity
import com.sylelio.melrarix.BaseMvpPresenter
import com.sylelio.melrarix.IView
import com.sylelio.melrarix.Model
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ThreadPoolUtils
import com.calnebex.R
import com.calnebex.utils.LoadingUtils
import com.calnebex.utils.getColorExt
import com.umeng.analytics.MobclickAgent
import qiu.niorgai.StatusBarCompat

/**
 * @Package: com.calnebex.view
 * @ClassName: BaseActivity
 * @Description: Activity基类
 */
abstract class BaseActivity<M:Model,V:IView,P: BaseMvpPresenter<*,*>> : BaseMvpActivity<M,V,P>(), IView {

    @JvmField
    val TAG: String = javaClass.simpleName

    abstract fun initUI(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun getLayoutId(): View

    private var lastTime: Long = 0
    private var loadingLayer: LoadingDialog? = null
    /**
     * Reads `loadingLayer` only when it runs, so it dismisses whatever dialog is current at that
     * time.
     */
    private val hideLoadingRunnable = Runnable {
        loadingLayer?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before `setContentView`. Tablets are held in landscape, and every other device is
        // set to portrait each time.
        checkPadView()
        setContentView(getLayoutId())
        StatusBarCompat.setStatusBarColor(this, getColorExt(R.color.white))//设置成白色背景
        // 状态栏文字改为深色
        StatusBarCompat.changeToLightStatusBar(this)
        initLoadingView()
        initUI(savedInstanceState)
        initData()
    }

    fun checkPadView() {
        if (QJUtils.isPad()){
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ){
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }else{
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun initLoadingView() {
        loadingLayer = LoadingUtils.getLoading(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingLayer?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        loadingLayer?.let {
            loadingLayer = null
        }
    }

    fun showLoadingLayer(isShow: Boolean) {
        loadingLayer?.let {
            if (isShow) {
                ThreadPoolUtils.getInstance().remove(hideLoadingRunnable)
                if (!it.isShowing) {
                    it.show()
                }
            } else {
                // Hiding waits 300 ms and reads loadingLayer again, so it does nothing once
                // onDestroy() has cleared it. A show() within those 300 ms cancels it.
                ThreadPoolUtils.getInstance().postDelayed(hideLoadingRunnable, 300)
            }
        }
    }

    /**
     * Every call resets `lastTime`, including calls that return true. For example, calls at 1000,
     * 1400 and 2000 ms give true, then false, because 600 > 500. The first call compares against
     * 0, so it gives false.
     */
    fun isDoubleClick(): Boolean {
        val result = ((System.currentTimeMillis() - lastTime) <= 500)
        lastTime = System.currentTimeMillis()
        return result
    }
}
