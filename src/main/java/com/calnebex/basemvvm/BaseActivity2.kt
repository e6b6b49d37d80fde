/*
 * Stubs out BaseActivity's presenter, model and view factories with null and sends toast, progress
 * and load-failure callbacks to ToastUtils and showLoadingLayer. Subclasses therefore need no MVP
 * stack, and the activity serves as its own lifecycle owner.
 */
package com.calnebex.basemvvm

import androidx.lifecycle.LifecycleOwner
import com.sylelio.baselibrary.toast.ToastUtils
import com.sylelio.melrarix.BaseMvpPresenter
import com.sylelio.melrarix.IView
import com.sylelio.melrarix.Model
import com.calnebex.view.BaseActivity

abstract class BaseActivity2 : BaseActivity<Model, IView, BaseMvpPresenter<*, *>>() {
    override fun createPresenter(): BaseMvpPresenter<*, *>? = null
    override fun createModel(): Model? = null
    override fun createView(): IView? = null
    override fun createLifecycle(): LifecycleOwner = this
    override fun showToast(msg: String) = ToastUtils.show(msg)
    override fun showProgress() = showLoadingLayer(true)
    override fun hideProgress() = showLoadingLayer(false)
    override fun showLoadFailMsg(e: Throwable) = ToastUtils.show(e.message)
}
