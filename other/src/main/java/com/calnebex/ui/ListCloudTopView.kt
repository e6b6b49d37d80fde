/*
 * Supplies the list layout for BaseCloudTopView by inflating CloudTopViewListBinding into itself
 * from initView, which the base constructors call; the binding logic stays in the base class.
 */
package com.calnebex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.calnebex.databinding.CloudTopViewListBinding

/**
 * 列表界面云桌面UI视图
 */
class ListCloudTopView : BaseCloudTopView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView(context: Context) {
        super.initView(context)
        CloudTopViewListBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
