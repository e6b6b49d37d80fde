/*
 * Base multi-item adapter with load-more support. Its convert binds nothing, so subclasses that
 * register item types must override convert to fill their rows.
 */
package com.calnebex.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseCloudDesktopAdapter(data: MutableList<MultipleItem>) :
    BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>(data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MultipleItem) {
        val itemViewType = holder.itemViewType
    }
}
