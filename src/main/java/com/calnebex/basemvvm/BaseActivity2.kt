package com.calnebex.basemvvm

import com.sylelio.melrarix.BaseMvpPresenter
import com.sylelio.melrarix.IView
import com.sylelio.melrarix.Model
import com.calnebex.view.BaseActivity

/**
 * Binds BaseActivity's generics to the plain Model, IView and BaseMvpPresenter types.
 */
abstract class BaseActivity2 : BaseActivity<Model, IView, BaseMvpPresenter<*, *>>()
