/*
 * Subclasses BaseCloudTopView and, after the base initView setup, inflates the list-style top
 * layout and attaches it as this view's own child.
 */
package com.calnebex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.calnebex.databinding.CloudTopViewListBinding

class ListCloudTopView : BaseCloudTopView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )


    override fun initView(context: Context) {
        super.initView(context)
        CloudTopViewListBinding
            .inflate(LayoutInflater.from(context), this, true)


    }
}
