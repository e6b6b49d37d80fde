/*
 * Binds cloud desktop rows in a list. Each row starts with its notice bar hidden, then
 * CloudDesktopUtils.bindData inspects the item and calls back into showNoticeMsg to reveal a
 * coloured notice. The offline flag stored by setList is passed into every bind. Clicks on the
 * view ids registered in init are reported through the base adapter's child-click listener.
 */
package com.calnebex.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calnebex.R

class CloudDesktopListAdapter(data: MutableList<MultipleItem>) :
    BaseCloudDesktopAdapter(data), LoadMoreModule {
    val TAG = "CloudDesktopListAdapter"

    private var isOffline: Boolean = false

    init {
        // Only item type 1 has a layout registered here.
        addItemType(1, R.layout.item_cloud_desktop_list)
        addChildClickViewIds(
            R.id.connect_or_renew,
            R.id.ll_add_cloud_desktop, R.id.item_computer_status, R.id.turn_off_on, R.id.more,
            R.id.contact_us, R.id.virtual_rebuild
        )
    }


    override fun convert(holder: BaseViewHolder, item: MultipleItem) {
        // A recycled holder may still show an earlier notice, so the bar is hidden first and
        // reappears only if a callback calls showNoticeMsg.
        holder.setGone(R.id.notice_layout, true)

        holder.setGone(
            R.id.line,
            item.userVirtualBean.virtualStatus == 16
        )

        CloudDesktopUtils.bindData(item, holder, object : CloudDesktopUtils.BindCallback {
            override fun showWillExpired() {
                showNoticeMsg(
                    holder,
                    "桌面即将到期，请尽快续费",
                    false,
                    R.drawable.bg_computer_will_expired_notice
                )
            }

            override fun showExpired(releaseTimeString: String) {
            }

            override fun showNoticeMsg(
                string: String,
                isShowLoading: Boolean,
                bgNotice: Int
            ) {
                showNoticeMsg(holder, string, isShowLoading, bgNotice)
            }
        }, isOffline)
    }

    fun showNoticeMsg(
        holder: BaseViewHolder,
        string: String,
        isShowLoading: Boolean,
        bgNotice: Int
    ) {
        holder.setGone(R.id.notice_layout, false)
        //是否显示加载动画
        holder.setGone(R.id.loading_img, !isShowLoading)
        holder.setText(R.id.notice, string)
        holder.setBackgroundResource(R.id.notice_layout, bgNotice)
        // The text colour follows the chosen background. Any other drawable leaves the text colour
        // unchanged, so a recycled holder can keep the colour from its previous bind.
        when (bgNotice) {
            R.drawable.bg_computer_expired_notice -> {
                //已到期
                holder.setTextColorRes(R.id.notice, R.color.c_ff6945)
            }

            R.drawable.bg_computer_will_expired_notice -> {
                //即将到期
                holder.setTextColorRes(R.id.notice, R.color.c_ff7d00)
            }

            R.drawable.bg_computer_close_notice -> {
                //关机通知
                holder.setTextColorRes(R.id.notice, R.color.c_5e6471)
            }
        }
    }

    /**
     * The base adapter's single-argument setList replaces the rows, and the flag is kept for the
     * binds that follow.
     */
    fun setList(list: List<MultipleItem>, offline: Boolean) {
        this.setList(list)
        isOffline = offline
    }
}
