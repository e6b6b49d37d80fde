/*
 * Once init registers it with the Application, it receives every activity lifecycle callback. It
 * counts started activities to detect moves between foreground and background, and separately
 * counts created activities. A weak reference keeps the most recently started activity without
 * keeping it alive. Foreground and background changes go to an optional listener, which is also
 * told whether this is the first foreground entry since the object loaded.
 */
package com.sylelio.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.rayvision.core.log.L
import java.lang.ref.WeakReference

object AppLifecycle : Application.ActivityLifecycleCallbacks {
    const val TAG = "MyActivityLifecycle"

    /**
     * Goes up on start and down on stop, so zero means no activity is visible; isAppForeground
     * reads it.
     */
    private var startCount: Int = 0
    private var currentActivity: WeakReference<Activity>? = null
    var onProcessChangeListener: OnProcessChangeListener? = null
    /**
     * Cleared by the first onForeground call even when no listener is set then, so a listener
     * attached later never sees true.
     */
    private var isFirst=true
    fun init(myApplication: Application) {
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    var count = 0
        private set

    override fun onActivityPaused(activity: Activity) {
        L.i(TAG, "onPaused", activity)
    }

    override fun onActivityResumed(activity: Activity) {
        L.i(TAG, "onResumed", activity)
    }

    override fun onActivityStarted(activity: Activity) {
        L.i(TAG, "onStarted", activity)
        startCount++
        currentActivity = WeakReference(activity)
        // This runs only when the first visible activity starts, that is on return from
        // background, not on moves between activities.
        if (startCount == 1) {
            onForeground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
        L.i(TAG, "onStop", activity)
        // Only reaching zero fires onBackground, so moving between activities doesn't report a
        // background change.
        startCount--
        if (startCount == 0) {
            onBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        L.i(TAG, "onCreate", activity, android.os.Process.myPid())
        count++
    }

    override fun onActivityDestroyed(activity: Activity) {
        L.i(TAG, "onDestroyed", activity)
        val currentActivity = currentActivity?.get()
        // Clears the reference only when the destroyed activity is the one last started, so a
        // newer current activity survives.
        if (currentActivity === activity) {
            this.currentActivity = null
        }
        count--
    }

    /**
     * 监听进入前台后台的时间
     */
    interface OnProcessChangeListener {
        /**
         * 从后台进入前台
         */
        fun onForeground(isFirst:Boolean)

        /**
         * 从前台进入后台
         */
        fun onBackground()
    }

    /**
     * 进入到前台
     */
    private fun onForeground() {
        onProcessChangeListener?.onForeground(isFirst)
        isFirst=false
    }

    /**
     * 进入到后台
     */
    private fun onBackground() {
        onProcessChangeListener?.onBackground()
    }

    /**
     * 进程是否处于前台(是否有activity处于可见状态)
     */
    fun isAppForeground(): Boolean {
        return startCount > 0
    }

    val currentActivityCount get() = count

    fun getCurrentActivity(): Activity? {
        return currentActivity?.get()
    }
}
