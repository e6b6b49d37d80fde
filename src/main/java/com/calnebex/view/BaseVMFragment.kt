/*
 * Provides a base fragment that inflates a data-binding layout, binds itself into it, and then
 * hands setup to subclasses. The sequence is onCreateView inflating the binding, onViewCreated
 * calling observe() then init(), and the first onResume calling lazyLoad() once. The binding is
 * unbound in onDestroy.
 */
package com.calnebex.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.calnebex.basemvvm.BaseActivity2
import com.rayvision.core.log.L

abstract class BaseVMFragment<T : ViewDataBinding> : Fragment() {

    val TAG: String = javaClass.simpleName

    lateinit var mActivity: BaseActivity2

    lateinit var mContext: Context

    lateinit var mBinding: T

    private var isFirstLoad = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The host must be a BaseActivity2; attaching to any other activity throws
        // ClassCastException here.
        mActivity = context as BaseActivity2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        L.i(TAG, "onCreateView: ")
        mBinding = DataBindingUtil.inflate(inflater, getLayoutID(), container, false)
        // Using the view's lifecycle rather than the fragment's stops bound observers when the
        // view is destroyed, even if the fragment instance survives on the back stack.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // 绑定布局中的 fragment 变量
        mBinding.setVariable(2, this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        L.i(TAG, "onViewCreated: ")
        // observe() runs before init(), so observers are registered before any setup in init()
        // that might emit values.
        observe()
        init()
    }

    override fun onResume() {
        super.onResume()
        L.i(TAG, "onResume: ")
        // The flag lives on the fragment, not the view, so lazyLoad() fires only on the first
        // resume of this instance, even if its view is later recreated.
        if (isFirstLoad) {
            isFirstLoad = false
            lazyLoad()
        }

    }

    override fun onStart() {
        super.onStart()
        L.i(TAG, "onStart: ")
    }

    override fun onPause() {
        super.onPause()
        L.i(TAG, "onPause: ")
    }

    override fun onStop() {
        super.onStop()
        L.i(TAG, "onStop: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        L.i(TAG, "onDestroyView: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        L.i(TAG, "onDestroy: ")
        // Unbinding happens in onDestroy rather than onDestroyView, so mBinding stays referenced
        // between the two callbacks.
        mBinding.unbind()
    }

    /**
     * 获取布局ID
     */
    abstract fun getLayoutID(): Int

    abstract fun init()

    abstract fun observe()

    /**
     * 懒加载 只在第一次对用户显示时触发
     */
    open fun lazyLoad() {

    }

    open fun resetState() {

    }
}
