/*
 * Sequences a subclass's setup on top of the library MVP fragment. getLayoutView runs in
 * onCreateView, the loading dialog and then initView in onViewCreated, and initData on the first
 * onResume after each view creation. It also tracks resume state, keeps the host activity and
 * offers a 500 ms double-click check. A main-thread handler shows the loading dialog immediately
 * and dismisses it after a delay.
 */
package com.calnebex.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.sylelio.baselibrary.utils.LoadingDialog
import com.sylelio.melrarix.BaseMvpPresenter
import com.sylelio.melrarix.IView
import com.sylelio.melrarix.Model
import com.calnebex.utils.LoadingUtils
import com.calnebex.utils.getIdentifier
import com.rayvision.core.log.L

abstract class BaseMvpFragment<M : Model, V : IView, P : BaseMvpPresenter<M, V>> :
    com.sylelio.melrarix.BaseMvpFragment<M, V, P>(),
    DataView {

    /**
     * Evaluated at runtime, so each subclass logs under its own class name.
     */
    @JvmField
    val TAG: String = javaClass.simpleName
    private fun getIdentifier(o: Any) = o.getIdentifier()
    private var lastTime: Long = 0
    var isResume = false
    private var isFirst = true
    var mActivity: FragmentActivity? = null
    private var loadingLayer: LoadingDialog? = null
    private var contextView: View? = null
    var handler: Handler = Handler(Looper.getMainLooper())
    private val dismissToken = Any()


    /**
     * 加载布局
     * @return 根视图
     */
    protected abstract fun getLayoutView(): View

    /**
     * 拿到视图关联
     */
    protected abstract fun initView(view: View)

    /**
     * 初始化数据
     */
    protected abstract fun initData()


    /**
     * Returns true when called within 500 ms of the previous call. Every call, true or false,
     * restarts the window, so a run of rapid taps all count as doubles.
     */
    fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val flag = currentTime - lastTime <= 500
        lastTime = System.currentTimeMillis()
        return flag
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not used; the root view comes entirely from the subclass.
        return getLayoutView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creating the dialog before initView lets a subclass call showLoadingLayer from initView.
        initLoadingView()
        initView(view)
        L.i(TAG, "onViewCreated", getIdentifier(this))
    }

    override fun onStart() {
        super.onStart()
        L.i(TAG, "onStart", getIdentifier(this))

    }

    override fun onResume() {
        super.onResume()
        L.i(TAG, "onResume", getIdentifier(this))
        isResume = true

        //one and only
        lazyLoad()

    }

    override fun onPause() {
        super.onPause()
        L.i(TAG, "onPause", getIdentifier(this))
        isResume = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Re-arms lazyLoad, so initData runs again on the first resume after the view is
        // recreated.
        resetState()
        if (loadingLayer!!.isShowing) {
            loadingLayer!!.dismiss()
        }
        if (loadingLayer != null) loadingLayer = null

        L.i(TAG, "onDestroyView", getIdentifier(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        L.i(TAG, "onDestroy", getIdentifier(this))


    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
        L.i(TAG, "onDetach", getIdentifier(this))
    }

    /**
     * 懒加载
     */
    private fun lazyLoad() {
        // Only the first resume after each view creation loads data; later resumes return here.
        if (!isFirst) return
        L.i(TAG, "lazyLoad")
        isFirst = false
        initData()
    }


    /**
     * 重置状态
     */
    private fun resetState() {
        isFirst = true
    }

    private fun initLoadingView() {
        loadingLayer = LoadingUtils.getLoading(this.context)
    }

    /**
     * 切换加载状态
     */
    fun showLoadingLayer(isShow: Boolean) {
        // Does nothing while loadingLayer is null, that is, before onViewCreated and after
        // onDestroyView.
        loadingLayer?.let {
            if (isShow) {
                // The token removes only the delayed dismissals and leaves any other posts on this
                // shared handler.
                handler.removeCallbacksAndMessages(dismissToken)
                if (!it.isShowing) {
                    it.show()
                }
            } else {
                // Hiding waits 300 ms, but showing is immediate. A show requested within that
                // window cancels the pending callback.
                handler.postAtTime({
                    // Reads loadingLayer when the callback fires, so a dismissal that fires after
                    // onDestroyView finds null and does nothing.
                    loadingLayer?.let { dialog ->
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                }, dismissToken, SystemClock.uptimeMillis() + 300)
            }
        }
    }
}
