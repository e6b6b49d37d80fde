/*
 * Cloud top view whose setup inflates the pager layout and attaches it as a child of this view.
 */
package com.calnebex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.calnebex.databinding.CloudTopViewPagerBinding

class PagerCloudTopView : BaseCloudTopView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView(context: Context) {
        // The base class setup runs before the pager layout is added.
        super.initView(context)
        CloudTopViewPagerBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
